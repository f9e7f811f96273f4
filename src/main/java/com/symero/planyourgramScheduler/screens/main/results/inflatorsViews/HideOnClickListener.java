/*
 * Click handler that hides a post preview's viewHider and containerDetails views, removing both
 * from layout.
 */
package com.symero.planyourgramScheduler.screens.main.results.inflatorsViews;

import android.view.View;

import app.databinding.PostPreviewBinding;

import kotlin.jvm.internal.Intrinsics;
public final class HideOnClickListener implements View.OnClickListener {

    public final int index;
    public final PostPreviewBinding holder;

    public HideOnClickListener(PostPreviewBinding postPreviewBinding, int i) {
        this.index = i;
        this.holder = postPreviewBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PostPreviewBinding postPreviewBinding = this.holder;
        // index is stored, but both branches run the same steps, so every index hides the same two
        // views.
        switch (i) {
            case 0:
                // Throws if the binding given to the constructor was null, before either view is
                // touched.
                Intrinsics.checkNotNullParameter(postPreviewBinding, "$this_with");
                postPreviewBinding.viewHider.setVisibility(View.GONE);
                postPreviewBinding.containerDetails.setVisibility(View.GONE);
                break;
            default:
                Intrinsics.checkNotNullParameter(postPreviewBinding, "$this_with");
                postPreviewBinding.viewHider.setVisibility(View.GONE);
                postPreviewBinding.containerDetails.setVisibility(View.GONE);
                break;
        }
    }
}
