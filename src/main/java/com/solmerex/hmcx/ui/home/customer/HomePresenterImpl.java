/*
 * Keeps the chosen start and destination places, shows their labels and plans a driving route once
 * both are set. Each setter stores its place, casts it to PoiInfo, shows "city.name" and then
 * calls doSearch with the other stored end. Results arrive asynchronously through the listener
 * registered in the constructor. Only driving results are handled, and the first route line is
 * drawn on the shared map.
 */
package com.solmerex.hmcx.ui.home.customer;

import android.os.Parcelable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.solmerex.hmcx.baidu.Baidu;

import galsazo.mvp.BasePresenter;

public class HomePresenterImpl extends BasePresenter<HomeModel, HomeView> implements
        HomePresenter, OnGetRoutePlanResultListener {
    private Parcelable from;
    private Parcelable to;
    /**
     * The constructor registers this presenter as the listener, so drivingSearch results come back
     * to onGetDrivingRouteResult.
     */
    RoutePlanSearch mSearch = RoutePlanSearch.newInstance();

    public HomePresenterImpl() {
        mSearch.setOnGetRoutePlanResultListener(this);
    }

    @Override
    public void setFromRoute(Parcelable data) {
        from = data;
        // Requires the picker to return a PoiInfo; any other Parcelable throws ClassCastException
        // here. Example: city "Beijing" and name "Station" display as "Beijing.Station".
        PoiInfo poiInfo = (PoiInfo) from;
        getView().setFromRouteText(poiInfo.city + "." + poiInfo.name);
        doSearch(data, getToRoute());
    }

    @Override
    public Parcelable getFromRoute() {
        return from;
    }

    @Override
    public void setToRoute(Parcelable data) {
        to = data;
        PoiInfo poiInfo = (PoiInfo) to;
        getView().setToRouteText(poiInfo.city + "." + poiInfo.name);
        doSearch(getFromRoute(), data);
    }

    @Override
    public Parcelable getToRoute() {
        return to;
    }

    @Override
    public void doSearch(Parcelable from, Parcelable to) {
        // Picking only one end updates its label but starts no search and does not reveal the
        // extra options.
        if (from == null || to == null) {
            return;
        }
        getView().showMoreOption();
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .currentCity(((PoiInfo) from).city)
                .from(PlanNode.withLocation(((PoiInfo) from).location))
                .to(PlanNode.withLocation(((PoiInfo) to).location))
        );
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // A null result or any error code is ignored; otherwise only the first route line goes to
        // the map overlay.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            Baidu.getInstance().addRoutePlanOverlay(result.getRouteLines().get(0));
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
}
