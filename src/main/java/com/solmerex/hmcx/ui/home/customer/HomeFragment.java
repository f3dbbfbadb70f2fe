/*
 * Customer home screen. Tapping the start or destination field opens LocationActivity for a
 * result. A picked place goes to the presenter, which calls back into the setters here to show its
 * label and reveal the extra options. The traffic button flips its own selected state and passes
 * it to the Baidu map singleton, and the location button moves the map to the current location.
 */
package com.solmerex.hmcx.ui.home.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.baidu.Baidu;
import com.solmerex.hmcx.ui.location.search.LocationActivity;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = HomeModelImpl.class, presenter = HomePresenterImpl.class)
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    /**
     * Serves both as the "data" extra sent to the picker and as the request code, so
     * onActivityResult can tell which end of the route was picked.
     */
    public static final int ROUTE_TYPE_FROM = 0x1;
    public static final int ROUTE_TYPE_TO = 0x2;

    @BindView(R.id.route_from)
    TextView mRouteFrom;

    @BindView(R.id.route_to)
    TextView mRouteTo;

    @BindView(R.id.route_other)
    View mRouteOther;

    @BindView(R.id.route_person)
    TextView mPerson;

    @BindView(R.id.map_lokuang)
    ImageView mLuKuang;

    @BindView(R.id.map_locagion)
    ImageView mLocation;

    @OnClick({R.id.route_from, R.id.route_to, R.id.route_person, R.id.map_lokuang, R.id.map_locagion})
    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.route_from) {
            Intent intent = new Intent(getContext(), LocationActivity.class);
            intent.putExtra("data", ROUTE_TYPE_FROM);
            startActivityForResult(intent, ROUTE_TYPE_FROM);

        } else if (id == R.id.route_to) {
            Intent intent = new Intent(getContext(), LocationActivity.class);
            intent.putExtra("data", ROUTE_TYPE_TO);
            startActivityForResult(intent, ROUTE_TYPE_TO);
        } else if (id == R.id.route_person) {
            //人数选择
        } else if (id == R.id.map_lokuang) {
            // The selected flag doubles as the traffic switch: the first click turns it from false
            // to true and enables traffic.
            view.setSelected(!view.isSelected());
            Baidu.getInstance().setTrafficEnabled(view.isSelected());
        } else if (id == R.id.map_locagion) {
            Baidu.getInstance().moveToLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks never reach the presenter; the request code given at launch picks the
        // setter.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ROUTE_TYPE_FROM) {
                getPresenter().setFromRoute(data.getParcelableExtra("data"));
            } else if (requestCode == ROUTE_TYPE_TO) {
                getPresenter().setToRoute(data.getParcelableExtra("data"));
            }
        }
    }

    @Override
    public void setFromRouteText(String text) {
        mRouteFrom.setText(text);
    }

    @Override
    public void setToRouteText(String text) {
        mRouteTo.setText(text);
    }

    @Override
    public void showMoreOption() {
        mRouteOther.setVisibility(View.VISIBLE);
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_home;
    }

}
