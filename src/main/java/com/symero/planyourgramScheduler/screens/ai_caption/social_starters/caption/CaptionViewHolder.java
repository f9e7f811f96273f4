/*
 * Binds one social-starter caption row. Captions that are not free are drawn blurred, with their
 * actions dimmed to 20% opacity and disabled, while free ones are drawn plainly with enabled
 * actions; a row click goes to a PhotoClickListener built from the binding, this holder and the
 * item.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters.caption;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ListItemSocialStarterCaptionBinding;

import listeners.PhotoClickListener;

import model.CaptionItem;
import kotlin.jvm.internal.Intrinsics;

public final class CaptionViewHolder extends RecyclerView.ViewHolder {
    public final ListItemSocialStarterCaptionBinding binding;
    public final CaptionCallback callback;

    public CaptionViewHolder(ListItemSocialStarterCaptionBinding binding, CaptionCallback callback) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.binding = binding;
        this.callback = callback;
    }

    public static final int VIEW_TYPE = 0;

    public final void bind(CaptionItem item) {
        ListItemSocialStarterCaptionBinding binding = this.binding;
        // Null removes a blur that a locked item left on this recycled row.
        binding.tvCaption.getPaint().setMaskFilter(item.isFree() ? null : BlurFilters.blurFilter);
        binding.viewActions.setAlpha(item.isFree() ? 1f : .2f);
        binding.viewActions.setEnabled(item.isFree());
        binding.getRoot().setOnClickListener(new PhotoClickListener(binding, 1, this, item));
        // The filter sits on the Paint, which the view does not track, so this redraw is what
        // makes the change visible.
        binding.tvCaption.invalidate();
    }
}
