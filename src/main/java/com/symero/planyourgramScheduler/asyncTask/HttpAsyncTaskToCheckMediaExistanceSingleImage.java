package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.content.Context;

/**
 * Asks the scheduler server's {@code check_file} whether a planned post's or story's media file is stored there (absent from the tree; written
 * from its callers, which run it with the URL and the item) and keeps the item's "on server" flag as answered.
 */
public class HttpAsyncTaskToCheckMediaExistanceSingleImage extends CheckMediaExistenceTask {
    public HttpAsyncTaskToCheckMediaExistanceSingleImage(String fromStoryActivity, Activity activity, Context context, boolean refreshGrid) {
        super(activity, context);
    }
}
