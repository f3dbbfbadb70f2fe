/*
 * Binds and clears the RepeatView field of RechargeRecordActivity, on top of the title bar
 * bindings from its parent binding class.
 */
package com.solmerex.hmcx.ui.wallet.recharge.record;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BackTitleActivity_ViewBinding;

import galsazo.view.repeat.RepeatView;

public class RechargeRecordActivity_ViewBinding extends BackTitleActivity_ViewBinding {
  private RechargeRecordActivity target;

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    // When no source view is given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRepeatView = Utils.findRequiredViewAsType(source, R.id.repeater, "field 'mRepeatView'", RepeatView.class);
  }

  @Override
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRepeatView = null;

    // The child's field is cleared before the parent's bindings.
    super.unbind();
  }
}
