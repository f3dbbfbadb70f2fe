package com.solmerex.hmcx.ui.start;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.AbsActivity;

import galsazo.mvp.MvpBinder;

/**
 * Start screen. StartFragment is put into R.id.fragment, where login and register replace it
 * with a back stack entry, so Back returns to it.
 */
@MvpBinder
public class StartActivity extends AbsActivity {

    @Override
    public int initLayoutResId() {
        return R.layout.activity_start;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // A recreated activity already has its fragments back.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment) == null) {
            // Added without a back stack entry, so Back from the start fragment leaves the
            // activity.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment, new StartFragment())
                    .commit();
        }
    }
}
