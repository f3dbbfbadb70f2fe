/*
 * Empty model type for the share screen; it adds nothing to Model.
 */
package com.solmerex.hmcx.ui.share;

import galsazo.mvp.Model;

public interface ShareModel extends Model {
}
