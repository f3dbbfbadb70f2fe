// Stand-in for the Baidu map SDK: a marker image, kept as the drawable resource or view it came from.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    private final int mResourceId;
    private final View mView;

    BitmapDescriptor(int resourceId, View view) {
        mResourceId = resourceId;
        mView = view;
    }

    /** 0 when made from a view. */
    public int getResourceId() {
        return mResourceId;
    }

    /** Null when made from a resource. */
    public View getView() {
        return mView;
    }
}
