/*
 * Binds IdCardDialogHolder's cancel button. The constructor finds the required view in the given
 * source and sends its clicks, debounced, to onViewClick, keeping the view so unbind can detach
 * the listener. unbind clears both references, so a second call finds target null and throws.
 */
package com.solmerex.hmcx.ui.authen.customer.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmerex.hmcx.R;

public class IdCardDialogHolder_ViewBinding implements Unbinder {
  private IdCardDialogHolder target;

  private View view2131558539;

  @UiThread
  public IdCardDialogHolder_ViewBinding(final IdCardDialogHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClick'");
    view2131558539 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131558539.setOnClickListener(null);
    view2131558539 = null;
  }
}
