/*
 * Inflates one welcome page from pager_welcome and binds its button area, background image and
 * status image, so the welcome pager adapter can configure each page.
 */
package com.solmerex.hmcx.ui.welcome;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solmerex.hmcx.R;

public class PagerHolder {
    @BindView(R.id.welcome_linear)
    View mButton;
    @BindView(R.id.welcome_image)
    SimpleDraweeView mImage;
    @BindView(R.id.welcome_status_image)
    ImageView mStatus;

    /**
     * Root of the inflated page; the adapter adds it to the ViewPager and also returns it as the
     * page's key object.
     */
    final View mView;

    public PagerHolder(Context context) {
        // Inflated with no parent so the view stays detached until the adapter adds it to the
        // pager container.
        mView = View.inflate(context, R.layout.pager_welcome, null);
        ButterKnife.bind(this, mView);
    }
}
