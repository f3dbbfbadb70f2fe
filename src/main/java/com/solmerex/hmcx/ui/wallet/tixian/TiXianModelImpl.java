/*
 * Model class named in TiXianFragment's binder; it adds no state or behaviour.
 */
package com.solmerex.hmcx.ui.wallet.tixian;

public class TiXianModelImpl implements TiXianModel {

}
