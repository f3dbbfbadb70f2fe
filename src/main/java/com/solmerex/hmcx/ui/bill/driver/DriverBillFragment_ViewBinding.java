/*
 * Binds the title bar's extra view and the repeater into DriverBillFragment, and sends debounced
 * clicks on the extra view to onViewClicked. unbind clears both fields and the listener, and
 * throws if called twice.
 */
package com.solmerex.hmcx.ui.bill.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmerex.hmcx.R;

import galsazo.view.repeat.RepeatView;

public class DriverBillFragment_ViewBinding implements Unbinder {
  private DriverBillFragment target;

  /**
   * Holds the clickable view so that unbind can detach its listener.
   */
  private View view2131558407;

  @UiThread
  public DriverBillFragment_ViewBinding(final DriverBillFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.other, "field 'mOther' and method 'onViewClicked'");
    target.mOther = Utils.castView(view, R.id.other, "field 'mOther'", TextView.class);
    view2131558407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // RepeatView is looked up by its raw type, so the fragment field's generic parameters are not
    // checked here.
    target.mRepeatView = Utils.findRequiredViewAsType(source, R.id.repeater, "field 'mRepeatView'", RepeatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOther = null;
    target.mRepeatView = null;

    view2131558407.setOnClickListener(null);
    view2131558407 = null;
  }
}
