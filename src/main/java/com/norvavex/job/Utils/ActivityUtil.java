/*
 * Eager singleton whose one method finishes an activity only if it is non-null and not already
 * finishing, so a repeated call does nothing.
 */
package com.norvavex.job.Utils;

import android.app.Activity;

/**
 * Closes screens for the activities that call it.
 */
public class ActivityUtil {
    private static final ActivityUtil INSTANCE = new ActivityUtil();

    public static ActivityUtil getInstance() {
        return INSTANCE;
    }

    public void finishThisActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
