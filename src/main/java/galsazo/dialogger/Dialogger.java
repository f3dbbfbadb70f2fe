package galsazo.dialogger;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A dialog on a transparent window whose content comes from a {@link ViewHolder}:
 * {@code Dialogger.newDialog(context).holder(h).gravity(Gravity.BOTTOM).show()}. The holder's
 * layout is inflated and bound on the first show, so the holder may be filled in after
 * {@link #holder(ViewHolder)}.
 */
public class Dialogger {
    private final Dialog mDialog;
    private ViewHolder mHolder;
    private boolean mCreated;

    private Dialogger(Context context) {
        mDialog = new Dialog(context);
        // The title feature has to be requested before any content is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = mDialog.getWindow();
        // The background is transparent so only the holder's layout shows, without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
    }

    public static Dialogger newDialog(Context context) {
        return new Dialogger(context);
    }

    public Dialogger holder(ViewHolder holder) {
        mHolder = holder;
        // This back-reference gives the holder its context and lets it close the dialog. A holder
        // passed to two Dialoggers answers to the last one.
        holder.mDialogger = this;
        return this;
    }

    public Dialogger gravity(int gravity) {
        mDialog.getWindow().setGravity(gravity);
        return this;
    }

    public Dialogger show() {
        // The view is inflated and bound only on the first show; later shows reuse the same views.
        if (!mCreated) {
            mCreated = true;
            // Inflated against a parent so the root keeps its own size and margins; a match_parent
            // root makes the window full width, any other root wraps it.
            View view = LayoutInflater.from(mDialog.getContext())
                    .inflate(mHolder.mLayoutResId, new FrameLayout(mDialog.getContext()), false);
            mDialog.setContentView(view, view.getLayoutParams());
            // The window follows the root's width. match_parent fills the width; a fixed or wrap
            // width becomes wrap_content. The height always wraps.
            int width = view.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
                    ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            ButterKnife.bind(mHolder, view);
            // This is called after binding, so the holder's injected fields are already set.
            mHolder.onViewCreated(view);
        }
        mDialog.show();
        return this;
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void cancel() {
        mDialog.cancel();
    }

    public Context getContext() {
        return mDialog.getContext();
    }

    /**
     * Content of a Dialogger: a layout, bound to this holder and handed to
     * {@link #onViewCreated(View)} once; {@link #cancel()} / {@link #dismiss()} close the dialog.
     */
    public abstract static class ViewHolder {
        private final int mLayoutResId;
        private Dialogger mDialogger;

        protected ViewHolder(@LayoutRes int layoutResId) {
            mLayoutResId = layoutResId;
        }

        public void onViewCreated(View view) {
        }

        public Context getContext() {
            // mDialogger is set only by holder(), so these calls fail until the holder has been
            // attached.
            return mDialogger.getContext();
        }

        public void cancel() {
            mDialogger.cancel();
        }

        public void dismiss() {
            mDialogger.dismiss();
        }
    }
}
