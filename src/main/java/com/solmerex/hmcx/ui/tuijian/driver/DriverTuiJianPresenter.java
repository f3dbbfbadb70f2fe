package com.solmerex.hmcx.ui.tuijian.driver;

import com.solmerex.hmcx.model.DriverDistribution;

import galsazo.mvp.Presenter;

/**
 * One call per list; a deeper list passes another person's distribution.
 */
public interface DriverTuiJianPresenter extends Presenter<DriverTuiJianModel, DriverTuiJianView> {
    /**
     * Loads the people recommended by the distribution's shareParentId into bindData.
     */
    void getDriverTuiJian(DriverDistribution driverDistribution);
}
