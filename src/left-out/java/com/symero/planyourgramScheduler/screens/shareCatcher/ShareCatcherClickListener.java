package com.symero.planyourgramScheduler.screens.shareCatcher;

import android.view.View;
import android.widget.Toast;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import kotlin.collections.t_2;

import java.util.ArrayList;
import java.util.List;

public final class ShareCatcherClickListener implements View.OnClickListener {
   public final int action;
   public final ShareCatcherActivity activity;

   /**
    * The action value selects the behaviour: 0 goes back, 1 opens existing posts, 2 schedules, any
    * other value proceeds unscheduled.
    */
   public ShareCatcherClickListener(ShareCatcherActivity activity, int i) {
      super();
      this.action = i;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      ShareCatcherActivity activity = this.activity;
      switch (action) {
         case 0:
            activity.onBackPressed();
            return;
         case 1: {
            // Any failed check makes the click do nothing, with no message shown.
            if (!activity.mediaPaths.isEmpty() && activity.hasSelectedAccounts() && !activity.isUploading()
                  && !activity.hasErrors() && activity.isMediaValid() && activity.isCaptionValid()
                  && activity.isFirstCommentValid() && activity.isScheduleValid()) {
               ArrayList items = null;
               List containers = activity.mediaContainers;
               if (containers != null) {
                  items = new ArrayList<>();
                  for (Object item : containers) {
                     MediaContainerWithMedia media = (MediaContainerWithMedia) item;
                     MediaContainer mediaContainer;
                     ContainerType containerType;
                     if (media != null && (mediaContainer = media.getMediaContainer()) != null) {
                        containerType = mediaContainer.getContainerType();
                     } else {
                        containerType = null;
                     }
                     // Only containers of the currently chosen type count, so items of other types
                     // produce the no-posts toast.
                     if (containerType == activity.containerType) {
                        items.add(item);
                     }
                  }
               }
               if (items == null || items.isEmpty()) {
                  Toast.makeText(activity, R.string.activity_share_catcher_no_posts_error, 0).show();
               } else if (activity.existingPostsEnabled) {
                  // With existing posts disabled, a non-empty match does nothing.
                  activity.openExistingPosts(true);
               }
            }
            return;
         }
         case 2:
            if (!activity.mediaPaths.isEmpty() && activity.hasSelectedAccounts() && !activity.isUploading()
                  && activity.isCaptionValid() && activity.isFirstCommentValid() && activity.isScheduleValid()
                  && activity.isMediaValid() && !activity.hasErrors()) {
               // Marks the share as scheduled before proceeding.
               activity.setScheduling(true);
               activity.proceed();
            }
            return;
         default: {
            ArrayList data = activity.mediaPaths;
            if (!data.isEmpty() && activity.hasSelectedAccounts() && !activity.isUploading() && activity.isMediaValid()) {
               Object image = null;
               for (Object path : data) {
                  if (MediaUtils.isImagePath((String) path)) {
                     image = path;
                     break;
                  }
               }
               // reels cannot contain photos
               if (image != null && activity.containerType == ContainerType.REEL) {
                  Toast.makeText(activity, R.string.activity_share_catcher_reels, 0).show();
                  return;
               }
               if (activity.isYouTubeSelected()) {
                  // Builds one flag per path, true for non-image paths.
                  ArrayList list = new ArrayList<>(t_2.m0(data, 10));
                  for (String path : (ArrayList<String>) data) {
                     list.add(Boolean.valueOf(!MediaUtils.isImagePath(path)));
                  }
                  ArrayList list2 = new ArrayList<>();
                  for (Object next : list) {
                     if ((Boolean) next) {
                        list2.add(next);
                     }
                  }
                  // Fewer non-image paths than paths means at least one photo, which YouTube
                  // rejects.
                  if (list2.size() < data.size()) {
                     activity.showMessage(R.string.youtube_photos_limitation);
                     return;
                  }
               }
               // Marks the share as not scheduled before proceeding.
               activity.setScheduling(false);
               activity.proceed();
            }
            return;
         }
      }
   }
}
