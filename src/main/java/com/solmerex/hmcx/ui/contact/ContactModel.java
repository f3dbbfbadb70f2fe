package com.solmerex.hmcx.ui.contact;

import galsazo.mvp.Model;

/**
 * Model type for the contacts screen; declares no methods of its own.
 */
public interface ContactModel extends Model {
}
