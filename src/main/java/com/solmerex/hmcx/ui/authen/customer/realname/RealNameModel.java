/*
 * Model contract for the real-name screen; it declares no members beyond Model.
 */
package com.solmerex.hmcx.ui.authen.customer.realname;

import galsazo.mvp.Model;

public interface RealNameModel extends Model {
}
