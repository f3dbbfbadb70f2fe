package com.solmerex.hmcx.ui.location.search;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.AbsActivity;

import galsazo.mvp.MvpBinder;

/**
 * Place search; the picked PoiInfo comes back as the result under "data".
 */
@MvpBinder
public class LocationActivity extends AbsActivity {

    @Override
    public int initLayoutResId() {
        // Extends AbsActivity rather than BackTitleActivity, so no title id is given here.
        return R.layout.activity_location;
    }
}
