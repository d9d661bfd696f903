package com.evdatia.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Opening an app's page in the app stores installed on the device.
 */
public class MarketUtil {

    /**
     * The market intent for the given package's details page.
     */
    public static Intent getIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The installed apps that handle the intent, kept only when their package is one of the
     * allowed ones.
     */
    public static List<ResolveInfo> getResolveInfos(Context context, Intent intent, String[] allowedPackages) {
        List<ResolveInfo> result = new ArrayList<>();
        List<String> allowed = Arrays.asList(allowedPackages);
        List<ResolveInfo> infos = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : infos) {
            if (allowed.contains(info.activityInfo.packageName)) {
                result.add(info);
            }
        }
        return result;
    }
}
