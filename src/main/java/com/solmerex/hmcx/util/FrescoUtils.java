package com.solmerex.hmcx.util;

import android.support.annotation.DrawableRes;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoUtils {

    /**
     * Plays a drawable resource (e.g. a GIF) in the view as an animation that starts by itself.
     */
    public static void gif(SimpleDraweeView view, @DrawableRes int res) {
        // Passing the old controller lets Fresco reuse it rather than build a new one on each
        // call. Auto-play starts the animation as soon as it loads.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(UriUtil.getUriForResourceId(res))
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build());
    }

    /**
     * Shows a drawable resource through the Fresco pipeline.
     */
    public static void setDrawableRes(SimpleDraweeView view, @DrawableRes int res) {
        view.setImageURI(UriUtil.getUriForResourceId(res));
    }
}
