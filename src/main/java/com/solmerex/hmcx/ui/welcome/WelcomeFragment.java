/*
 * Three-page welcome pager. Each page is a fresh PagerHolder whose background and status image are
 * chosen by position; only the last page shows a button, and tapping it calls startNext. startNext
 * opens the home screen when SettingUtil reports a login and the start screen otherwise, clears
 * the first-start flag, and finishes the host activity so back does not return to the welcome
 * pages.
 */
package com.solmerex.hmcx.ui.welcome;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solmerex.hmcx.R;
import com.solmerex.hmcx.ui.home.HomeActivity;
import com.solmerex.hmcx.ui.start.StartActivity;
import com.solmerex.hmcx.util.FrescoUtils;
import com.solmerex.hmcx.util.SettingUtil;
import com.solmerex.hmcx.util.Utils;

import galsazo.mvp.BaseFragment;
import galsazo.mvp.MvpBinder;

@MvpBinder(model = WelcomeModelImpl.class, presenter = WelcomePresenterImpl.class)
public class WelcomeFragment extends BaseFragment<WelcomePresenter> implements WelcomeView {

    @BindView(R.id.welcome_pagers)
    ViewPager mViewPager;

    @Override
    public int initLayoutResId() {
        return R.layout.fragment_welcome;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        mViewPager.setAdapter(new WelcomePagerAdapter());
    }

    /**
     * The next screen is started before finish is called, and the first-start flag is cleared in
     * between, so leaving through the button always records that the welcome pages were seen.
     */
    private void startNext() {
        if (SettingUtil.isLogin()) {
            Utils.startActivity(getContext(), HomeActivity.class);
        } else {
            Utils.startActivity(getContext(), StartActivity.class);
        }
        SettingUtil.setFirstStart(false);
        getActivity().finish();
    }

    private class WelcomePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Fixed at 3 to match cases 0 to 2 in instantiateItem; a larger count would produce
            // pages left with their layout defaults.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // The key object is the page's root view itself, because instantiateItem returns
            // holder.mView.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new holder is inflated on every call; pages are not reused, and destroyItem simply
            // drops the view.
            final PagerHolder holder = new PagerHolder(container.getContext());

            // Tracing position 1: background bg_welcome_02, status image ic_status_02 shown,
            // button hidden. Position 2 hides the status image and shows the button, which leads
            // to startNext.
            switch (position) {
                case 0:
                    FrescoUtils.setDrawableRes(holder.mImage, R.drawable.bg_welcome_01);
                    holder.mStatus.setImageResource(R.drawable.ic_status_01);
                    holder.mStatus.setVisibility(View.VISIBLE);
                    holder.mButton.setVisibility(View.GONE);
                    break;
                case 1:
                    FrescoUtils.setDrawableRes(holder.mImage, R.drawable.bg_welcome_02);
                    holder.mStatus.setImageResource(R.drawable.ic_status_02);
                    holder.mStatus.setVisibility(View.VISIBLE);
                    holder.mButton.setVisibility(View.GONE);
                    break;
                case 2:
                    FrescoUtils.setDrawableRes(holder.mImage, R.drawable.bg_welcome_03);
                    holder.mStatus.setVisibility(View.GONE);
                    holder.mButton.setVisibility(View.VISIBLE);
                    holder.mButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startNext();
                        }
                    });
                    break;
            }

            // The page must be added to the container before it is returned, as PagerAdapter
            // expects the adapter to attach its own views.
            container.addView(holder.mView);
            return holder.mView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem, so this cast always holds for pages
            // from this adapter.
            container.removeView((View) object);
        }
    }
}
