package com.solmerex.hmcx.ui.wallet.consume;

import galsazo.mvp.Model;

/**
 * Model contract for the consume records screen; declares nothing beyond the galsazo Model.
 */
public interface ConsumeModel extends Model {
}
