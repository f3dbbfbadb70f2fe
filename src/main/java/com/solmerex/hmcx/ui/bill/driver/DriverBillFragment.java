/*
 * Lists the driver's bill records and lets the user filter them by type. When the view is created,
 * it registers pull-to-refresh and loads records without setting a type. The title bar's extra
 * view opens a filter panel that is built on first use. A chosen code is stored in mType and
 * triggers a reload, and pull-to-refresh reuses mType. The presenter calls bindData for full loads
 * and onRefreshFinish for refreshes.
 */
package com.solmerex.hmcx.ui.bill.driver;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.DriverBillRecord;
import com.solmerex.hmcx.model.DriverBillRecordList;
import com.solmerex.hmcx.model.DriverBillWithOutTime;
import com.solmerex.hmcx.ui.base.BackTitleLoadFragment;
import com.solmerex.hmcx.ui.control.BindTitle;

import java.util.List;

import galsazo.dialogger.Dialogger;
import galsazo.mvp.MvpBinder;
import galsazo.view.ptrl.OnRefreshListener;
import galsazo.view.repeat.RepeatView;

@BindTitle(R.string.driverbill_title)
@MvpBinder(model = DriverBillModelImpl.class, presenter = DriverBillPresenterImpl.class)
public class DriverBillFragment extends BackTitleLoadFragment<DriverBillPresenter> implements
        DriverBillView,DriverBillDialogViewHolder.OnDriverBillChangedListener,OnRefreshListener {
    private DriverBillDialogViewHolder mDriverBillDialogViewHolder;
    private Dialogger mDriverBillDialogger;
    @BindView(R.id.other)
    TextView mOther;
    @BindView(R.id.repeater)
    RepeatView<DriverBillRecord, DriverBillRecordViewHolder> mRepeatView;
    /**
     * The last filter code chosen. It stays 0 until a choice is made, and only onRefresh reads it.
     */
    private int mType = 0;
    @Override
    public int initTitle() {
        return R.string.driverbill_title;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        mOther.setVisibility(View.VISIBLE);
        mOther.setText("筛选");
        mRepeatView.onRefresh(this);
        // The first load sends a request without setting a type.
        DriverBillWithOutTime driverBillWithOutTime = new DriverBillWithOutTime();
        getPresenter().getDriverBill(driverBillWithOutTime);
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_driver_bill;
    }

    @OnClick(R.id.other)
    public void onViewClicked() {
        // The panel and its holder are built on the first tap and reused for later taps, so the
        // listener is registered only once.
        if (mDriverBillDialogger == null){
            mDriverBillDialogViewHolder = new DriverBillDialogViewHolder();
            mDriverBillDialogViewHolder.setOnDriverBillChangedListener(this);
            mDriverBillDialogger = Dialogger.newDialog(getContext())
                    .holder(mDriverBillDialogViewHolder)
                    .gravity(Gravity.TOP)
            ;
        }
        mDriverBillDialogger.show();
    }

    @Override
    public void onDriverBillChanged(int code) {
        mType = code;
        DriverBillWithOutTime driverBillWithOutTime = new DriverBillWithOutTime();
        driverBillWithOutTime.setType(code);
        getPresenter().getDriverBill(driverBillWithOutTime);
    }

    @Override
    public void bindData(DriverBillRecordList responseBody) {
        List<DriverBillRecord> recordList = responseBody.getList();
        if (recordList == null || recordList.size() == 0){
            mRepeatView.layoutAdapterManager().showEmptyView();
        }else {
            mRepeatView.layoutAdapterManager().showRepeatView();
        }
        mRepeatView.viewManager().bind(recordList);
        mRepeatView.complete();
    }

    @Override
    public void onRefreshFinish(DriverBillRecordList responseBody) {
        List<DriverBillRecord> recordList = responseBody.getList();
        // The refresh indicator is stopped first, whatever the result.
        mRepeatView.complete();
        // An empty or null result returns early and keeps the rows already shown, so a failed
        // refresh leaves the old list in place.
        if (recordList == null || recordList.size() == 0){
            return;
        }
        mRepeatView.layoutAdapterManager().showRepeatView();
        mRepeatView.viewManager().bind(recordList);
    }

    @Override
    public void onRefresh() {
        DriverBillWithOutTime driverBillWithOutTime = new DriverBillWithOutTime();
        driverBillWithOutTime.setType(mType);
        getPresenter().refresh(driverBillWithOutTime);
    }
}
