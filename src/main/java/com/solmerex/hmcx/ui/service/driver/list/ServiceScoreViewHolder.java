/*
 * Fills one score row: the record's content goes in the title, the score is shown with two
 * decimals, and the creation time is formatted with DateUtil's MM_M_DD_D_HH_MM pattern.
 */
package com.solmerex.hmcx.ui.service.driver.list;

import android.widget.TextView;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.ServiceScore;
import com.solmerex.hmcx.ui.base.BaseViewHolder;
import com.solmerex.hmcx.util.DateUtil;

public class ServiceScoreViewHolder extends BaseViewHolder<ServiceScore> {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.money)
    TextView mMoney;

    @BindView(R.id.date)
    TextView mDate;

    @Override
    protected int getViewHolderLayout() {
        return R.layout.viewholder_driver_score_item;
    }

    @Override
    protected void onBindData(ServiceScore data) {
        super.onBindData(data);

        mTitle.setText(data.getContent());
        // "%.02f" rounds to two decimals in the default locale, so 3.5 shows as "3.50".
        mMoney.setText(String.format("%.02f", data.getScore()));
        mDate.setText(DateUtil.getDate(data.getCreateTime(), DateUtil.MM_M_DD_D_HH_MM));
    }
}
