/*
 * Fragment for this feature that only supplies its layout; the binder annotation pairs it with
 * TiXianModelImpl as model and TiXianPresenterImpl as presenter.
 */
package com.solmerex.hmcx.ui.wallet.tixian;

import com.solmerex.hmcx.R;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = TiXianModelImpl.class,
        presenter = TiXianPresenterImpl.class)
public class TiXianFragment extends BaseFragment<TiXianPresenter> implements TiXianView {
    @Override
    public int initLayoutResId() {
        return R.layout.fragment_ti_xian;
    }
}
