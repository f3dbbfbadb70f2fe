// Stand-in for the Baidu map SDK: a driving route search from one point to another.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
    String mCurrentCity;
    PlanNode mFrom;
    PlanNode mTo;

    public DrivingRoutePlanOption currentCity(String city) {
        mCurrentCity = city;
        return this;
    }

    public DrivingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }
}
