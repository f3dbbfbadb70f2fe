package com.solmerex.hmcx.ui.map;

import galsazo.mvp.Presenter;

/**
 * The map fragment drives the map itself, so its presenter declares no members.
 */
public interface BaiduMapPresenter extends Presenter<BaiduMapModel, BaiduMapView> {
}
