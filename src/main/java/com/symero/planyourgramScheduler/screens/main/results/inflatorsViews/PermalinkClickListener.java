/*
 * Click handler that opens the permalink of a post's media through AppUtils.openUrl, using the
 * context of the post preview's root view.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.content.Context;
import android.view.View;

import com.symero.planyourgramScheduler.data.model.result.PostHistoryMedia;
import com.symero.planyourgramScheduler.utils.AppUtils;

import app.databinding.PostPreviewBinding;

import kotlin.jvm.internal.Intrinsics;
public final class PermalinkClickListener implements View.OnClickListener {

    public final PostHistoryMedia media;
    public final PostPreviewBinding holder;
    public final int index;

    public PermalinkClickListener(PostHistoryMedia media, PostPreviewBinding holder, int index) {
        this.index = index;
        this.media = media;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        PostPreviewBinding postPreviewBinding = this.holder;
        PostHistoryMedia media = this.media;
        // Both branches run the same steps, so index does not change what a click does.
        switch (index) {
            case 0:
                // Each check throws if the matching constructor argument was null, before the
                // permalink is read.
                Intrinsics.checkNotNullParameter(media, "$media");
                Intrinsics.checkNotNullParameter(postPreviewBinding, "$this_with");
                String permalink = media.getPermalink();
                // A media item without a permalink ignores the click and opens nothing.
                if (permalink != null) {
                    // The context is taken from the root view at click time, not kept from
                    // construction.
                    Context context = postPreviewBinding.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    AppUtils.INSTANCE.openUrl(context, permalink);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(media, "$media");
                Intrinsics.checkNotNullParameter(postPreviewBinding, "$this_with");
                String linkToOpen = media.getPermalink();
                if (linkToOpen != null) {
                    Context linkContext = postPreviewBinding.root.getContext();
                    Intrinsics.checkNotNullExpressionValue(linkContext, "getContext(...)");
                    AppUtils.INSTANCE.openUrl(linkContext, linkToOpen);
                }
                break;
        }
    }
}
