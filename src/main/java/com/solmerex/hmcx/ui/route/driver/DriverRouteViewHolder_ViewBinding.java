/*
 * Fills each view field of a DriverRouteViewHolder from a row view, and clears the fields again on
 * unbind. The constructor looks up every view by id as the expected type. A missing view or a view
 * of the wrong type fails at once with an exception that names the field. unbind nulls the same
 * fields so the holder stops referencing the row's views. It can run only once per binding.
 */
package com.solmerex.hmcx.ui.route.driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;

public class DriverRouteViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null after unbind, and later unbind calls check for this.
   */
  private DriverRouteViewHolder target;

  @UiThread
  public DriverRouteViewHolder_ViewBinding(DriverRouteViewHolder target, View source) {
    this.target = target;

    // Each lookup is required; the quoted field name appears in the exception text when the id is
    // absent or the view has another type.
    target.mDingdanDetailCustomerHead = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_customer_head, "field 'mDingdanDetailCustomerHead'", SimpleDraweeView.class);
    target.mDingdanDetailCustomerName = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_customer_name, "field 'mDingdanDetailCustomerName'", TextView.class);
    target.mDingdanDetailStatus = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_status, "field 'mDingdanDetailStatus'", TextView.class);
    target.mDingdanDetailNum = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_num, "field 'mDingdanDetailNum'", TextView.class);
    target.mDingdanDetailDatePeopleCount = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_date_people_count, "field 'mDingdanDetailDatePeopleCount'", TextView.class);
    target.mDingdanDetailRouteFrom = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_route_from, "field 'mDingdanDetailRouteFrom'", TextView.class);
    target.mDingdanDetailRouteTarget = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_route_target, "field 'mDingdanDetailRouteTarget'", TextView.class);
    target.mDingdanDetailMoney = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_money, "field 'mDingdanDetailMoney'", TextView.class);
    target.mDingdanDetailRoute = Utils.findRequiredViewAsType(source, R.id.dingdan_detail_route, "field 'mDingdanDetailRoute'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverRouteViewHolder target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer points at the holder
    // even though the local copy is still used below.
    this.target = null;

    // Every field set in the constructor is reset here, so the holder keeps no views from the row
    // it was bound to.
    target.mDingdanDetailCustomerHead = null;
    target.mDingdanDetailCustomerName = null;
    target.mDingdanDetailStatus = null;
    target.mDingdanDetailNum = null;
    target.mDingdanDetailDatePeopleCount = null;
    target.mDingdanDetailRouteFrom = null;
    target.mDingdanDetailRouteTarget = null;
    target.mDingdanDetailMoney = null;
    target.mDingdanDetailRoute = null;
  }
}
