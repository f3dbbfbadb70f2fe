/*
 * Empty leave record model; the presenter keeps no state here.
 */
package com.solmerex.hmcx.ui.leave.record;

public class AskLeaveRecordModelImpl implements AskLeaveRecordModel {
}
