/*
 * Connects DingDanWidgetHolder's annotated fields to views inside the source view and wires its
 * click handler. The constructor looks up each field by id. It then attaches debounced click
 * listeners to the call, pick-up, finish and navigate views, and all four forward to onViewClick.
 * unbind reverses this once: it nulls the holder's fields, removes the four listeners and clears
 * its own target, so a second call throws.
 */
package com.solmerex.hmcx.ui.home.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;

public class DingDanWidgetHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private DingDanWidgetHolder target;

  /**
   * Holds the call view so unbind can remove its click listener.
   */
  private View view2131558791;

  /**
   * Holds the navigate view so unbind can remove its click listener.
   */
  private View view2131558793;

  /**
   * Holds the pick-up view so unbind can remove its click listener.
   */
  private View view2131558794;

  /**
   * Holds the finish view so unbind can remove its click listener.
   */
  private View view2131558796;

  @UiThread
  public DingDanWidgetHolder_ViewBinding(final DingDanWidgetHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_route_switch, "field 'mSwitch'", CheckBox.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_customer_head, "field 'mHead'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_customer_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_customer_time, "field 'mTime'", TextView.class);
    target.mBeiZhu = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_customer_beizu, "field 'mBeiZhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dingdan_detail_call, "field 'mCall' and method 'onViewClick'");
    target.mCall = view;
    view2131558791 = view;
    // The debouncing listener ignores clicks that arrive before the current one has been handled,
    // so one tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCallBg = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_call_bg, "field 'mCallBg'", ProgressBar.class);
    target.mRoute = Utils.findRequiredView(source, R.id.dingdan_detail_route, "field 'mRoute'");
    target.mRouteFrom = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_route_from, "field 'mRouteFrom'", TextView.class);
    target.mRouteTarget = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_route_target, "field 'mRouteTarget'", TextView.class);
    target.mRouteMoney = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_money, "field 'mRouteMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dingdan_detail_jiedaochengke, "field 'mJieDaoChengKe' and method 'onViewClick'");
    target.mJieDaoChengKe = view;
    view2131558794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mPayStatus = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_pay_status, "field 'mPayStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dingdan_detail_commit, "field 'mCommit' and method 'onViewClick'");
    target.mCommit = view;
    view2131558796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The holder has no field for the navigate view, so this class keeps it only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.dingdan_detail_nav, "method 'onViewClick'");
    view2131558793 = view;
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
    DingDanWidgetHolder target = this.target;
    // Prevents a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mHead = null;
    target.mName = null;
    target.mTime = null;
    target.mBeiZhu = null;
    target.mCall = null;
    target.mCallBg = null;
    target.mRoute = null;
    target.mRouteFrom = null;
    target.mRouteTarget = null;
    target.mRouteMoney = null;
    target.mJieDaoChengKe = null;
    target.mPayStatus = null;
    target.mCommit = null;

    // Detaching the listeners drops their references to the holder, so the released holder is no
    // longer reachable through these views.
    view2131558791.setOnClickListener(null);
    view2131558791 = null;
    view2131558794.setOnClickListener(null);
    view2131558794 = null;
    view2131558796.setOnClickListener(null);
    view2131558796 = null;
    view2131558793.setOnClickListener(null);
    view2131558793 = null;
  }
}
