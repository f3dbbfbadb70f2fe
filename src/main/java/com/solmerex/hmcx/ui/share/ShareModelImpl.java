/*
 * Stateless implementation of ShareModel; it keeps no data.
 */
package com.solmerex.hmcx.ui.share;

public class ShareModelImpl implements ShareModel {
}
