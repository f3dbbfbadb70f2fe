/*
 * Model contract for this feature; declares nothing beyond the base Model.
 */
package com.solmerex.hmcx.ui.wallet.tixian;

import galsazo.mvp.Model;

public interface TiXianModel extends Model {
}
