/*
 * Renders a row inviting the user to connect an account for one platform. createViewHolder finds
 * the platform icon, user image and title views and wraps them, with this delegate, in an
 * EmptyAccountViewHolder. bindViewHolder reaches the lifecycle through the holder's delegate
 * reference, makes the whole row clickable with State.RESUMED passed to launchClicks, shows or
 * hides the platform icon, and picks a title from the platform code.
 */
package com.symero.planyourgramScheduler.screens.workspace.delegates;

import androidx.lifecycle.Lifecycle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.widget.ViewExtensionsKt;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;
import com.symero.planyourgramScheduler.utils.rv.delegate.ItemDelegate;

import app.databinding.StoryCountBinding;
import kotlin.jvm.internal.Intrinsics;


public final class EmptyAccountAdapterDelegate extends ItemDelegate {
    /**
     * Passed to launchClicks with State.RESUMED for every bound row.
     */
    public final Lifecycle lifecycle;
    /**
     * Three-argument callback; unlike lifecycle it is not null-checked.
     */
    public final kotlin.jvm.functions.Function3 onClick;

    public EmptyAccountAdapterDelegate(Lifecycle lifecycle, kotlin.jvm.functions.Function3 onClick) {
        super();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.lifecycle = lifecycle;
        this.onClick = onClick;
    }

    @Override
    public final int getViewType() {
        return R.layout.list_item_user_empty;
    }

    @Override
    public final boolean isForItem(DelegateItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof EmptyAccountItem;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder viewHolder, DelegateItem item) {
        EmptyAccountViewHolder realViewHolder = (EmptyAccountViewHolder)viewHolder;
        EmptyAccountItem userItem = (EmptyAccountItem)item;
        Intrinsics.checkNotNullParameter(realViewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(userItem, "item");
        View itemView = realViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        EmptyAccountAdapterDelegate adapterDelegate = realViewHolder.adapterDelegate;
        // Each bind registers a handler on the whole item view that hands the item, this delegate
        // and the holder to EmptyAccountInvoke with the click value and continuation.
        ViewExtensionsKt.launchClicks(itemView, 0L, adapterDelegate.lifecycle, androidx.lifecycle.Lifecycle.State.RESUMED, (clicked, continuation) -> new EmptyAccountInvoke(userItem, adapterDelegate, realViewHolder).invoke(clicked, continuation)); //click listen for entire view
        StoryCountBinding binding = realViewHolder.binding;
        Integer platformIcon = userItem.platformIconRes;
        // platformIconRes is null for platform codes EmptyAccountItem does not recognise; both
        // branches set visibility explicitly because a reused holder may carry the other state,
        // e.g. "TIKTOK" shows its icon while an unknown code hides it.
        if(platformIcon == null) {
            ImageView imageViewPlatform = (ImageView)binding.tvMessagesUnread;
            Intrinsics.checkNotNullExpressionValue(imageViewPlatform, "imageViewPlatform");
            ViewExtensionsKt.hide(imageViewPlatform);
        } else {
            ImageView platformView = (ImageView)binding.tvMessagesUnread;
            Intrinsics.checkNotNullExpressionValue(platformView, "imageViewPlatform");
            ViewExtensionsKt.show(platformView);
            ((ImageView)binding.tvMessagesUnread).setImageResource(platformIcon);
        }

        String title;
        // The platform was null-checked when the item was built, so switching on it does not
        // throw; a code without a case gets built text, e.g. "X" becomes "Connect A X Account".
        switch(userItem.platform) {
            case "FB":
                title = realViewHolder.itemView.getContext().getString(R.string.main_fragment_connect_facebook_account);
                break;
            case "IG_BUSINESS":
                title = realViewHolder.itemView.getContext().getString(R.string.main_fragment_connect_instagram_account);
                break;
            case "TIKTOK":
                title = realViewHolder.itemView.getContext().getString(R.string.main_fragment_connect_tiktok_account);
                break;
            case "YOUTUBE":
                title = realViewHolder.itemView.getContext().getString(R.string.main_fragment_connect_youtube_account);
                break;
            case "LINKEDIN_PAGES":
                title = realViewHolder.itemView.getContext().getString(R.string.main_fragment_connect_linkedin_account);
                break;
            case "PINTEREST":
                title = realViewHolder.itemView.getContext().getString(R.string.main_fragment_connect_pinterest_account);
                break;
            default:
                title = "Connect A " + userItem.platform + " Account";
        }

        Intrinsics.checkNotNull(title);
        binding.tvMessagesCount.setText(title);
    }

    /**
     * The inflater parameter is not used here.
     */
    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = com.bumptech.glide.c_2.l(parent);
        View view = layoutInflater.inflate(R.layout.list_item_user_empty, parent, false);
        // The root is cast to ConstraintLayout and passed twice to the binding, as its root and as
        // its layout.
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId advances before each lookup so the exception names the first absent view; e.g.
        // platform icon found but user image missing reports image_view_user.
        int missingId = R.id.image_view_platform;
        ImageView platformView = (ImageView)app.ui.view.ViewFinder.findViewByIdRecursive(R.id.image_view_platform, view);
        if(platformView != null) {
            missingId = R.id.image_view_user;
            AppCompatImageView iconUser = (AppCompatImageView)app.ui.view.ViewFinder.findViewByIdRecursive(R.id.image_view_user, view);
            if(iconUser != null) {
                missingId = R.id.text_view_title;
                TextView titleView = (TextView)app.ui.view.ViewFinder.findViewByIdRecursive(R.id.text_view_title, view);
                if(titleView != null) {
                    StoryCountBinding binding = new StoryCountBinding(layout, layout, platformView, iconUser, titleView, 12);
                    return new EmptyAccountViewHolder(this, binding);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
