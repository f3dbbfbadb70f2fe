/*
 * Share presenter with only base behaviour; the share work itself runs in the fragment.
 */
package com.solmerex.hmcx.ui.share;

import galsazo.mvp.BasePresenter;

public class SharePresenterImpl extends BasePresenter<ShareModel, ShareView> implements SharePresenter {
}
