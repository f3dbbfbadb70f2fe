/*
 * Shell activity for the real-name screen: it gives its base activity the title string, which
 * @BindTitle also names, and the layout resource to inflate.
 */
package com.solmerex.hmcx.ui.authen.customer.realname;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.realname_title)
@MvpBinder
public class RealNameActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.realname_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_real_name;
    }
}
