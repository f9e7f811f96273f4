/*
 * Click handler shared by the two tap targets of a caption history row, chosen by action. Action
 * 0, on the copy button, records an analytics copy event tagged ai-caption-history, shows a
 * snackbar on the fragment's root and puts the caption on the clipboard. Any other action, passed
 * as 1 for the whole row, asks the fragment to select the row's item by its id.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.android.snackbar.SnackbarKt;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment;
import com.symero.planyourgramScheduler.statistics.mixpanel.MixpanelHelper;
import com.symero.planyourgramScheduler.utils.AppUtils;

import app.captions.CaptionHistoryItem;
import kotlin.jvm.internal.Intrinsics;


public final class CaptionClickListener implements View.OnClickListener {
    public final int action;
    public final CaptionHistoryViewHolder viewHolder;
    /**
     * Captured at bind time; only a full bind in the adapter replaces the listeners with ones that
     * hold a newer item.
     */
    public final CaptionHistoryItem item;

    public CaptionClickListener(CaptionHistoryViewHolder viewHolder, CaptionHistoryItem item, int action) {
        this.action = action;
        this.viewHolder = viewHolder;
        this.item = item;
    }
    public final void onClick(View view) {
        int action = this.action;
        CaptionHistoryItem item = this.item;
        CaptionHistoryViewHolder viewHolder = this.viewHolder;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The holder's callback must be a CaptionHistoryFragment, or this cast throws
                // ClassCastException; the select branch casts the same way.
                CaptionHistoryFragment fragment = (CaptionHistoryFragment) viewHolder.callback;
                fragment.getClass();
                String caption = item.caption;
                Intrinsics.checkNotNullParameter(caption, "caption");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                MixpanelHelper.trackAiCaptionCopied(context, null, "ai-caption-history");

                FrameLayout root = fragment.getBinding().rootView;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                SnackbarKt.showSnackbar(R.string.caption_has_been_copied_to_clipboard, root);

                // The clipboard copy runs after the snackbar is shown; both steps need the
                // fragment to be attached, because requireContext throws otherwise.
                Context clipboardContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(clipboardContext, "requireContext(...)");
                AppUtils.INSTANCE.copyToClipboard(clipboardContext, caption);
                return;
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                ((CaptionHistoryFragment) viewHolder.callback).selectCaption(item.itemId);
                return;
        }
    }
}
