package com.symero.planyourgramScheduler.asyncTask;

import android.app.Activity;
import android.content.Context;

import com.symero.planyourgramScheduler.dataBase.DataBaseOperations;
import com.symero.planyourgramScheduler.dataHolder.ImageItem;

/**
 * Asks the scheduler server's {@code check_file} whether a carousel item's media file is stored there (absent from the tree; written
 * from its callers, which run it with the URL and the item) and keeps the item's "on server" flag as answered.
 */
public class HttpAsyncTaskToCheckCarouselMediaExistanceSingleImage extends CheckMediaExistenceTask {
    public HttpAsyncTaskToCheckCarouselMediaExistanceSingleImage(Activity activity, Context context) {
        super(activity, context);
    }

    @Override
    protected void keep(DataBaseOperations dbo, ImageItem item) {
        dbo.saveDataInCarouselTable(dbo, context, item);
    }
}
