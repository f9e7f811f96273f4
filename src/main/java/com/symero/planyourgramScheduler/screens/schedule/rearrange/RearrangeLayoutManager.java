/*
 * Lays out the rearrange list in one horizontal row and asks RecyclerView to lay out items over an
 * extra 1536 dp beyond the visible area, so nearby off-screen items are bound before they scroll
 * in.
 */
package com.symero.planyourgramScheduler.screens.schedule.rearrange;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.utils.AppUtils;

public final class RearrangeLayoutManager extends LinearLayoutManager {
    public RearrangeLayoutManager(Context context) {
        // 0 is LinearLayoutManager.HORIZONTAL, and false keeps the first item at the start edge.
        super(context, 0, false);
    }

    @Override 
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        return (int) AppUtils.INSTANCE.dpToPixels(1536.0f);
    }
}
