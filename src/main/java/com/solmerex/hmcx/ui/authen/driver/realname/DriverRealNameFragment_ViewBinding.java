/*
 * Connects DriverRealNameFragment's annotated fields to views found under the given source view.
 * It routes clicks on the ID card image and the commit button to the fragment's onViewClick.
 * unbind undoes this by clearing the fields and detaching both click listeners; it may be called
 * only once.
 */
package com.solmerex.hmcx.ui.authen.driver.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;

public class DriverRealNameFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which marks the bindings as released.
   */
  private DriverRealNameFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131558603;

  private View view2131558558;

  @UiThread
  public DriverRealNameFragment_ViewBinding(final DriverRealNameFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in the description, if the view is missing or of another type.
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.driver_real_name, "field 'mRealName'", EditText.class);
    target.mIdCardNum = Utils.findRequiredViewAsType(source, R.id.driver_idcard_num, "field 'mIdCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.driver_idcard_image, "field 'mIdCardImage' and method 'onViewClick'");
    target.mIdCardImage = Utils.castView(view, R.id.driver_idcard_image, "field 'mIdCardImage'", SimpleDraweeView.class);
    view2131558603 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click is
    // handled, which guards against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClick'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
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
    DriverRealNameFragment target = this.target;
    // A second unbind fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRealName = null;
    target.mIdCardNum = null;
    target.mIdCardImage = null;
    target.mCommit = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer keep it
    // alive.
    view2131558603.setOnClickListener(null);
    view2131558603 = null;
    view2131558558.setOnClickListener(null);
    view2131558558 = null;
  }
}
