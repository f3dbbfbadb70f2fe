/*
 * Declares the share screen as a back-title activity that supplies only its title string resource
 * and its layout resource.
 */
package com.solmerex.hmcx.ui.share;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@BindTitle(2131099909)
@MvpBinder
public class ShareActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.share_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_share;
    }
}
