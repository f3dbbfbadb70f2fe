package com.solmerex.hmcx.ui.map;

import galsazo.mvp.Model;

/**
 * Model contract for the map screen; it declares no members.
 */
public interface BaiduMapModel extends Model {
}
