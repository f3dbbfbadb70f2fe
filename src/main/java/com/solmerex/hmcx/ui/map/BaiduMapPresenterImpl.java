/*
 * Empty presenter for the map screen; it adds nothing to BasePresenter.
 */
package com.solmerex.hmcx.ui.map;

import galsazo.mvp.BasePresenter;

public class BaiduMapPresenterImpl extends BasePresenter<BaiduMapModel, BaiduMapView> implements BaiduMapPresenter {
}
