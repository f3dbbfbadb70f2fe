/*
 * Runs city-scoped POI searches for the search screen. search reads the key from the view, picks a
 * city with getCity and submits a query for pages of 50. The SDK then calls onGetPoiResult, which
 * binds either all returned POIs or null. Each presenter owns a single PoiSearch that reports back
 * to it.
 */
package com.solmerex.hmcx.ui.location.search;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.solmerex.hmcx.baidu.Baidu;

import galsazo.mvp.BasePresenter;

public class LocationPresenterImpl extends BasePresenter<LocationModel, LocationView> implements LocationPresenter, OnGetPoiSearchResultListener {

    private PoiSearch search;

    /**
     * The listener is registered once here, so every search made through this instance reports to
     * onGetPoiResult.
     */
    public LocationPresenterImpl() {
        search = PoiSearch.newInstance();
        search.setOnGetPoiSearchResultListener(this);
    }

    @Override
    public void search() {
        String searchKey = getView().getSearchKey();
        if(TextUtils.isEmpty(searchKey)) {
            getView().bindData(null);
        } else {
            String city = getCity(searchKey);
            search.searchInCity((new PoiCitySearchOption())
                    .city(city)
                    .keyword(searchKey)
                    .pageCapacity(50) // 每页50条
            );
        }
    }

    @Override
    public String getCity(final String searchKey) {
        // The text before the first 市 is taken as the city, so "X市Y" searches in city X. Otherwise
        // the city comes from the last known location, or stays empty when there is none.
        String city = "";
        int index = searchKey.indexOf("市");
        if(index != -1) {
            city = searchKey.substring(0, index);
        } else {
            BDLocation bdLocation = Baidu.getInstance().getBDLocation();
            if(bdLocation != null) {
                city = bdLocation.getCity();
            }
        }
        return city;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or any error code binds null, just as an emptied search box does.
        if(poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            getView().bindData(poiResult.getAllPoi());
        } else {
            getView().bindData(null);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
