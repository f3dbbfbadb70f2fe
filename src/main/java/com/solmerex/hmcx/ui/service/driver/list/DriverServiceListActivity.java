/*
 * Hosts a list of one kind of driver score records. Callers open it through startActivity, which
 * puts a title string resource and a score type into the intent. onViewCreated reads the title
 * back, and DriverServiceListFragment reads both extras from this same intent.
 */
package com.solmerex.hmcx.ui.service.driver.list;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IntRange;
import android.support.annotation.StringRes;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.driver_service_list_title)
@MvpBinder
public class DriverServiceListActivity extends BackTitleActivity {
    public static final int SCORE_TYPE_1 = 1;//客户评价
    public static final int SCORE_TYPE_2 = 2;//客户投诉
    public static final int SCORE_TYPE_3 = 3;
    public static final int SCORE_TYPE_4 = 4;
    public static final int SCORE_TYPE_5 = 5;//平台处罚
    public static final int SCORE_TYPE_6 = 6;//平台奖励

    public static final int SCORE_TYPE_7 = 7;//派单奖励

    /**
     * The extra keys are package-private so that the list fragment in this package can read the
     * same keys.
     */
    static final String TITLE = "title";
    static final String SCORE_TYPE = "scoreType";

    @Override
    public int initTitle() {
        return R.string.driver_service_list_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_driver_service_list;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // The value is -1 when the intent has no TITLE extra.
        int title = getIntent().getIntExtra(TITLE, -1);
        setTitle(title);
    }

    public static void startActivity(Context context, @StringRes int title, @IntRange(from = SCORE_TYPE_1, to = SCORE_TYPE_7) int scoreType) {
        Intent intent = new Intent(context, DriverServiceListActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(SCORE_TYPE, scoreType);
        context.startActivity(intent);
    }
}
