/*
 * Delegate that creates and binds the caption history rows of a delegate-based RecyclerView list,
 * matching items of type CaptionHistoryItem. A full bind fills the tone, caption, selection
 * background and a date-plus-time line, and wires the copy and select listeners. When DiffUtil
 * reports a selection change, the payload path updates only the background and leaves the rest of
 * the row as it was. View holders are built by inflating the row layout and looking up its four
 * child views by id, throwing if any is absent.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemCaptionHistoryBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.ai_caption.caption_genarator.caption_history.CaptionHistoryFragment;
import com.symero.planyourgramScheduler.utils.DateTimeUtils;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.captions.CaptionHistoryItem;

import java.util.List;
import java.util.TimeZone;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionHistoryAdapter extends ItemDelegate {
    /**
     * The fragment passed to the constructor, kept as its callback interface and handed to every
     * view holder this delegate creates.
     */
    public final CaptionHistoryCallback callback;

    public CaptionHistoryAdapter(CaptionHistoryFragment callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }
    /**
     * Shared by both bind paths; it resets every part of the row, so it must run whenever a holder
     * is reused for another item.
     */
    public static void bindItem(CaptionHistoryViewHolder viewHolder, CaptionHistoryItem item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        ListItemCaptionHistoryBinding binding = viewHolder.binding;
        binding.toneText.setText(item.tone);
        CaptionClickListener copyListener = new CaptionClickListener(viewHolder, item, 0);
        binding.copyButton.setOnClickListener(copyListener);
        CaptionClickListener selectListener = new CaptionClickListener(viewHolder, item, 1);
        binding.rootView.setOnClickListener(selectListener);

        String id = item.itemId;
        String caption = item.caption;
        // The caption is measured against the text view's width, so this work is posted to run
        // after the view is laid out rather than during binding.
        Runnable runnable = () -> CaptionHistoryViewHolder.applyResizableText(caption, binding, viewHolder, id);
        binding.captionText.post(runnable);

        // Uses the same two backgrounds as the payload path, so a full bind and a selection-only
        // update look the same.
        binding.rootView.setBackgroundResource(item.isSelected ? R.drawable.bg_social_ai_caption_selected : R.drawable.bg_social_starter_caption_unselected);
        String timezone = item.timezone;
        TimeZone timeZone = DateTimeUtils.getTimeZoneOrDefault(timezone);
        String date = item.dateCreated;

        // Date and time are formatted separately in the zone DateTimeUtils resolves from the
        // item's timezone string, then joined as the date, a space and the time.
        String dateStr = DateTimeUtils.reformatDate(date, "MMM, dd", timeZone);
        String timeStr = DateTimeUtils.reformatDate(date, "hh:mm a", DateTimeUtils.getTimeZoneOrDefault(timezone));

        SpannableStringBuilder spannable = new SpannableStringBuilder(dateStr.concat(" "));
        Context context = FlowUtils.getViewContext(viewHolder);
        Intrinsics.checkNotNullExpressionValue(context, "<get-viewContext>(...)");
        int color = ContextCompat.getColor(context, R.color.dark_gray);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // length marks where the time starts, so the dark gray span covers only the time and the
        // date keeps the view's own color. For example, a 7-character date plus the space gives a
        // start of 8.
        int length = spannable.length();
        spannable.append((CharSequence) timeStr);
        spannable.setSpan(colorSpan, length, spannable.length(), 17);
        binding.dateText.setText(spannable);
    }
    /**
     * Returns the row layout id as the view type, the same layout that createViewHolder inflates.
     */
    @Override
    public final int getViewType() {
        return R.layout.list_item_ai_caption_history;
    }
    @Override
    public final boolean isForItem(DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof CaptionHistoryItem;
    }
    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        bindItem((CaptionHistoryViewHolder) viewHolder, (CaptionHistoryItem) delegateItem);
    }
    /**
     * When payloads are present, only IsSelectedPayload entries are applied and the method returns
     * without a full bind; other payload types are ignored. An empty payload list falls back to
     * bindItem.
     */
    @Override
    public final void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem, List payloads) {
        CaptionHistoryViewHolder historyViewHolder = (CaptionHistoryViewHolder) viewHolder;
        CaptionHistoryItem historyItem = (CaptionHistoryItem) delegateItem;
        Intrinsics.checkNotNullParameter(historyViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(historyItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (!payloads.isEmpty()) {
            // Payloads are flattened first, and each IsSelectedPayload is applied in order, so the
            // last one wins.
            for (Object payload : FlowUtils.flatten((Iterable) payloads)) {
                if (payload instanceof IsSelectedPayload) {
                    boolean isSelected = ((IsSelectedPayload) payload).isSelected;
                    historyViewHolder.binding.rootView.setBackgroundResource(isSelected ? R.drawable.bg_social_ai_caption_selected : R.drawable.bg_social_starter_caption_unselected);
                }
            }
            return;
        }
        bindItem(historyViewHolder, historyItem);
    }
    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent; RecyclerView adds the row itself.
        View inflate = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_ai_caption_history, parent, false);
        // missingId tracks the last id looked up so the thrown message names the first view that is
        // missing.
        int missingId = R.id.iv_copy_caption;
        AppCompatImageView iv_copy_caption = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.iv_copy_caption);
        if (iv_copy_caption != null) {
            missingId = R.id.tv_caption;
            TextView tv_caption = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_caption);
            if (tv_caption != null) {
                missingId = R.id.tv_date;
                TextView tv_date = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_date);
                if (tv_date != null) {
                    missingId = R.id.tv_tone;
                    TextView tv_tone = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_tone);
                    if (tv_tone != null) {
                        // The layout's root view must be a ConstraintLayout; it becomes the
                        // binding's root view and the holder's item view.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        ListItemCaptionHistoryBinding viewBinding = new ListItemCaptionHistoryBinding(constraintLayout, iv_copy_caption, tv_caption, tv_date, tv_tone);
                        return new CaptionHistoryViewHolder(viewBinding, this.callback);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
