/*
 * Holds the views of one workspace card and applies its two derived displays: the expand icon
 * together with member list visibility, and the pluralized member count. The nested member adapter
 * and its diff registry are created lazily on first use and kept for the holder's life.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import app.databinding.FacebookCrossPostBinding;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceViewHolder extends RecyclerView.ViewHolder {

    public final WorkspaceActions callback;
    public final CoroutineScope lifecycleScope;
    public final FacebookCrossPostBinding binding;
    /**
     * Diff registry for the nested list, built from a shared singleton factory on its first
     * getValue.
     */
    public final Lazy diffBuilder;
    /**
     * Built from this holder on its first getValue. Mode NONE skips locking, so both lazies must
     * be read on one thread, as RecyclerView binding on the main thread does.
     */
    public final Lazy membersAdapter;

    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public WorkspaceViewHolder(WorkspaceActions callback, CoroutineScope lifecycleScope, FacebookCrossPostBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(lifecycleScope, "lifecycleScope");
        this.callback = callback;
        this.lifecycleScope = lifecycleScope;
        this.binding = binding;
        // Enables LayoutTransition's change-appearing and change-disappearing animations on the
        // root, so that showing or hiding the member list animates the card's resize.
        binding.getRoot().getLayoutTransition().enableTransitionType(0);
        binding.getRoot().getLayoutTransition().enableTransitionType(1);
        this.diffBuilder = LazyKt.lazy(LazyThreadSafetyMode.NONE, WorkspaceViewHolderDiffBuilder.INSTANCE);
        this.membersAdapter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WorkspaceViewHolderMembersAdapter(this));
    }

    /**
     * true shows the collapse icon and sets the member list to GONE; false shows the expand icon
     * and makes the list visible.
     */
    public final void setExpanded(boolean isCollapsed) {
        int iconRes;
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.binding.crossPostSwitch;
        if (isCollapsed) {
            iconRes = R.drawable.ic_arrow_collapse;
        } else {
            iconRes = R.drawable.ic_arrow_expand;
        }
        appCompatImageView.setImageResource(iconRes);
        RecyclerView recyclerView = (RecyclerView) this.binding.groupFacebook;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvMembers");
        recyclerView.setVisibility(isCollapsed ? View.GONE : View.VISIBLE);
    }

    /**
     * getQuantityString picks the plural form from membersCount and also formats the number in;
     * for example, 1 selects the singular entry and 3 the plural one, per the locale's rules.
     */
    public final void setMembersCount(int membersCount) {
        ((TextView) this.binding.infoIcon).setText(this.itemView.getResources().getQuantityString(R.plurals.settings_team_users_count, membersCount, Integer.valueOf(membersCount)));
    }
}
