/*
 * Binds one Faq into a row: the title is set as plain text, the description is parsed from HTML,
 * and when a view lifecycle can be found for the row, clicks on the whole row toggle the
 * description through FaqDescriptionToggleKt.
 */
package com.symero.planyourgramScheduler.screens.plans.recycler;

import android.text.Spanned;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.symero.planyourgramScheduler.core.ktx.lifecycle.LifecycleExtensionsKt;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.screens.plans.model.Faq;

import app.view.binding.BindingViewHolder;

import app.databinding.FaqBaseBinding;

import androidx.core.text.HtmlCompat;
import kotlin.jvm.internal.Intrinsics;

public final class FaqItemViewHolder extends BindingViewHolder {

    public static final int ITEM_TYPE = 0;

    protected FaqItemViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(Object item) {
        // The cast comes before the null check, so a non-Faq item throws ClassCastException, while
        // a null item passes the cast and fails the check.
        Faq faq = (Faq) item;
        Intrinsics.checkNotNullParameter(faq, "item");
        FaqBaseBinding binding = (FaqBaseBinding) getBinding();
        binding.textTitle.setText(faq.getTitle());
        Spanned html = HtmlCompat.fromHtml(faq.getDescription(), 63);
        binding.textDescription.setText(html);
        Lifecycle lifecycle = LifecycleExtensionsKt.findViewLifecycle(this.itemView);
        // With no lifecycle found, no click handler is registered and the row cannot toggle for
        // this bind.
        if (lifecycle != null) {
            ViewExtensionsKt.launchClicks(this.itemView, 500L, lifecycle, Lifecycle.State.RESUMED, (clicked, continuation) -> {
                FaqDescriptionToggleKt.toggleDescription(this);
                return kotlin.Unit.INSTANCE;
            });
        }
    }
}
