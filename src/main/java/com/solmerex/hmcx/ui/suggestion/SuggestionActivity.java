/*
 * Back-titled activity for suggestions that only gives its base class a title string and the
 * activity_suggestion layout.
 */
package com.solmerex.hmcx.ui.suggestion;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity;
import com.solmerex.hmcx.ui.control.BindTitle;

import galsazo.mvp.MvpBinder;

@BindTitle(R.string.suggestion_title)
@MvpBinder
public class SuggestionActivity extends BackTitleActivity {

    @Override
    public int initTitle() {
        return R.string.suggestion_title;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.activity_suggestion;
    }
}
