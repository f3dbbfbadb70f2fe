/*
 * Shows the logged-in driver's overall, customer and platform scores, taken from the login info
 * cached by SettingUtil. The overall score also drives a rating bar that cannot be changed. Taps
 * on the rules row open a web page. Taps on the five category rows open DriverServiceListActivity,
 * each row with its own title and score type.
 */
package com.solmerex.hmcx.ui.service.driver.score;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.AppConfig;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.ui.service.driver.list.DriverServiceListActivity;
import com.solmerex.hmcx.ui.webpage.WebPageActivity;
import com.solmerex.hmcx.util.SettingUtil;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(
        model = DriverServiceScoreModelImpl.class,
        presenter = DriverServiceScorePresenterImpl.class
)
public class DriverServiceScoreFragment extends BaseFragment<DriverServiceScorePresenter> implements DriverServiceScoreView {

    @BindView(R.id.rules)
    TextView mRules;

    @BindView(R.id.score)
    TextView mScore;

    @BindView(R.id.score_rating_bar)
    RatingBar mScoreRatingBar;

    @BindView(R.id.customer_score)
    TextView mCustomerScore;

    @BindView(R.id.platform_score)
    TextView mPlatformScore;

    /**
     * These category rows are click targets only; onViewClicked maps each one to a score type.
     */
    @BindView(R.id.item_kehe_pj)
    TextView mItemKehePj;

    @BindView(R.id.item_kehe_ts)
    TextView mItemKeheTs;

    @BindView(R.id.item_pt_jl)
    TextView mItemPtJl;

    @BindView(R.id.item_pt_cf)
    TextView mItemPtCf;

    @BindView(R.id.item_pd_jl)
    TextView mItemPdJl;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_driver_service_score;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // The listener also fires for programmatic setRating calls, so the label follows whatever
        // value the bar actually holds.
        mScoreRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mScore.setText(String.format("%.02f", rating));
            }
        });


        // This step requires cached login info with a driver; both are dereferenced without
        // checks.
        DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
        mScoreRatingBar.setRating(info.getDriver().getScore());
        // The label is set after setRating so it shows the exact score. The bar may round the
        // rating to its step: with a 0.5 step, 4.73 shows as 4.5 stars, but the label reads 4.73.
        mScore.setText(String.format("%.02f", info.getDriver().getScore()));
        mCustomerScore.setText(String.format("%.02f", info.getDriver().getEvaluateScore()));
        mPlatformScore.setText(String.format("%.02f", info.getDriver().getPlatformScore()));
        // The bar is disabled only after its value is set, so it is display-only and the listener
        // never sees user changes.
        mScoreRatingBar.setEnabled(false);


    }

    /**
     * Each row sends a fixed type: item_kehe_pj sends 1, item_kehe_ts sends 2, item_pt_jl sends 6,
     * item_pt_cf sends 5 and item_pd_jl sends 7. Types 3 and 4 are never sent from here.
     */
    @OnClick({R.id.rules, R.id.item_kehe_pj, R.id.item_kehe_ts, R.id.item_pt_jl, R.id.item_pt_cf, R.id.item_pd_jl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rules:
                WebPageActivity.startActivity(getContext(), R.string.web_page_title_star_rules, AppConfig.DOCUMENT_STAR_RULE);
                break;
            case R.id.item_kehe_pj:
                DriverServiceListActivity.startActivity(getContext(), R.string.driver_service_list_title_kehe_pj,
                        DriverServiceListActivity.SCORE_TYPE_1);
                break;
            case R.id.item_kehe_ts:
                DriverServiceListActivity.startActivity(getContext(), R.string.driver_service_list_title_kehe_ts,
                        DriverServiceListActivity.SCORE_TYPE_2);
                break;
            case R.id.item_pt_jl:
                DriverServiceListActivity.startActivity(getContext(), R.string.driver_service_list_title_pt_jl,
                        DriverServiceListActivity.SCORE_TYPE_6);
                break;
            case R.id.item_pt_cf:
                DriverServiceListActivity.startActivity(getContext(), R.string.driver_service_list_title_pt_cf,
                        DriverServiceListActivity.SCORE_TYPE_5);
                break;
            case R.id.item_pd_jl:
                DriverServiceListActivity.startActivity(getContext(), R.string.driver_service_list_title_pd_jl,
                        DriverServiceListActivity.SCORE_TYPE_7);
                break;
        }
    }
}
