/*
 * Presenter contract for the share screen, tying ShareModel to ShareView without adding methods.
 */
package com.solmerex.hmcx.ui.share;

import galsazo.mvp.Presenter;

public interface SharePresenter extends Presenter<ShareModel, ShareView>{
}
