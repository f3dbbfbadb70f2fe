/*
 * Model contract for the leave record screen; it declares no members.
 */
package com.solmerex.hmcx.ui.leave.record;

import galsazo.mvp.Model;

public interface AskLeaveRecordModel extends Model {
}
