package com.solmerex.hmcx.ui.base;

import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.solmerex.hmcx.R;

import galsazo.mvp.Presenter;

/**
 * LoadFragment whose layout includes layout_back_title: the title shows initTitle() and the back
 * button acts as the activity's Back (pops this fragment, or closes the activity). The views are
 * looked up, not bound, since subclasses' bindings do not chain to this class.
 */
public abstract class BackTitleLoadFragment<P extends Presenter> extends LoadFragment<P> {

    @StringRes
    public abstract int initTitle();

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The layout must include the title and back views, or the lookups below throw.
        View view = getView();
        ((TextView) view.findViewById(R.id.title)).setText(initTitle());
        view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the activity, so Back pops this fragment or closes the activity.
                getActivity().onBackPressed();
            }
        });
    }
}
