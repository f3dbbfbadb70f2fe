/*
 * A filter panel for the bill list, in which nine option views each map to a type code and one
 * option is shown as selected. Tapping an unselected option records its code, moves the selection
 * to it, reports the code to the listener and dismisses the panel. Tapping the option that is
 * already selected does nothing. Code 0 is selected whenever the view is created.
 */
package com.solmerex.hmcx.ui.bill.driver;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

public class DriverBillDialogViewHolder extends BaseDialogViewHolder {
    /**
     * Type codes passed to the listener as plain ints; for example, the option with id
     * driver_bill_code_6 reports 6.
     */
    private static final int CODE_0 = 0;
    private static final int CODE_1 = 1;
    private static final int CODE_2 = 2;
    private static final int CODE_3 = 3;
    private static final int CODE_4 = 4;
    private static final int CODE_5 = 5;
    private static final int CODE_6 = 6;
    private static final int CODE_7 = 7;
    private static final int CODE_8 = 8;
    private static final int CODE_9 = 9;
    private static final int CODE_10 = 10;
    private static final int CODE_11 = 11;
    private static final int CODE_12 = 12;
    private static final int CODE_13 = 13;
    private static final int CODE_14 = 14;
    private static final int CODE_15 = 15;
    /**
     * The listener is optional, and a null value is skipped when a choice is reported.
     */
    private OnDriverBillChangedListener mOnDriverBillChangedListener;

    @BindView(R.id.driver_bill_code_0)
    TextView mDriverBillCode0;
    @BindView(R.id.driver_bill_code_1)
    TextView mDriverBillCode1;
    @BindView(R.id.driver_bill_code_2)
    TextView mDriverBillCode2;
    @BindView(R.id.driver_bill_code_6)
    TextView mDriverBillCode6;
    @BindView(R.id.driver_bill_code_8)
    TextView mDriverBillCode8;
    @BindView(R.id.driver_bill_code_10)
    TextView mDriverBillCode10;
    @BindView(R.id.driver_bill_code_12)
    TextView mDriverBillCode12;
    @BindView(R.id.driver_bill_code_13)
    TextView mDriverBillCode13;
    @BindView(R.id.driver_bill_code_14)
    TextView mDriverBillCode14;

    /**
     * The code of the option that is currently selected.
     */
    private int mCode = CODE_0;

    public DriverBillDialogViewHolder() {
        super(R.layout.layout_driver_bill_shai_xuan);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Each time the view is created, the state is reset to code 0 and its option is marked
        // selected; the selected state of the other options is not touched here.
        mCode = CODE_0;
        mDriverBillCode0.setSelected(true);
    }

    @OnClick({R.id.driver_bill_code_0, R.id.driver_bill_code_1, R.id.driver_bill_code_2,
            R.id.driver_bill_code_6, R.id.driver_bill_code_8, R.id.driver_bill_code_10,
            R.id.driver_bill_code_12, R.id.driver_bill_code_13, R.id.driver_bill_code_14})
    public void onViewClicked(View view) {
        // A tap on the option that is already selected is ignored, so the listener is never told
        // about a choice that did not change.
        if (!view.isSelected()){
            int id = view.getId();
            if (id == R.id.driver_bill_code_0) {
                mCode = CODE_0;
            } else if (id == R.id.driver_bill_code_1) {
                mCode = CODE_1;
            } else if (id == R.id.driver_bill_code_2) {
                mCode = CODE_2;
            } else if (id == R.id.driver_bill_code_6) {
                mCode = CODE_6;
            } else if (id == R.id.driver_bill_code_8) {
                mCode = CODE_8;
            } else if (id == R.id.driver_bill_code_10) {
                mCode = CODE_10;
            } else if (id == R.id.driver_bill_code_12) {
                mCode = CODE_12;
            } else if (id == R.id.driver_bill_code_13) {
                mCode = CODE_13;
            } else if (id == R.id.driver_bill_code_14) {
                mCode = CODE_14;
            }
            // The selection is cleared before the tapped view is marked, which leaves exactly one
            // option selected.
            clearSelected();
            view.setSelected(true);
            if (mOnDriverBillChangedListener != null) mOnDriverBillChangedListener.onDriverBillChanged(mCode);
            // The panel closes only after the listener has been told the new code.
            dismiss();
        }


    }
    /**
     * Every option view has to be listed here, or an option left out would stay selected next to
     * the new one.
     */
    private void clearSelected() {
        mDriverBillCode0.setSelected(false);
        mDriverBillCode1.setSelected(false);
        mDriverBillCode2.setSelected(false);
        mDriverBillCode6.setSelected(false);
        mDriverBillCode8.setSelected(false);
        mDriverBillCode10.setSelected(false);
        mDriverBillCode12.setSelected(false);
        mDriverBillCode13.setSelected(false);
        mDriverBillCode14.setSelected(false);
    }

    public void setOnDriverBillChangedListener(
            OnDriverBillChangedListener onDriverBillChangedListener) {
        mOnDriverBillChangedListener = onDriverBillChangedListener;
    }

    /**
     * Receives the newly chosen type code, and only when the choice changes.
     */
    public interface OnDriverBillChangedListener {
        void onDriverBillChanged(int code);
    }

}
