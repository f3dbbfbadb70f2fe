/*
 * List cell for one order on the driver home screen, showing the client number, avatar and a
 * status animation. The animation drawable is fetched once when the view is created, then started
 * or stopped on each bind depending on the order state. Name and divider colours depend on whether
 * the cell is selected and whether the order is in state 3. Taps select cells.
 */
package com.solmerex.hmcx.ui.home.driver;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;
import com.solmerex.hmcx.api.ApiUtil;
import com.solmerex.hmcx.model.DingDan;
import com.solmerex.hmcx.ui.base.BaseViewHolder;

public class DingDanViewHolder extends BaseViewHolder<DingDan> {
    @BindView(R.id.customer_head)
    SimpleDraweeView mHead;

    @BindView(R.id.headback)
    ImageView mHeadBgImage;

    @BindView(R.id.headAnim)
    ImageView mHeadAnimBg;

    @BindView(R.id.customer_name)
    TextView mName;

    @BindView(R.id.dingdan_line)
    View mLine;
    private AnimationDrawable mAnim;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        mHeadAnimBg.setBackgroundResource(R.drawable.anim_home_car_status);
        // Cached so each bind starts or stops the same frame animation instead of fetching the
        // background again.
        mAnim = (AnimationDrawable) mHeadAnimBg.getBackground();
    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.viewholder_jieke_item;
    }

    @Override
    protected void onBindData(DingDan data) {
        super.onBindData(data);
        mName.setText(data.getClientNo());
        ApiUtil.setImageUrl(mHead, data.getAccount().getHeadImage());
        int resId = 0;
        mHeadBgImage.setEnabled(data.getState() == 3);
        mHeadBgImage.setSelected(isSelected());

        if (data.getState() == 1) {
            mHeadAnimBg.setVisibility(View.VISIBLE);
            mAnim.start();
        } else {
            mAnim.stop();
            mHeadAnimBg.setVisibility(View.INVISIBLE);
        }
        // Selected cells use the primary hint colour for state 3 and the accent colour otherwise.
        // Unselected cells always use the plain hint colour.
        if (isSelected()) {
            resId = data.getState() == 3 ? R.color.textColorPrimaryHint : R.color.colorAccent;
        } else {
            resId = R.color.textColorHint;
        }
        mName.setTextColor(getContext().getResources().getColor(resId));
        mLine.setBackgroundResource(resId);
    }

    @Override
    protected int getClickMode() {
        return SELECT;
    }

}
