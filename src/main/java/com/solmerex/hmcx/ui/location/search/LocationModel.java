/*
 * Model contract for the place search screen; it declares no members.
 */
package com.solmerex.hmcx.ui.location.search;

import galsazo.mvp.Model;

public interface LocationModel extends Model {
}
