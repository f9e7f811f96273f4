/*
 * Shows one card per workspace, and each card holds its own nested list of member rows.
 * onCreateViewHolder inflates the card, wraps its views in a binding and builds a
 * WorkspaceViewHolder. Full binds go through bindHolder, while binds that carry payloads update
 * only the name, member count, collapsed state or member list that the payload names. Items are
 * TeamItemModel values compared by the shared diffCallback. The callback and coroutine scope given
 * at construction are passed on to every view holder.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.SettingsTeamFragment;
import com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model.TeamItemModel;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateRegistry;
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter;

import adapterutils.AdapterUtilsKt;
import rensalix.DiffCallback;
import app.databinding.FacebookCrossPostBinding;
import payload.PayloadCollapsed;
import payload.PayloadMembers;
import payload.PayloadMembersCount;
import payload.PayloadWorkspaceName;
import app.ui.view.ViewFinder;
import ui.results.TipListAdapter;

import java.util.List;

import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class WorkspaceListAdapter extends TipListAdapter {

    /**
     * Scope handed to each view holder; it is not null-checked here, while the holder constructor
     * rejects null.
     */
    public final CoroutineScope lifecycleScope;
    /**
     * The fragment passed in, kept as WorkspaceActions and shared by all view holders.
     */
    public final WorkspaceActions callback;

    /**
     * Every instance compares list items with the one static diffCallback.
     */
    public WorkspaceListAdapter(SettingsTeamFragment callback, CoroutineScope lifecycleScope) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.lifecycleScope = lifecycleScope;
    }

    /**
     * Full bind. It attaches the holder's member adapter to the nested RecyclerView, sets a click
     * listener for the item at this position, then sets the name, count and collapse state and
     * diffs the members in. Called from the two-argument bind, and from the payload bind when no
     * payloads arrive.
     */
    public final void bindHolder(WorkspaceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item0 = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item0, "getItem(...)");
        TeamItemModel item = (TeamItemModel) item0;

        // The lazy adapter is created on its first getValue, so one adapter instance serves the
        // holder for its whole life across rebinds.
        Lazy lazy = holder.membersAdapter;
        ((RecyclerView) holder.binding.groupFacebook).setAdapter(
            (RecyclerDelegationAdapter) lazy.getValue());
        // The listener is rebuilt on every bind so that it captures the item shown now, not one
        // from an earlier position.
        holder.binding.errorText.setOnClickListener(new com.google.android.material.snackbar.a(7,
            holder, item));
        ((TextView) holder.binding.crossPostText).setText(
            FlowUtils.getContext(holder).getString(R.string.workspace_name, item.workspaceName));
        holder.setMembersCount(item.teamCount);
        // The collapsed flag is passed straight through; setExpanded hides the member list when it
        // is true.
        holder.setExpanded(item.isCollapsed);
        // Diffs the new member list against what the nested adapter shows, using the holder's
        // lazily created registry; the last argument is passed as null.
        AdapterUtilsKt.updateListWithDiff(
            (RecyclerDelegationAdapter) lazy.getValue(),
            item.members,
            (DelegateRegistry) holder.diffBuilder.getValue(),
            null
        );
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((WorkspaceViewHolder) viewHolder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View inflate = com.bumptech.glide.c_2.l(parent).inflate(R.layout.view_holder_settings_team, parent, false);
        // viewId always holds the id being looked up, so when a lookup returns null the exception
        // names that first missing view. For example, if rv_members is absent, the message ends
        // with its resource name and the later ids are never searched.
        int viewId = R.id.iv_expand;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findViewByIdRecursive(viewId, inflate);
        if (appCompatImageView != null) {
            viewId = R.id.rv_members;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewByIdRecursive(viewId, inflate);
            if (recyclerView != null) {
                viewId = R.id.tv_members_count;
                TextView textView = (TextView) ViewFinder.findViewByIdRecursive(viewId, inflate);
                if (textView != null) {
                    viewId = R.id.tv_workspace_name;
                    TextView textView1 = (TextView) ViewFinder.findViewByIdRecursive(viewId, inflate);
                    if (textView1 != null) {
                        viewId = R.id.view_team_divider;
                        View viewTeamDivider = ViewFinder.findViewByIdRecursive(viewId, inflate);
                        if (viewTeamDivider != null) {
                            viewId = R.id.view_top;
                            View viewTop = ViewFinder.findViewByIdRecursive(viewId, inflate);
                            if (viewTop != null) {
                                // Binding arguments in order: root, expand icon, members list,
                                // count text, name text, divider, top view.
                                FacebookCrossPostBinding facebookCrossPostBinding = new FacebookCrossPostBinding((ConstraintLayout) inflate, appCompatImageView, recyclerView, textView, textView1, viewTeamDivider, viewTop);
                                return new WorkspaceViewHolder(this.callback, this.lifecycleScope, facebookCrossPostBinding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        WorkspaceViewHolder holder = (WorkspaceViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Non-empty payloads mean a partial change. Each payload object updates only its own part
        // of the card, several payloads are applied in list order, and payloads of any other type
        // are skipped.
        if (!payloads.isEmpty()) {
            for (Object o : FlowUtils.toIterable(payloads)) {
                if (o instanceof PayloadWorkspaceName) {
                    ((TextView) holder.binding.crossPostText).setText(
                        FlowUtils.getContext(holder).getString(R.string.workspace_name,
                            ((PayloadWorkspaceName) o).workspaceName));
                } else if (o instanceof PayloadMembersCount) {
                    holder.setMembersCount(((PayloadMembersCount) o).membersCount);
                } else if (o instanceof PayloadCollapsed) {
                    holder.setExpanded(((PayloadCollapsed) o).isCollapsed);
                } else if (o instanceof PayloadMembers) {
                    AdapterUtilsKt.updateListWithDiff(
                        (RecyclerDelegationAdapter) holder.membersAdapter.getValue(),
                        ((PayloadMembers) o).members,
                        (DelegateRegistry) holder.diffBuilder.getValue(),
                        null
                    );
                }
            }
        } else {
            // No payloads means a full rebind, the same as the two-argument overload.
            bindHolder(holder, position);
        }
    }

    /**
     * One comparator instance shared by every adapter; static initialization runs before any
     * instance exists, so the constructor always sees it set.
     */
    public static final DiffCallback diffCallback = new DiffCallback(2);
}
