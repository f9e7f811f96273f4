/*
 * Shows listed Drive entries in a RecyclerView, one item_drive row per DriveFileItem. addItems
 * appends fetched batches and clearItems empties the list; each is followed by a full refresh.
 * onBindViewHolder gives each row its click handling with the item and the shared callback, and
 * shows the name. It then picks the icon by MIME type: a folder placeholder, an image thumbnail, a
 * video thumbnail with an optional duration, or a generic file icon.
 */
package com.symero.planyourgramScheduler.screens.googleDrive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DriveFilesAdapter extends RecyclerView.Adapter {
   public final DriveFilesClickCallback callback;
   /**
    * clearItems replaces this list instead of clearing it, so a reference taken earlier keeps the
    * old entries.
    */
   public ArrayList items;

   public DriveFilesAdapter(DriveFilesClickCallback callback) {
      this.callback = callback;
      this.items = new ArrayList();
   }

   public final void clearItems(List list) {
      this.items = new ArrayList();
      this.notifyDataSetChanged();
   }

   /** Appends a batch of fetched files to the list. */
   public final void addItems(List list) {
      this.items.addAll(list);
      this.notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder creates only DriveFileViewHolder rows.
      DriveFileViewHolder fileViewHolder = (DriveFileViewHolder) holder;
      Intrinsics.checkNotNullParameter(fileViewHolder, "fileViewHolder");
      DriveFileItem item = (DriveFileItem) this.items.get(position);
      Intrinsics.checkNotNullParameter(item, "item");
      DriveFilesClickCallback callback = this.callback;
      Intrinsics.checkNotNullParameter(callback, "callback1");
      fileViewHolder.itemView.setOnClickListener(new com.google.android.material.snackbar.a(24, item, callback));
      fileViewHolder.titleView.setText(item.fileName);
      TextView durationView = fileViewHolder.durationView;
      // The duration is hidden first because rows are reused, and only a video with a known
      // duration makes it visible again.
      durationView.setVisibility(View.GONE);
      ImageView iconView = fileViewHolder.iconView;
      // Folders use an empty model instead of a thumbnail link. Types that are not folder, image
      // or video show the generic file icon.
      if (Intrinsics.areEqual(item.mimeType, "application/vnd.google-apps.folder")) {
         Glide.with(iconView.getContext()).load("").centerCrop()
               .placeholder(R.drawable.folder).into(iconView);
      } else if (item.mimeType != null && StringsKt.startsWith(item.mimeType, "image/", false)) {
         Glide.with(iconView.getContext()).load(item.thumbnailLink).centerCrop()
               .placeholder(R.drawable.file_icon).into(iconView);
      } else if (item.mimeType != null && StringsKt.startsWith(item.mimeType, "video/", false)) {
         Number durationMillis = item.durationMillis;
         if (durationMillis != null) {
            long totalMillis = durationMillis.longValue();
            durationView.setVisibility(View.VISIBLE);
            // Integer division drops partial seconds. For example, 3,725,500 ms gives 3725 s,
            // which is hours 1, minutes 2 and seconds 5.
            long totalSeconds = totalMillis / (long)1000;
            long hours = totalSeconds / (long)3600;
            long minutes = totalSeconds / (long)60 % (long)60;
            long seconds = totalSeconds % (long)60;
            // Hours are shown only for an hour or more. For example, 125,000 ms gives a two-part
            // label with minutes 2 and seconds 5.
            if (hours > 0L) {
               durationView.setText(fileViewHolder.padTwoDigits(hours) + ":" + fileViewHolder.padTwoDigits(minutes) + ":" + fileViewHolder.padTwoDigits(seconds));
            } else {
               durationView.setText(fileViewHolder.padTwoDigits(minutes) + ":" + fileViewHolder.padTwoDigits(seconds));
            }
         }

         // Videos load their thumbnail whether or not a duration was known.
         Glide.with(iconView.getContext()).load(item.thumbnailLink).centerCrop()
               .placeholder(R.drawable.ic_video_file).into(iconView);
      } else {
         Glide.with(iconView.getContext()).load("").centerCrop()
               .placeholder(R.drawable.file_icon).into(iconView);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
      // attachToRoot is false, so the RecyclerView adds the row itself.
      View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_drive, viewGroup, false);
      Intrinsics.checkNotNull(view);
      return new DriveFileViewHolder(view);
   }
}
