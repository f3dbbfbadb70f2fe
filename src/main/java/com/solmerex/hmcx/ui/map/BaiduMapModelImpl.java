/*
 * Empty map model; the map screen keeps no state in it.
 */
package com.solmerex.hmcx.ui.map;

public class BaiduMapModelImpl implements BaiduMapModel {
}
