/*
 * Receives the recommended-people list the presenter loads, and takes the loading dialog calls
 * from LoadingView.
 */
package com.solmerex.hmcx.ui.tuijian.driver;

import com.solmerex.hmcx.model.TuiJianRenList;
import com.solmerex.hmcx.ui.base.LoadingView;

import galsazo.mvp.View;

public interface DriverTuiJianView extends View<DriverTuiJianPresenter>, LoadingView {
    void bindData(TuiJianRenList response);
}
