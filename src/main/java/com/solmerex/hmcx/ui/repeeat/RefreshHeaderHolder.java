/*
 * A pull-to-refresh header that shows one of eleven still frames while the user drags, chosen by
 * how far the header has been pulled out. When a refresh begins, the header switches to an
 * animated drawable and starts it. The image field is filled in onViewCreated, so that call must
 * come before any pull or refresh callback.
 */
package com.solmerex.hmcx.ui.repeeat;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solmerex.hmcx.R;

public class RefreshHeaderHolder implements galsazo.view.ptrl.RefreshHeaderHolder {

    @BindView(R.id.refresh_header)
    ImageView mRefreshHeader;

    @Override
    public void onRefreshPrepare() {

    }

    @Override
    public void onRefreshBegin() {
        // The background is set first and then read back and cast; if anim_head_refresh were not
        // an animation-list, the cast would throw.
        mRefreshHeader.setBackgroundResource(R.drawable.anim_head_refresh);
        AnimationDrawable anim = (AnimationDrawable) mRefreshHeader.getBackground();
        anim.start();
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onViewCreated(View itemView) {
        // This binds mRefreshHeader from the header view; until it runs, the field is null.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onPullOutChanged(float pullOutPercent, boolean isRefreshing, boolean underTouch) {
        // The modulo wraps pulls past 1.1, so 0.35 picks frame 04, and 1.25 becomes about 0.15 and
        // picks frame 02.
        float percent = pullOutPercent % 1.1f;
        int resId = R.drawable.head_refresh01;
        // Frames change only while a finger is down; after release the last frame stays until
        // onRefreshBegin replaces it.
        if (underTouch) {
            if (percent < 0.1f) {
                resId = R.drawable.head_refresh01;
            } else if (percent < 0.2f) {
                resId = R.drawable.head_refresh02;
            } else if (percent < 0.3f) {
                resId = R.drawable.head_refresh03;
            } else if (percent < 0.4f) {
                resId = R.drawable.head_refresh04;
            } else if (percent < 0.5f) {
                resId = R.drawable.head_refresh05;
            } else if (percent < 0.6f) {
                resId = R.drawable.head_refresh06;
            } else if (percent < 0.7f) {
                resId = R.drawable.head_refresh07;
            } else if (percent < 0.8f) {
                resId = R.drawable.head_refresh08;
            } else if (percent < 0.9f) {
                resId = R.drawable.head_refresh09;
            } else if (percent < 1f) {
                resId = R.drawable.head_refresh10;
            } else if (percent < 1.1f) {
                resId = R.drawable.head_refresh11;
            }

            mRefreshHeader.setBackgroundResource(resId);
        }
    }
}
