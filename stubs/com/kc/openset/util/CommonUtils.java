// Stand-in for the OSET ad SDK's com.kc.openset.util.CommonUtils (an SDK that cannot be had), with the two members
// NewsAdapter calls, written from its calls; not the SDK's code.
package com.kc.openset.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {

    /**
     * A feed date "yyyy-MM-dd HH:mm:ss" shown as "MM-dd HH:mm"; any other text is shown as it is, null as "".
     */
    public static String formatDate(String date) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /** Whether a package of that name is installed; false for a null or empty name. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
