/*
 * Click listener for a story row that passes the StoryHistoryMedia it was built with to a
 * callback. Both handler values invoke the callback with that media. A null callback makes the
 * click do nothing.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.view.View;

import com.symero.planyourgramScheduler.data.model.result.StoryHistoryMedia;

import kotlin.jvm.functions.Function1;

public final class StoryItemClickListener implements View.OnClickListener {
    public final int handler;
    /**
     * Optional callback that receives the stored media as its single argument; its return value is
     * ignored.
     */
    public final Function1 item;
    public final StoryHistoryMedia adsBrandingDetail;

    public StoryItemClickListener(Function1 itemCallback, StoryHistoryMedia storyHistoryMedia, int i) {
        this.handler = i;
        this.item = itemCallback;
        this.adsBrandingDetail = storyHistoryMedia;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handler) {
            case 0:
                if (this.item != null) {
                    this.item.invoke(this.adsBrandingDetail);
                }
                return;
            default:
                {
                    int viewType = StoryResultViewHolder.VIEW_TYPE;
                    if (this.item != null) {
                        this.item.invoke(this.adsBrandingDetail);
                    }
                    return;
                }
        }
    }
}
