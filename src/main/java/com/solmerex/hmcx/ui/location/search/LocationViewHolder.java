/*
 * Binds one search-result row, showing the place's name as the title and its address as the info
 * line; the type icon is not changed here.
 */
package com.solmerex.hmcx.ui.location.search;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseViewHolder;

public class LocationViewHolder extends BaseViewHolder<PoiInfo> {

    @BindView(R.id.type)
    ImageView mType;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.info)
    TextView mInfo;

    @Override
    protected void onBindData(PoiInfo data) {
        super.onBindData(data);
        mTitle.setText(data.name);
        mInfo.setText(data.address);
    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.viewholder_search_location_item;
    }
}
