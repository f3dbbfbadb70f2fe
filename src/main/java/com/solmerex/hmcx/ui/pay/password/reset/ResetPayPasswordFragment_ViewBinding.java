/*
 * Connects ResetPayPasswordFragment's annotated fields to views in the inflated layout and routes
 * taps on the Next view to onViewClicked. The constructor looks up each view by id, and the lookup
 * throws if a required view is missing or has the wrong type. It keeps the Next view so that
 * unbind can detach its listener. unbind clears the fragment's view fields and that listener, and
 * it may run only once.
 */
package com.solmerex.hmcx.ui.pay.password.reset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmerex.hmcx.R;

public class ResetPayPasswordFragment_ViewBinding implements Unbinder {
  private ResetPayPasswordFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the Next view.
   */
  private View view2131558658;

  @UiThread
  public ResetPayPasswordFragment_ViewBinding(final ResetPayPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mPayPasswordView = Utils.findRequiredView(source, R.id.widget_pay_password, "field 'mPayPasswordView'");
    target.mWidgetVaiCode = Utils.findRequiredViewAsType(source, R.id.widget_vai_code, "field 'mWidgetVaiCode'", LinearLayout.class);
    // Next is both a field and a click target, so one lookup serves both: the raw view gets the
    // listener and the cast view goes into mNext.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'onViewClicked'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", TextView.class);
    view2131558658 = view;
    // The debouncing listener drops taps that follow right after one it has just handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mFirst = Utils.findRequiredViewAsType(source, R.id.first, "field 'mFirst'", LinearLayout.class);
    target.mPayHint = Utils.findRequiredViewAsType(source, R.id.pay_hint, "field 'mPayHint'", TextView.class);
    target.mSecond = Utils.findRequiredViewAsType(source, R.id.second, "field 'mSecond'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPayPasswordFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayPasswordView = null;
    target.mWidgetVaiCode = null;
    target.mNext = null;
    target.mFirst = null;
    target.mPayHint = null;
    target.mSecond = null;

    view2131558658.setOnClickListener(null);
    view2131558658 = null;
  }
}
