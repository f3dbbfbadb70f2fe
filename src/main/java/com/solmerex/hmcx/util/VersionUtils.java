package com.solmerex.hmcx.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * True when the dotted version (e.g. "1.2.10") is higher than the installed versionName.
     */
    public static boolean isNewVersion(Context context, String version) {
        try {
            String installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // A positive result means the given version is newer. If the app's own package is not
            // found, no update is reported.
            return compare(version, installed) > 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Compares dotted versions part by part as numbers; a missing or non-numeric part counts as 0.
     */
    public static int compare(String a, String b) {
        // A null version has no parts, so it compares equal to "0".
        String[] pa = a == null ? new String[0] : a.trim().split("\\.");
        String[] pb = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Missing trailing parts read as 0, so "1.2" equals "1.2.0". Parts compare as numbers,
            // so "1.2.10" is above "1.2.9".
            int diff = part(pa, i) - part(pb, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // Non-digits are stripped first, so "2-beta" reads as 2. A part with no digits, or one
            // too long for an int, reads as 0.
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
