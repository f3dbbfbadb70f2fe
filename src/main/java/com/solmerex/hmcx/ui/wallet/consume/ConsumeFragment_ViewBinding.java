/*
 * Fills ConsumeFragment's header and list fields from the inflated source view, and clears them
 * again on unbind.
 */
package com.solmerex.hmcx.ui.wallet.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmerex.hmcx.R;

import galsazo.view.repeat.RepeatView;

public class ConsumeFragment_ViewBinding implements Unbinder {
  private ConsumeFragment target;

  @UiThread
  public ConsumeFragment_ViewBinding(ConsumeFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequired methods throw if the id is absent, and the typed one also checks
    // that the view is a RepeatView.
    target.mMingXiHeaderView = Utils.findRequiredView(source, R.id.widget_mingxi_header, "field 'mMingXiHeaderView'");
    target.mRepeatView = Utils.findRequiredViewAsType(source, R.id.repeater, "field 'mRepeatView'", RepeatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMingXiHeaderView = null;
    target.mRepeatView = null;
  }
}
