/*
 * Fills a RecyclerView with one row per WorkspaceUser in accounts: onCreateViewHolder inflates the
 * row and wraps its avatar, name and platform views in a StoryCountBinding, and onBindViewHolder
 * fills those views for one position. selectedId decides which row's name is bold, and a row click
 * reports the user to itemClick and onSelectionChanged, either of which may be null. Every view
 * property is set on each bind, so a recycled row keeps nothing from the user it showed before.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import kotlin.jvm.functions.Function1;

import app.databinding.StoryCountBinding;


import java.util.ArrayList;
import java.util.List;

import app.workspace.WorkspaceUser;
import kotlin.jvm.internal.Intrinsics;

public final class ShareAccountAdapter extends RecyclerView.Adapter {
   /**
    * Set after construction; while it is null, clicks skip it.
    */
   public Function1 onSelectionChanged;
   /**
    * Elements are cast to WorkspaceUser on bind, so any other type throws ClassCastException.
    */
   public final List accounts;
   public final Function1 itemClick;
   /**
    * Compared with each user's id; a user whose id is null never matches.
    */
   public int selectedId;

   public ShareAccountAdapter(ArrayList accounts, Context context, Function1 itemClick, int selectedId) {
      super();
      this.accounts = accounts;
      this.itemClick = itemClick;
      this.selectedId = selectedId;
   }

   @Override
   public final int getItemCount() {
      return accounts.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ShareAccountViewHolder holder = (ShareAccountViewHolder) viewHolder;
      // holder.adapter is the adapter that created the holder, and its accounts, selectedId and
      // callbacks are the ones read here.
      ShareAccountAdapter adapter = holder.adapter;
      WorkspaceUser user = (WorkspaceUser) adapter.accounts.get(position);
      View itemView = holder.itemView;
      StoryCountBinding binding = holder.binding;
      ImageView imageViewUser = (ImageView) binding.tvEvriNia;
      String imageUrl = user.imageUrl;
      MediaUtils.loadImageCached(imageViewUser, imageUrl == null ? "" : imageUrl);
      // The name is bold only when id equals selectedId and isEditor is not Boolean.FALSE: with
      // selectedId 7, a user with id 7 and isEditor null or true is bold, while isEditor false
      // gives plain text.
      int selected = adapter.selectedId;
      Integer id = user.id;
      Typeface typeface;
      // the selected account is shown in bold unless it is explicitly inactive
      if (id != null && id.intValue() == selected) {
         if (!Intrinsics.areEqual(user.isEditor, Boolean.FALSE)) {
            typeface = Typeface.DEFAULT_BOLD;
         } else {
            typeface = Typeface.DEFAULT;
         }
      } else {
         typeface = Typeface.DEFAULT;
      }
      TextView textViewName = binding.tvMessagesCount;
      // The typeface is set on every branch so a reused row does not keep a previous user's bold
      // name.
      textViewName.setTypeface(typeface);
      String platform = user.platform;
      textViewName.setText(user.name);
      // Clicking a row passes the user's Instagram id (empty when missing) to itemClick and the
      // bound user to onSelectionChanged.
      itemView.setOnClickListener(v -> {
         if (adapter.itemClick != null) {
            adapter.itemClick.invoke(user.instagramId == null ? "" : user.instagramId);
         }
         if (adapter.onSelectionChanged != null) {
            adapter.onSelectionChanged.invoke(user);
         }
      });
      Integer platformIcon;
      // A Java switch on a null String throws NullPointerException, hence this check.
      if (platform != null) {
         // Both Instagram codes share one icon, as do both LinkedIn codes; any unlisted code gets
         // no badge.
         switch (platform) {
            case "IG_PERSONAL":
               platformIcon = R.drawable.ic_insta_rounded;
               break;
            case "TIKTOK":
               platformIcon = R.drawable.ic_tiktok_rounded;
               break;
            case "PINTEREST":
               platformIcon = R.drawable.ic_pinterest_rounded;
               break;
            case "LINKEDIN_PAGES":
               platformIcon = R.drawable.ic_linkedin_rounded;
               break;
            case "YOUTUBE":
               platformIcon = R.drawable.ic_youtube_rounded;
               break;
            case "FB":
               platformIcon = R.drawable.ic_facebook_rounded;
               break;
            case "IG_BUSINESS":
               platformIcon = R.drawable.ic_insta_rounded;
               break;
            case "LINKEDIN_PERSONAL":
               platformIcon = R.drawable.ic_linkedin_rounded;
               break;
            default:
               platformIcon = null;
               break;
         }
      } else {
         platformIcon = null;
      }
      // GONE hides the badge and frees its space when no icon matches, and VISIBLE restores it for
      // a reused row.
      View imageViewPlatform = binding.tvMessagesUnread;
      if (platformIcon == null) {
         ((ImageView) imageViewPlatform).setVisibility(View.GONE);
      } else {
         ImageView platformView = (ImageView) imageViewPlatform;
         platformView.setVisibility(View.VISIBLE);
         platformView.setImageResource(platformIcon);
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is ignored, so every row uses the same layout; the inflated root must be a
      // ConstraintLayout or the cast throws.
      View view = com.bumptech.glide.c_2.l(parent).inflate(R.layout.list_item_account_share, parent, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      // missingId names the view looked up next, so a failed lookup makes the exception name the
      // first missing id: if image_view_user is absent, the message ends with that id's resource
      // name.
      int missingId = R.id.image_view_platform;
      ImageView imageViewPlatform = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_platform);
      if (imageViewPlatform != null) {
         missingId = R.id.image_view_user;
         ImageView imageViewUser = (ImageView) ViewBindings.findChildViewById(view, R.id.image_view_user);
         if (imageViewUser != null) {
            missingId = R.id.text_view_name;
            TextView textViewName = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_name);
            if (textViewName != null) {
               StoryCountBinding binding = new StoryCountBinding(layout, layout, imageViewPlatform, imageViewUser, textViewName, 9);
               return new ShareAccountViewHolder(this, binding);
            }
         }
      }
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }
}
