/*
 * Message home screen with a back button and title bar; it supplies its title string and
 * activity_message_home as its layout, and its @MvpBinder names no model or presenter.
 */
package com.solmerex.hmcx.ui.message.home;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@MvpBinder
@BindTitle(R.string.messagehome_title)
public class MessageHomeActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.messagehome_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_message_home;
    }
}
