/*
 * Splash screen that plays a frame animation and asks its presenter to start timing. When the
 * presenter calls stopSplash, it routes to the welcome, home or start screen and then finishes its
 * activity.
 */
package com.solmerex.hmcx.ui.splash;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.home.HomeActivity;
import com.solmerex.hmcx.ui.start.StartActivity;
import com.solmerex.hmcx.ui.welcome.WelcomeActivity;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = SplashModelImpl.class, presenter = SplashPresenterImpl.class)
public class SplashFragment extends BaseFragment<SplashPresenter> implements SplashView {

    @BindView(R.id.splash) ImageView mSplashView;

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The background must be set before reading it back. The cast to AnimationDrawable holds
        // only if the splash drawable is an animation list.
        mSplashView.setBackgroundResource(R.drawable.splash);
        AnimationDrawable anim = (AnimationDrawable) mSplashView.getBackground();
        anim.start();

        getPresenter().start();
    }

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_splash;
    }

    @Override
    public void stopSplash() {
        // Back during the wait has closed the splash already: then nothing is started.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // First start wins over login state: a first launch goes to welcome even when logged in.
        // Otherwise a stored login picks home, and anything else opens the start screen.
        if (SettingUtil.isFirstStart()){
            Utils.startActivity(activity, WelcomeActivity.class);
        } else if (SettingUtil.isLogin()){
            Utils.startActivity(activity, HomeActivity.class);
        } else {
            Utils.startActivity(activity, StartActivity.class);
        }

        // Finishing the host activity after the launch takes the splash out of the back stack.
        activity.finish();
    }
}
