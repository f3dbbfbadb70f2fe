/*
 * Stand-in for ShareSDK: a share target. No platform client app is installed here, so share()
 * reports onError to the listener on the main thread, as the service does without the client.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    private static final int ACTION_SHARE = 9;
    private final String mName;
    private PlatformActionListener mListener;

    protected Platform(String name) {
        mName = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(Platform.this, ACTION_SHARE,
                            new Throwable(mName + " client is not installed"));
                }
            }
        });
    }

    /** What is shared: type, title, title link, link and text. */
    public static class ShareParams {
        protected int mShareType;
        protected String mTitle;
        protected String mTitleUrl;
        protected String mUrl;
        protected String mText;

        public void setShareType(int shareType) {
            mShareType = shareType;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setTitleUrl(String titleUrl) {
            mTitleUrl = titleUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public void setText(String text) {
            mText = text;
        }
    }
}
