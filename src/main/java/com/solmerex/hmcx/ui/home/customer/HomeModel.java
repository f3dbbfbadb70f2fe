/*
 * Model contract for the customer home screen; it adds nothing to Model.
 */
package com.solmerex.hmcx.ui.home.customer;

import galsazo.mvp.Model;

public interface HomeModel extends Model {
}
