/*
 * Shows a list of people recommended by a driver, fetched through the presenter and shown in a
 * RepeatView with pull-to-refresh. Opened without arguments, it lists the logged-in driver's own
 * referrals. Tapping a row there adds a second-level instance of this fragment on top in
 * R.id.container, built by newInstance with that person's name and id. The second level reads its
 * id from its arguments and does not open further levels.
 */
package com.solmerex.hmcx.ui.tuijian.driver;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.model.DriverDistribution;
import com.solmerex.hmcx.model.DriverLoginInfo;
import com.solmerex.hmcx.model.TuiJianRen;
import com.solmerex.hmcx.model.TuiJianRenList;
import com.solmerex.hmcx.ui.base.BackTitleLoadFragment;
import com.solmerex.hmcx.ui.control.BindTitle;
import com.solmerex.hmcx.util.SettingUtil;

import java.util.List;

import galsazo.mvp.MvpBinder;
import galsazo.view.ptrl.OnRefreshListener;
import galsazo.view.repeat.OnHolderClickListener;
import galsazo.view.repeat.RepeatView;

@BindTitle(R.string.drivertuijian_title)
@MvpBinder(model = DriverTuiJianModelImpl.class,
        presenter = DriverTuiJianPresenterImpl.class)
public class DriverTuiJianFragment extends BackTitleLoadFragment<DriverTuiJianPresenter> implements DriverTuiJianView, OnRefreshListener, OnHolderClickListener<DriverTuiJianRenViewHolder> {

    /**
     * Argument keys written by newInstance and read back in onViewCreated.
     */
    public static final String TITLE = "title";
    public static final String ID = "id";
    @BindView(R.id.driver_tuijian_title)
    TextView mTitleView;
    @BindView(R.id.driver_tuijian_repeateview)
    RepeatView<TuiJianRen, DriverTuiJianRenViewHolder> mRepeatView;

    private int mId;
    private String mTitle;
    /**
     * Stays true only for an instance created without arguments. onHolderClick drills down only
     * from that level, so nesting stops at two screens.
     */
    private boolean isFirstLevel = true;

    @Override
    public int initTitle() {
        return R.string.drivertuijian_title;
    }


    /**
     * shareParentId becomes mId, which every refresh sends as the request's shareParentId.
     */
    public static DriverTuiJianFragment newInstance(String title, int shareParentId) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putInt(ID, shareParentId);

        DriverTuiJianFragment fragment = new DriverTuiJianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        //初始显示自己的信息
        DriverLoginInfo info = SettingUtil.getDriverLoginInfo();
        // mId defaults to the logged-in driver's id. Any exception here, for example when no login
        // info is stored, leaves mId at 0.
        try {
            mId = info.getDriver().getId();
        } catch (Exception e) {
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            // "XX" is the fallback when TITLE is absent, and only a real title lets the ID
            // argument replace the driver's own id. Any arguments bundle, even one without a
            // title, marks this instance as second level.
            mTitle = arguments.getString(TITLE, "XX");
            if (!"XX".equals(mTitle)) {
                mId = arguments.getInt(ID);
            }
            isFirstLevel = false;
            mTitleView.setText(String.format("%s的推荐", mTitle));
        }
        // Registers this fragment for pull-to-refresh and row clicks, then calls onRefresh
        // directly so the first load happens without a pull.
        mRepeatView.onRefresh(this).onClick(this);
        onRefresh();
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_driver_tui_jian;
    }

    @Override
    public void bindData(TuiJianRenList response) {
        List<TuiJianRen> list = response.getList();
        // A null or empty list switches to the empty view, but the list is still bound and
        // complete() still ends the refresh indicator.
        if (list == null || list.size() == 0) {
            //如果没有数据，显示空视图
            mRepeatView.layoutAdapterManager().showEmptyView();
        }else {
            mRepeatView.layoutAdapterManager().showRepeatView();
        }

        mRepeatView.viewManager().bind(list);
        mRepeatView.complete();
    }

    @Override
    public void onRefresh() {
        DriverDistribution distribution = new DriverDistribution();
        distribution.setShareParentId(mId);
        getPresenter().getDriverTuiJian(distribution);
    }

    @Override
    public void onHolderClick(DriverTuiJianRenViewHolder driverTuiJianRenViewHolder) {
        // On the second level this does nothing, so a tap there opens no third level.
        if (isFirstLevel) {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, newInstance(driverTuiJianRenViewHolder.getData().getAccount().getTruename(), driverTuiJianRenViewHolder.getData().getId()))
                    .addToBackStack("")
                    .commit();
        }
    }
}
