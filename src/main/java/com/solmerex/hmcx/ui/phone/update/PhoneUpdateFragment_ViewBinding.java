/*
 * Connects PhoneUpdateFragment's three widget container fields to views in the inflated layout. It
 * also routes taps on the commit view to onViewClick, passing the tapped view. Missing views make
 * the constructor's lookups throw. unbind clears the fields and detaches the click listener, and
 * it may run only once.
 */
package com.solmerex.hmcx.ui.phone.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmerex.hmcx.R;

public class PhoneUpdateFragment_ViewBinding implements Unbinder {
  private PhoneUpdateFragment target;

  /**
   * Commit has no field on the fragment, so this reference is the only way unbind can reach it to
   * remove the listener.
   */
  private View view2131558558;

  @UiThread
  public PhoneUpdateFragment_ViewBinding(final PhoneUpdateFragment target, View source) {
    this.target = target;

    View view;
    target.mWidgetPhoneView = Utils.findRequiredView(source, R.id.widget_phone, "field 'mWidgetPhoneView'");
    target.mWidgetVaiCodeView = Utils.findRequiredView(source, R.id.widget_vai_code, "field 'mWidgetVaiCodeView'");
    target.mWidgetPhoneNewView = Utils.findRequiredView(source, R.id.widget_phone_new, "field 'mWidgetPhoneNewView'");
    // Commit is bound only as a click target, so it is looked up but never cast or stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClick'");
    view2131558558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneUpdateFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWidgetPhoneView = null;
    target.mWidgetVaiCodeView = null;
    target.mWidgetPhoneNewView = null;

    view2131558558.setOnClickListener(null);
    view2131558558 = null;
  }
}
