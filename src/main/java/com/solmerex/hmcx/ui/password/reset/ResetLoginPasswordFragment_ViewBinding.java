/*
 * Butter Knife binding for the reset fragment. The constructor assigns seven required views to the
 * fragment's fields. It routes both the next and the commit button to onCommitClick, passing the
 * clicked view so the fragment can branch on its id. The commit button gets a listener but no
 * field. unbind nulls the fields and removes both listeners, and it may be called once only.
 */
package com.solmerex.hmcx.ui.password.reset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmerex.hmcx.R;

public class ResetLoginPasswordFragment_ViewBinding implements Unbinder {
  private ResetLoginPasswordFragment target;

  /**
   * Holds the next button, so unbind can remove its listener after mNext is nulled.
   */
  private View view2131558658;

  /**
   * Holds the commit button. It is the only reference to that view, since the fragment has no
   * field for it.
   */
  private View view2131558558;

  @UiThread
  public ResetLoginPasswordFragment_ViewBinding(final ResetLoginPasswordFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, so a renamed view fails at bind
    // time.
    target.mFirstView = Utils.findRequiredView(source, R.id.first, "field 'mFirstView'");
    target.mSecondView = Utils.findRequiredView(source, R.id.second, "field 'mSecondView'");
    target.mWidgetPhone = Utils.findRequiredView(source, R.id.widget_phone, "field 'mWidgetPhone'");
    target.mWidgetVaiCode = Utils.findRequiredView(source, R.id.widget_vai_code, "field 'mWidgetVaiCode'");
    View view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onCommitClick'");
    target.mNext = view;
    view2131558658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the same handler serves two buttons and tells them
        // apart by id.
        target.onCommitClick(p0);
      }
    });
    target.mWidgetPassword = Utils.findRequiredView(source, R.id.widget_password, "field 'mWidgetPassword'");
    target.mWidgetPassword2 = Utils.findRequiredView(source, R.id.widget_password_2, "field 'mWidgetPassword2'");
    // Bound for the click only: the message names the method and no field.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onCommitClick'");
    view2131558558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetLoginPasswordFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstView = null;
    target.mSecondView = null;
    target.mWidgetPhone = null;
    target.mWidgetVaiCode = null;
    target.mNext = null;
    target.mWidgetPassword = null;
    target.mWidgetPassword2 = null;

    // Both buttons' listeners are removed after the fields are cleared, using the held references.
    view2131558658.setOnClickListener(null);
    view2131558658 = null;
    view2131558558.setOnClickListener(null);
    view2131558558 = null;
  }
}
