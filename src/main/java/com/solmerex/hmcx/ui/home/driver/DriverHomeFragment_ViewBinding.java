/*
 * Binds DriverHomeFragment's views from a root view and routes clicks on three of them to
 * onViewClick, then undoes all of it in unbind. The constructor looks up each required view by id
 * and assigns the fragment's field; clickable views get a debouncing listener and are also kept in
 * view2131558698, view2131558592 and view2131558593 so unbind can detach them. unbind works once:
 * target is cleared first, so a second call throws IllegalStateException.
 */
package com.solmerex.hmcx.ui.home.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmerex.hmcx.R;

import galsazo.view.repeat.RepeatView;

public class DriverHomeFragment_ViewBinding implements Unbinder {
  private DriverHomeFragment target;

  private View view2131558698;

  private View view2131558592;

  private View view2131558593;

  @UiThread
  public DriverHomeFragment_ViewBinding(final DriverHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field in its
    // message, so binding stops at the first absent view.
    target.mHomeCarStatus = Utils.findRequiredView(source, R.id.home_car_status, "field 'mHomeCarStatus'");
    target.mHomeCarAnim = Utils.findRequiredViewAsType(source, R.id.home_car_status_anim, "field 'mHomeCarAnim'", ImageView.class);
    target.mHomeCarStatusText = Utils.findRequiredViewAsType(source, R.id.home_car_status_text, "field 'mHomeCarStatusText'", TextView.class);
    // driver_status_none is both a field and a click target, so it is stored in the fragment and
    // in a listener field.
    view = Utils.findRequiredView(source, R.id.driver_status_none, "field 'mDriverStatusNone' and method 'onViewClick'");
    target.mDriverStatusNone = view;
    view2131558698 = view;
    // The clicked view is passed on so onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mWidgetDingDanDetail = Utils.findRequiredView(source, R.id.widget_dingdan_detail, "field 'mWidgetDingDanDetail'");
    target.mDingDanLayout = Utils.findRequiredView(source, R.id.dingdan_layout, "field 'mDingDanLayout'");
    target.mDingDanRepeater = Utils.findRequiredViewAsType(source, R.id.dingdan_repeater, "field 'mDingDanRepeater'", RepeatView.class);
    view = Utils.findRequiredView(source, R.id.home_location, "method 'onViewClick'");
    view2131558592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_diaodu, "method 'onViewClick'");
    view2131558593 = view;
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
    DriverHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeCarStatus = null;
    target.mHomeCarAnim = null;
    target.mHomeCarStatusText = null;
    target.mDriverStatusNone = null;
    target.mWidgetDingDanDetail = null;
    target.mDingDanLayout = null;
    target.mDingDanRepeater = null;

    // Listeners are removed so the views no longer reach the fragment after unbinding.
    view2131558698.setOnClickListener(null);
    view2131558698 = null;
    view2131558592.setOnClickListener(null);
    view2131558592 = null;
    view2131558593.setOnClickListener(null);
    view2131558593 = null;
  }
}
