/*
 * A place search screen. Every change in the search box makes the presenter run a search with
 * getSearchKey, and the results come back through bindData into the repeat view. Tapping a result
 * returns its PoiInfo to the calling activity under the "data" extra with RESULT_OK and closes the
 * screen. Cancel behaves like the back button.
 */
package com.solmerex.hmcx.ui.location.search;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.solmerex.hmcx.R;

import java.util.List;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;
import galsazo.view.repeat.OnHolderClickListener;
import galsazo.view.repeat.RepeatView;

@MvpBinder(model = LocationModelImpl.class, presenter = LocationPresenterImpl.class)
public class LocationFragment extends BaseFragment<LocationPresenter> implements LocationView, OnHolderClickListener<LocationViewHolder> {

    @BindView(R.id.repeat_view)
    RepeatView<PoiInfo, LocationViewHolder> mRepeater;
    @BindView(R.id.search_box)
    EditText mSearchBox;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_location;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        mSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every keystroke, including deletions; when the box is emptied, the
                // presenter binds null instead of searching.
                getPresenter().search();
            }
        });

        mRepeater.onClick(this);
    }

    @OnClick(R.id.cancel)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                getActivity().onBackPressed();
                break;
        }
    }

    @Override
    public String getSearchKey() {
        // The text is not trimmed, so a box holding only spaces counts as non-empty and still
        // triggers a search.
        return mSearchBox.getText().toString();
    }

    @Override
    public void bindData(List<PoiInfo> list) {
        mRepeater.viewManager().bind(list);
    }

    @Override
    public void onHolderClick(LocationViewHolder holder) {
        Intent intent = new Intent();
        // The caller reads the chosen place back from its result intent under the key "data".
        intent.putExtra("data", holder.getData());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
