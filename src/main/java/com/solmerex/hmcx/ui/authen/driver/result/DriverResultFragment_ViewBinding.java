/*
 * Binds DriverResultFragment's annotated fields to views found in the inflated layout. It wires
 * three clickable views to the fragment's onViewClick through debounced listeners. unbind clears
 * those fields and detaches the listeners, and it may be called only once; a second call throws.
 */
package com.solmerex.hmcx.ui.authen.driver.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmerex.hmcx.R;

public class DriverResultFragment_ViewBinding implements Unbinder {
  private DriverResultFragment target;

  /**
   * These hold the three click-wired views so that unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131558558;

  private View view2131558623;

  private View view2131558628;

  /**
   * Butter Knife's findRequired helpers throw if a view id is missing from the layout or has the
   * wrong type, so the layout must contain every id listed here.
   */
  @UiThread
  public DriverResultFragment_ViewBinding(final DriverResultFragment target, View source) {
    this.target = target;

    View view;
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.result_status, "field 'mStatus'", TextView.class);
    target.mDriverStatus = Utils.findRequiredViewAsType(source, R.id.result_driver_status, "field 'mDriverStatus'", ImageView.class);
    target.mDriverName = Utils.findRequiredViewAsType(source, R.id.result_driver_name, "field 'mDriverName'", TextView.class);
    target.mDriverNum = Utils.findRequiredViewAsType(source, R.id.result_driver_num, "field 'mDriverNum'", TextView.class);
    target.mDrivingStatus = Utils.findRequiredViewAsType(source, R.id.result_driving_status, "field 'mDrivingStatus'", ImageView.class);
    target.mDrivingNum = Utils.findRequiredViewAsType(source, R.id.result_driving_num, "field 'mDrivingNum'", TextView.class);
    target.mDrivingOwner = Utils.findRequiredViewAsType(source, R.id.result_driving_owner, "field 'mDrivingOwner'", TextView.class);
    target.mDrivingPPColor = Utils.findRequiredViewAsType(source, R.id.result_driving_pp_color, "field 'mDrivingPPColor'", TextView.class);
    target.mDrivingDate = Utils.findRequiredViewAsType(source, R.id.result_driving_date, "field 'mDrivingDate'", TextView.class);
    // commit is both a field and a click target, so it is looked up once, cast for the field, and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'onViewClick'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
    view2131558558 = view;
    // The debouncing listener collapses rapid repeated taps into one, so a double tap does not
    // start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The two license rows have no field on the fragment; they are found only to attach, and later
    // detach, the click listener.
    view = Utils.findRequiredView(source, R.id.item_driver_license, "method 'onViewClick'");
    view2131558623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_driving_license, "method 'onViewClick'");
    view2131558628 = view;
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
    DriverResultFragment target = this.target;
    // this.target is cleared before the fields, so a repeated call to unbind fails fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatus = null;
    target.mDriverStatus = null;
    target.mDriverName = null;
    target.mDriverNum = null;
    target.mDrivingStatus = null;
    target.mDrivingNum = null;
    target.mDrivingOwner = null;
    target.mDrivingPPColor = null;
    target.mDrivingDate = null;
    target.mCommit = null;

    // Detaching the listeners drops the anonymous classes that capture the fragment.
    view2131558558.setOnClickListener(null);
    view2131558558 = null;
    view2131558623.setOnClickListener(null);
    view2131558623 = null;
    view2131558628.setOnClickListener(null);
    view2131558628 = null;
  }
}
