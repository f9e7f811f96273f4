/*
 * Renders one social account row in the workspace list and sends its taps and toggles back to the
 * caller. createViewHolder inflates the row and gathers its child views into a StrategyItemBinding
 * held by an AccountViewHolder. Both a plain bind and a bind with an empty payload list go through
 * bindViewHolder$bindItem, which fills every view from an AccountItem. Non-empty payloads from
 * AccountItemDiffCallback refresh only the switch or the name typeface. The feature flags and
 * callbacks are fixed at construction, and each bind reads them through the holder's delegate
 * reference.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.data.model.user.UserAccountKt;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.FlowUtils;
import com.symero.planyourgramScheduler.utils.MediaUtils;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function2;
import app.databinding.StrategyItemBinding;


import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row delegate that accepts only AccountItem; its settings are final, so changing a flag or
 * callback requires a new delegate instance.
 */
public final class AccountAdapterDelegate extends ItemDelegate {

    public final Lifecycle lifecycle;
    /**
     * When false, the auto-post label, the on/off text and the switch stay GONE on every row,
     * whatever the account.
     */
    public final boolean autoPostEnabled;
    /**
     * When false, the disconnect text is hidden and emptied on every bind.
     */
    public final boolean disconnectEnabled;
    public final kotlin.jvm.functions.Function1 scope;
    public final Function2 onDisconnect;
    /**
     * Receives the account's accountId and the new checked value each time the switch reports a
     * change.
     */
    public final Function2 onAutoPostChanged;

    public AccountAdapterDelegate(
            Lifecycle lifecycle,
            boolean autoPostEnabled,
            boolean disconnectEnabled,
            kotlin.jvm.functions.Function1 scope,
            Function2 onDisconnect,
            Function2 onAutoPostChanged) {

        super();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;
        this.autoPostEnabled = autoPostEnabled;
        this.disconnectEnabled = disconnectEnabled;
        this.scope = scope;
        this.onDisconnect = onDisconnect;
        this.onAutoPostChanged = onAutoPostChanged;


    }

    @Override
    public int getViewType() {
        // The layout id doubles as the view type, which keeps it distinct from the header
        // delegate, which returns its own layout.
        return R.layout.list_item_user_account;
    }

    @Override
    public boolean isForItem(DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only AccountItem instances are routed here, which is what makes the unchecked casts in
        // both bind methods hold.
        return item instanceof AccountItem;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(
            LayoutInflater inflater,
            ViewGroup parent) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_user_account, parent, false);
        // The layout root must be a ConstraintLayout; any other root type fails here with
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id always holds the view currently being looked up, so a null result reports that view.
        // For example, if the layout lacks switchAutoPost, the third check fails and the message
        // names R.id.switchAutoPost.
        int id = R.id.image_view_platform;
        ImageView imageViewPlatform = (ImageView) app.ui.view.ViewFinder.findViewByIdRecursive(R.id.image_view_platform, view);
        if (imageViewPlatform != null) {
            id = R.id.image_view_user;
            ImageView imageViewUser = (ImageView) app.ui.view.ViewFinder.findViewByIdRecursive(R.id.image_view_user, view);
            if (imageViewUser != null) {
                id = R.id.switchAutoPost;
                SwitchCompat switchAutoPost = (SwitchCompat) app.ui.view.ViewFinder.findViewByIdRecursive(R.id.switchAutoPost, view);
                if (switchAutoPost != null) {
                    id = R.id.text_view_disconnect;
                    TextView textViewDisconnect = (TextView) app.ui.view.ViewFinder.findViewByIdRecursive(R.id.text_view_disconnect, view);
                    if (textViewDisconnect != null) {
                        id = R.id.text_view_name;
                        TextView textViewName = (TextView) app.ui.view.ViewFinder.findViewByIdRecursive(R.id.text_view_name, view);
                        if (textViewName != null) {
                            id = R.id.tvAutoPost;
                            TextView tvAutoPost = (TextView) app.ui.view.ViewFinder.findViewByIdRecursive(R.id.tvAutoPost, view);
                            if (tvAutoPost != null) {
                                id = R.id.tvOnOff;
                                TextView tvOnOff = (TextView) app.ui.view.ViewFinder.findViewByIdRecursive(R.id.tvOnOff, view);
                                if (tvOnOff != null) {
                                    // The root is passed as the container, and AccountViewHolder
                                    // takes its itemView from getContainerLayout().
                                    StrategyItemBinding binding = new StrategyItemBinding(constraintLayout, constraintLayout, imageViewPlatform, imageViewUser, switchAutoPost, textViewDisconnect, textViewName, tvAutoPost, tvOnOff, 12);
                                    return new AccountViewHolder(this, binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup fails; getResourceName turns the numeric id into a readable
        // resource name for the message.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));

        throw new NullPointerException(concat);

    }

    @Override
    public void bindViewHolder(
            RecyclerView.ViewHolder p2_2,
            DelegateItem delegateItem) {
        AccountViewHolder viewHolder = (AccountViewHolder) p2_2;
        AccountItem item = (AccountItem) delegateItem;
        bindViewHolder$bindItem(viewHolder, item);
    }

    @Override
    public void bindViewHolderWithPayloads(
            RecyclerView.ViewHolder p2_2,
            DelegateItem delegateItem,
            List list) {
        AccountViewHolder viewHolder = (AccountViewHolder)p2_2;
        AccountItem item = (AccountItem) delegateItem;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty list means a full rebind. Otherwise each payload refreshes only its own part of
        // the row, and payload types not checked here are ignored.
        if (!((Collection) list).isEmpty()) {
            for (Object payload : FlowUtils.asIterable((Iterable) list)) {
                if (payload instanceof CheckedStatePayload) {
                    // updateCheckedState also recolours and relabels the on/off text to match the
                    // new value.
                    viewHolder.updateCheckedState(item.canAutoPost);
                    continue;
                }
                // Bold marks the active account; this is the same view that a full bind fills with
                // the account name.
                if (payload instanceof TypefacePayload) {
                    ((TextView) viewHolder.binding.imgScheduledExpired).setTypeface(item.isActiveAccount ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                }
            }
        } else {
            bindViewHolder$bindItem(viewHolder, item);
        }
    }

    /**
     * Static, so both bind paths can share it; the delegate comes from the holder rather than from
     * this. The touch and checked listeners are replaced on every call, so a recycled row does not
     * keep the previous account's handlers.
     */
    public static void bindViewHolder$bindItem(AccountViewHolder viewHolder, AccountItem account) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(account, "item");
        AccountAdapterDelegate adapterDelegate = viewHolder.delegate;
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // The row and disconnect click handlers capture this account, so they act on the item from
        // the latest full bind; a payload-only update does not rebind them.
        ViewExtensionsKt.launchClicks(itemView, 0L, adapterDelegate.lifecycle, androidx.lifecycle.Lifecycle.State.RESUMED, (clicked, continuation) -> new AccountScopeInvoke(adapterDelegate, account).invoke(clicked, continuation));
        TextView textViewDisconnect = (TextView) viewHolder.binding.imgScheduled;
        Intrinsics.checkNotNullExpressionValue(textViewDisconnect, "textViewDisconnect");
        ViewExtensionsKt.launchClicks(textViewDisconnect, 0L, adapterDelegate.lifecycle, androidx.lifecycle.Lifecycle.State.RESUMED, (clicked, continuation) -> new AccountDisconnectInvoke(adapterDelegate, account).invoke(clicked, continuation));
        SwitchCompat switchAutoPost = (SwitchCompat) viewHolder.binding.imgPinned;
        Intrinsics.checkNotNullExpressionValue(switchAutoPost, "switchAutoPost");
        String platform = account.platform;
        // Exact string match: only "IG_PERSONAL" blocks the switch, and a null platform counts as
        // not personal. Passing null for other accounts removes any blocking listener the row kept
        // from a personal account.
        boolean isPersonal = Intrinsics.areEqual(platform, "IG_PERSONAL");

        // A personal Instagram account cannot auto-post: touching its switch explains why and leaves it as it is.
        switchAutoPost.setOnTouchListener(!isPersonal ? null : (touched, event) -> {
            // The listener returns true for every event, so the switch never receives the gesture
            // and keeps its state. The toast shows once per gesture, on ACTION_UP.
            if (event.getActionMasked() == android.view.MotionEvent.ACTION_UP) new AccountAutoPostToast(viewHolder).invoke();
            return true;
        });

        Integer num = account.platformIconRes;


        ImageView imageViewPlatform = (ImageView) viewHolder.binding.tvPinned;
        // A null platform or an unmapped one gives no icon, so the view is hidden instead of
        // keeping a recycled row's icon.
        if (num == null) {
            Intrinsics.checkNotNullExpressionValue(imageViewPlatform, "imageViewPlatform");
            ViewExtensionsKt.hide(imageViewPlatform);
        } else {
            Intrinsics.checkNotNullExpressionValue(imageViewPlatform, "imageViewPlatform");
            ViewExtensionsKt.show(imageViewPlatform);
            imageViewPlatform.setImageResource((num).intValue());
        }
        ImageView imageViewUser = (ImageView) viewHolder.binding.txtStrategy;
        Intrinsics.checkNotNullExpressionValue(imageViewUser, "imageViewUser");
        String imageUrl = account.imageUrl;
        // A null imageUrl is passed on as an empty string.
        MediaUtils.loadUserAvatar(imageViewUser, imageUrl != null ? imageUrl : "");
        TextView textViewName = (TextView) viewHolder.binding.imgScheduledExpired;
        textViewName.setText(AppUtils.INSTANCE.formatHandle(account.accountName, platform));
        TextView disconnectView = (TextView) viewHolder.binding.imgScheduled;
        Intrinsics.checkNotNullExpressionValue(disconnectView, "textViewDisconnect");
        boolean canEdit = account.canEdit;
        // 0 is VISIBLE and 8 is GONE; only editable accounts with disconnect on show the disconnect text.
        disconnectView.setVisibility(canEdit && adapterDelegate.disconnectEnabled ? View.VISIBLE : View.GONE);
        // With disconnect off, the text is also cleared.
        if (!adapterDelegate.disconnectEnabled) {
            disconnectView.setText("");
        }
        // Auto-post controls are only shown for editable Instagram accounts
        boolean canUseAutoPost = adapterDelegate.autoPostEnabled && UserAccountKt.isInstagram(platform) && canEdit;
        TextView tvOnOff = (TextView) viewHolder.binding.selectedStateView;
        Intrinsics.checkNotNullExpressionValue(tvOnOff, "tvOnOff");
        tvOnOff.setVisibility(canUseAutoPost ? View.VISIBLE : View.GONE);
        switchAutoPost.setVisibility(canUseAutoPost ? View.VISIBLE : View.GONE);
        TextView tvAutoPost = (TextView) viewHolder.binding.evriNiaLayout;
        Intrinsics.checkNotNullExpressionValue(tvAutoPost, "tvAutoPost");
        tvAutoPost.setVisibility(canUseAutoPost ? View.VISIBLE : View.GONE);
        Context context = viewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // This label colour is set on every bind regardless of the switch; updateCheckedState
        // recolours only the on/off text.
        tvAutoPost.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        // The checked state is applied before this account's listener is attached, so the initial
        // value is not reported as a toggle for this account.
        viewHolder.updateCheckedState(account.canAutoPost);
        AccountAdapterDelegate accountAdapterDelegate = viewHolder.delegate;
        // From here on, each toggle updates the on/off text and is forwarded to onAutoPostChanged.
        switchAutoPost.setOnCheckedChangeListener(new AccountCheckedChangeListener(viewHolder, accountAdapterDelegate, account));
        TextView textViewClickable = (TextView) viewHolder.binding.imgScheduledExpired;
        // Same typeface rule as the TypefacePayload path, so a full bind and a payload update
        // agree.
        textViewClickable.setTypeface(account.isActiveAccount ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

}
