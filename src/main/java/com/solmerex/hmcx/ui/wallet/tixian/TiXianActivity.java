/*
 * Screen built on the back-title base activity that shows the activity_ti_xian layout and turns
 * the layout's "other" text view into a link that opens TiXianRecordActivity when tapped.
 */
package com.solmerex.hmcx.ui.wallet.tixian;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;
import com.solmerex.hmcx.ui.wallet.tixian.record.TiXianRecordActivity;
import com.solmerex.hmcx.util.Utils;

import galsazo.mvp.MvpBinder;

@MvpBinder
@BindTitle(2131100014)
public class TiXianActivity extends BackTitleActivity {
    @BindView(R.id.other)
    TextView mOther;

    @Override
    public int initLayoutResId() {
        return R.layout.activity_ti_xian;
    }

    @Override
    public int initTitle() {
        return R.string.tixian_title;
    }

    /**
     * Runs the base setup first, then shows the "other" view and labels it with the
     * withdrawals_record string, so the click handler below has a visible target.
     */
    @Override
    public void onViewCreated() {
        super.onViewCreated();

        mOther.setVisibility(View.VISIBLE);
        mOther.setText(R.string.withdrawals_record);
    }

    @OnClick(R.id.other)
    public void onViewClicked() {
        // Opens the record screen with this activity's context; this screen stays on the back
        // stack beneath it.
        Utils.startActivity(getContext(), TiXianRecordActivity.class);
    }
}
