/*
 * Keeps one ApiService for the whole process and turns server image paths into full addresses for
 * Fresco views. Both setImageUrl forms go through getUrl, so a null or empty path clears the view
 * instead of loading anything.
 */
package com.solmerex.hmcx.api;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.solmerex.hmcx.AppConfig;

public class ApiUtil {
    private static final ApiService API_SERVICE = new ApiService();

    public static ApiService apiService() {
        return API_SERVICE;
    }

    /**
     * A server path ("/upload/1.png") made a full address; full addresses stay, empty gives null.
     */
    public static String getUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return TextUtils.isEmpty(path) ? null : path;
        }
        // Example: "upload/1.png" gets a slash, giving SERVER + "/upload/1.png", while
        // "/upload/1.png" is joined as it is.
        return AppConfig.SERVER + (path.startsWith("/") ? "" : "/") + path;
    }

    public static void setImageUrl(SimpleDraweeView view, String path) {
        String url = getUrl(path);
        view.setImageURI(url == null ? null : Uri.parse(url));
    }

    /**
     * Loads the image decoded down to about width by height.
     */
    public static void setImageUrl(SimpleDraweeView view, String path, int width, int height) {
        String url = getUrl(path);
        if (url == null) {
            // The cast picks the Uri overload for the null argument.
            view.setImageURI((Uri) null);
            return;
        }
        // Passing the old controller lets the builder reuse the one already attached to this view.
        // The resize goes on the image request, so it applies when the image is decoded.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(new ResizeOptions(width, height)).build())
                .build());
    }
}
