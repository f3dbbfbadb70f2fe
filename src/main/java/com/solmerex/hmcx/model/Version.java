/*
 * Describes a released version with its notes and download link, and decides whether the installed
 * app must update.
 */
package com.solmerex.hmcx.model;

import android.content.Context;
import android.text.TextUtils;

import com.solmerex.hmcx.util.VersionUtils;

/**
 * A released app version. Installed versions older than minVersion must update.
 */
public class Version {
    private String version;
    private String content;
    private String downloadUrl;
    private String minVersion;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isMustUpdate(Context context) {
        // A null or empty minVersion never forces an update. The emptiness check runs first, so
        // isNewVersion is never given an empty value.
        return !TextUtils.isEmpty(minVersion) && VersionUtils.isNewVersion(context, minVersion);
    }
}
