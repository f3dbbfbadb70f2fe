package com.solmerex.hmcx.ui.wallet;

import galsazo.mvp.Model;

/**
 * Model contract for the wallet screen; declares nothing beyond the galsazo Model base.
 */
public interface WalletModel extends Model {

}
