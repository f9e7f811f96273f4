/*
 * Adapter delegate for MessageRegular rows in the team-collaboration message list. isForItem
 * claims MessageRegular items, and createViewHolder inflates the regular-message layout, checks
 * four child views and wraps them in a CardBinding inside a RegularMessageViewHolder. Binding
 * either runs bindItem in full or routes each payload to one of the holder's two partial binders.
 * The onMore callback given at construction is handed to every holder created.
 */
package app.evrinia;

import activity.ActivityCompanion;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.AppUtils;

import collections.CollectionUtils;

import com.bumptech.glide.c_2;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.databinding.CardBinding;

import fontprovider.FontProviderResolver;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.text.StringsKt;

import messages.MessageRegular;
import kotlin.jvm.internal.Intrinsics;

public final class RegularMessageDelegate extends ItemDelegate {

    /**
     * Not checked here. The holder's constructor rejects null, so a null callback fails on the
     * first createViewHolder.
     */
    public final Function2 onMore;

    public RegularMessageDelegate(Function2 onMore) {
        this.onMore = onMore;
    }

    /**
     * Full bind: sets visibility, enabled state and alpha for the local or non-local case and
     * tints the initials background. It then runs both partial binders, bindAuthor before
     * bindMessage.
     */
    public static void bindItem(RegularMessageViewHolder regularMessageViewHolder, MessageRegular messageRegular) {
        Intrinsics.checkNotNullParameter(regularMessageViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(messageRegular, "item");
        // Messages with a local id are drawn dimmed and cannot be opened
        boolean isLocal = StringsKt.contains(messageRegular.id, "local_container_message", false);
        // avatarView is shown only when isAuthor is true; otherwise it is GONE and takes no layout
        // space.
        regularMessageViewHolder.binding.avatarView.setVisibility(messageRegular.isAuthor ? View.VISIBLE : View.GONE);
        // A disabled view does not perform clicks, so the listener that bindMessage attaches to
        // this view stays inert for local messages.
        regularMessageViewHolder.binding.avatarView.setEnabled(!isLocal);
        TextView[] views = {regularMessageViewHolder.binding.timeView, regularMessageViewHolder.binding.detailView, regularMessageViewHolder.binding.nameView};
        for (TextView view : CollectionUtils.listOf(views)) {

            // Both branches set alpha because holders are recycled. Without the 1.0, a row bound
            // after a local message would stay faded.
            view.setAlpha(isLocal ? 0.3f : 1.0f);

        }
        // parseColor throws IllegalArgumentException for a colour string it cannot read.
        regularMessageViewHolder.binding.detailView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(messageRegular.avatarColorRes)));
        regularMessageViewHolder.bindAuthor(messageRegular);
        regularMessageViewHolder.bindMessage(messageRegular);
    }

    @Override
    public final int getViewType() {
        // The layout resource id doubles as the view type, matching what createViewHolder
        // inflates.
        return R.layout.view_holder_regular_message_team_collab;
    }

    @Override
    public final boolean isForItem(DelegateItem delegateItem) {
        Intrinsics.checkNotNullParameter(delegateItem, "item");
        return delegateItem instanceof MessageRegular;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem) {
        bindItem((RegularMessageViewHolder) viewHolder, (MessageRegular) delegateItem);

    }

    /**
     * Empty payloads mean a full bindItem. Otherwise CONTENT_CHANGED redraws only the initials and
     * the name-and-time line, and FOOTER_CHANGED redraws only the message body; visibility, alpha
     * and tint keep their values from the last full bind. A list holding both runs both binders,
     * in the order unpacked.
     */
    @Override
    public final void bindViewHolderWithPayloads(RecyclerView.ViewHolder viewHolder, DelegateItem delegateItem, List list) {
        RegularMessageViewHolder regularMessageViewHolder = (RegularMessageViewHolder) viewHolder;

        MessageRegular messageRegular = (MessageRegular) delegateItem;
        Intrinsics.checkNotNullParameter(regularMessageViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(messageRegular, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (!list.isEmpty()) {
            for (Object next : FlowUtils.unpackPayloads(list)) {
                Object payload = next;
                if (Intrinsics.areEqual(payload, FontProviderResolver.CONTENT_CHANGED)) {
                    regularMessageViewHolder.bindAuthor(messageRegular);
                } else if (Intrinsics.areEqual(payload, ActivityCompanion.FOOTER_CHANGED)) {
                    regularMessageViewHolder.bindMessage(messageRegular);
                }
            }
        } else {
            bindItem(regularMessageViewHolder, messageRegular);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches rows itself.
        View inflate = c_2.l(viewGroup).inflate(R.layout.view_holder_regular_message_team_collab, viewGroup, false);

        // Lookups run in the order more icon, author, avatar, message and stop at the first absent
        // one; missingId then names it for the exception. Example: a layout lacking tv_message
        // passes three lookups and throws naming tv_message.
        int missingId = R.id.iv_more;
        AppCompatImageView moreIcon = (AppCompatImageView) AppUtils.findViewByIdRecursive(missingId, inflate);
        if (moreIcon != null) {
            int authorId = R.id.tv_author;
            TextView authorView = (TextView) AppUtils.findViewByIdRecursive(authorId, inflate);
            if (authorView != null) {
                int avatarId = R.id.tv_avatar;
                TextView avatarView = (TextView) AppUtils.findViewByIdRecursive(avatarId, inflate);
                if (avatarView != null) {
                    int messageTextId = R.id.tv_message;
                    TextView messageView = (TextView) AppUtils.findViewByIdRecursive(messageTextId, inflate);
                    if (messageView != null) {
                        // The root is cast to ConstraintLayout, so a layout with any other root
                        // type fails here with ClassCastException.
                        return new RegularMessageViewHolder(this.onMore, new CardBinding((ConstraintLayout) inflate, moreIcon, authorView, avatarView, messageView));
                    }
                    missingId = messageTextId;
                } else {
                    missingId = avatarId;
                }
            } else {
                missingId = authorId;
            }
        }
        // Thrown only after a failed lookup, carrying that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
