/*
 * View contract: supply the current search text and show a list of places, which may be null.
 */
package com.solmerex.hmcx.ui.location.search;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

import galsazo.mvp.View;

public interface LocationView extends View<LocationPresenter> {
    String getSearchKey();

    void bindData(List<PoiInfo> list);
}
