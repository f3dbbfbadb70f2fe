/*
 * Dialog content that lets the user pick a car color from a radio group and hands the chosen
 * button's text to a listener when Commit is pressed. The checked-change listener keeps
 * mSelectedColor in step with the group, and onCommit registers the receiver in builder style.
 */
package com.solmerex.hmcx.ui.authen.driver.license;

import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.base.BaseDialogViewHolder;

/**
 * 选择汽车颜色dialog
 */

public class SelectCarColorDialogHolder extends BaseDialogViewHolder {

    @BindView(R.id.car_color_group)
    RadioGroup mCarColorGroup;

    /**
     * Trimmed label of the checked radio button, not its id.
     */
    private String mSelectedColor;

    private OnCommitListener mOnCommitListener;

    public SelectCarColorDialogHolder() {
        super(R.layout.dialog_select_car_color);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mCarColorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                mSelectedColor = ((RadioButton)group.findViewById(checkedId)).getText().toString().trim();
            }
        });
        // The listener is set first so that this initial check, when it changes the selection,
        // also fills mSelectedColor with the white button's label.
        mCarColorGroup.check(R.id.car_color_white);
    }

    @OnClick({R.id.cancel, R.id.commit})
    void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            cancel();
        } else if (id == R.id.commit) {
            // With no listener, Commit still closes the dialog but the color goes nowhere.
            if (mOnCommitListener != null) {
                mOnCommitListener.onCommit(mSelectedColor);
            }
            dismiss();
        }
    }

    /**
     * Returns this so the listener can be set inline while building the dialog.
     */
    public SelectCarColorDialogHolder onCommit(OnCommitListener listener) {
        this.mOnCommitListener = listener;
        return this;
    }

    public interface OnCommitListener {

        void onCommit(String color);
    }
}
