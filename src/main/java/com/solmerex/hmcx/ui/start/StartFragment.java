/*
 * Welcome screen that plays an animated car image and offers two buttons, each replacing this
 * fragment with a login or a registration fragment inside the activity's R.id.fragment container.
 * Each target fragment is created on its first click and reused afterwards. Each swap is pushed
 * onto the back stack, so Back returns to this screen.
 */
package com.solmerex.hmcx.ui.start;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.login.LoginFragment;
import com.solmerex.hmcx.ui.register.RegisterFragment;
import com.solmerex.hmcx.util.FrescoUtils;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = StartModelImpl.class,
        presenter = StartPresenterImpl.class)
public class StartFragment extends BaseFragment<StartPresenter> implements StartView {
    @BindView(R.id.welcome_car)
    SimpleDraweeView mCar;

    /**
     * Kept across clicks so repeated taps reuse one LoginFragment instead of building a new one
     * each time; mRegisterFragment below works the same way.
     */
    private LoginFragment mLoginFragment;
    private RegisterFragment mRegisterFragment;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_start;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrescoUtils.gif(mCar, R.drawable.bg_welcome_car);
    }

    @OnClick({R.id.welcome_login, R.id.welcome_register })
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this switch, so it needs no default branch.
        switch (view.getId()) {
            case R.id.welcome_login:
                //登录
                toLogin();
                break;
            case R.id.welcome_register:
                //注册
                toRegister();
                break;
        }
    }

    private void toRegister() {
        if (mRegisterFragment == null) {
            mRegisterFragment = new RegisterFragment();
        }
        //转到注册
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, mRegisterFragment)
                .addToBackStack(null)
                .commit();
    }

    private void toLogin() {
        if (mLoginFragment == null) {
            mLoginFragment = new LoginFragment();
        }
        //转到登录
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment, mLoginFragment)
                .addToBackStack(null)
                .commit();
    }
}
