/*
 * Butter Knife binding for the find-out fragment. The constructor looks up each required view in
 * the inflated source, assigns it to the fragment's field, and routes commit clicks to
 * onCommitClick through a debouncing listener. unbind reverses this: it nulls the fields and
 * removes the click listener. It may be called once only.
 */
package com.solmerex.hmcx.ui.password.findout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmerex.hmcx.R;

public class FindOutPasswordFragment_ViewBinding implements Unbinder {
  private FindOutPasswordFragment target;

  /**
   * A separate reference to the commit view, kept so unbind can still remove its listener after
   * mCommit is nulled.
   */
  private View view2131558558;

  @UiThread
  public FindOutPasswordFragment_ViewBinding(final FindOutPasswordFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so a renamed view fails at
    // bind time rather than later.
    target.mPhoneWidgetView = Utils.findRequiredView(source, R.id.widget_phone, "field 'mPhoneWidgetView'");
    target.mVaicodeWidgetView = Utils.findRequiredView(source, R.id.widget_vai_code, "field 'mVaicodeWidgetView'");
    target.mPasswordWidgetView = Utils.findRequiredView(source, R.id.widget_password, "field 'mPasswordWidgetView'");
    View view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onCommitClick'");
    target.mCommit = view;
    view2131558558 = view;
    // The debouncing listener drops a repeated click that arrives before it resets, so a quick
    // double tap calls onCommitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindOutPasswordFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneWidgetView = null;
    target.mVaicodeWidgetView = null;
    target.mPasswordWidgetView = null;
    target.mCommit = null;

    view2131558558.setOnClickListener(null);
    view2131558558 = null;
  }
}
