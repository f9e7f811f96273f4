/*
 * Adapter delegate that turns MessageApprove items into approval rows in a RecyclerView. isForItem
 * claims MessageApprove items, createViewHolder inflates the approval layout, looks up three child
 * views and wraps them in an AccountItemBinding inside an ApprovalMessageViewHolder. Binding runs
 * bindItem for a full pass, or calls only the holder's bindStatus when REBIND payloads arrive. The
 * ContainerType given at construction is handed to every holder it creates, which uses it to word
 * the status line.
 */
package app.evrinia;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.sensor.ApprovalMessagePayloads;

import app.ui.view.AppUtils;

import collections.CollectionUtils;

import com.bumptech.glide.c_2;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.databinding.AccountItemBinding;

import java.util.List;

import kotlin.text.StringsKt;

import messages.MessageApprove;
import kotlin.jvm.internal.Intrinsics;

public final class ApprovalMessageDelegate extends ItemDelegate {

    /**
     * Passed unchanged to each holder created here; it picks which content-type word (post, story
     * or reel) fills the status text.
     */
    public final ContainerType containerType;

    /**
     * A null type is rejected at once by checkNotNullParameter, so holders never receive null.
     */
    public ApprovalMessageDelegate(ContainerType containerType) {
        super();
        Intrinsics.checkNotNullParameter(containerType, "containerType");
        this.containerType = containerType;
    }

    /**
     * Full bind: dims or restores three views, tints the initials background, then draws the
     * status through bindStatus. It is static and reads everything from the holder and item it is
     * given.
     */
    public static void bindItem(ApprovalMessageViewHolder approvalMessageViewHolder, MessageApprove messageApprove) {
        Intrinsics.checkNotNullParameter(approvalMessageViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(messageApprove, "item");
        // Messages with a local id are drawn dimmed
        boolean isLocal = StringsKt.contains(messageApprove.id, "local_container_message", false);
        View[] views = {approvalMessageViewHolder.binding.nameText, approvalMessageViewHolder.binding.connectText, approvalMessageViewHolder.binding.avatarIcon};
        for (View view : CollectionUtils.listOf(views)) {

            // Alpha is set in both cases, not only for local messages, because holders are
            // recycled and would otherwise keep 0.3 from an earlier local row.
            view.setAlpha(isLocal ? 0.3f : 1.0f);

        }
        // Color.parseColor throws IllegalArgumentException when avatarColorRes is not a colour
        // string it can read, so a bad value fails the whole bind.
        ColorStateList avatarTint = ColorStateList.valueOf(Color.parseColor(messageApprove.avatarColorRes));
        approvalMessageViewHolder.binding.nameText.setBackgroundTintList(avatarTint);
        approvalMessageViewHolder.bindStatus(messageApprove);
    }

    @Override
    public final int getViewType() {
        // The layout resource id doubles as the view type, matching the layout createViewHolder
        // inflates.
        return R.layout.view_holder_approval_message_team_collab;
    }

    @Override
    public final boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        return delegateItem instanceof MessageApprove;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        bindItem((ApprovalMessageViewHolder) viewHolder, (MessageApprove) delegateItem);

    }

    /**
     * Partial bind: an empty payload list means a full bindItem. Otherwise only REBIND payloads
     * act, each calling bindStatus, so alpha and tint stay as the last full bind left them. Other
     * payload values are ignored.
     */
    @Override
    public final void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem, List list) {
        ApprovalMessageViewHolder approvalMessageViewHolder = (ApprovalMessageViewHolder) viewHolder;

        MessageApprove messageApprove = (MessageApprove) delegateItem;
        Intrinsics.checkNotNullParameter(approvalMessageViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(messageApprove, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (!list.isEmpty()) {
            for (Object next : FlowUtils.unpackPayloads(list)) {
                Object payload = next;
                if (Intrinsics.areEqual(payload, ApprovalMessagePayloads.REBIND)) {
                    approvalMessageViewHolder.bindStatus(messageApprove);
                }
            }
        } else {
            bindItem(approvalMessageViewHolder, messageApprove);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View inflate = c_2.l(viewGroup).inflate(R.layout.view_holder_approval_message_team_collab, viewGroup, false);

        // missingId names the view being looked up. Lookups run in the order approve icon, author,
        // avatar and stop at the first absent one. Example: if tv_author is absent, missingId
        // becomes R.id.tv_author and the exception below names it.
        int missingId = R.id.iv_approve;
        AppCompatImageView approveIcon = (AppCompatImageView) AppUtils.findViewByIdRecursive(missingId, inflate);
        if (approveIcon != null) {
            int authorId = R.id.tv_author;
            TextView authorView = (TextView) AppUtils.findViewByIdRecursive(authorId, inflate);
            if (authorView != null) {
                int avatarId = R.id.tv_avatar;
                TextView avatarView = (TextView) AppUtils.findViewByIdRecursive(avatarId, inflate);
                if (avatarView != null) {
                    // The inflated root is cast straight to ConstraintLayout, so the layout's root
                    // has to be one.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    return new ApprovalMessageViewHolder(this.containerType, new AccountItemBinding(constraintLayout, approveIcon, authorView, avatarView, 1));
                }
                missingId = avatarId;
            } else {
                missingId = authorId;
            }
        }
        // Reached only after a failed lookup; the message carries the resource name of the first
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
