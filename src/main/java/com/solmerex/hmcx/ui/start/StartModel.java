/*
 * Empty model type for the start screen; it adds nothing to Model.
 */
package com.solmerex.hmcx.ui.start;

import galsazo.mvp.Model;

public interface StartModel extends Model {
}
