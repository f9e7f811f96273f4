/*
 * Dispatches a click on the share screen to one activity action, chosen by action. Cases 1 and 2
 * run the same nine checks, in different orders, before calling startUploadService with true or
 * false and then openMainActivity. The default case runs five of those checks plus photo rules for
 * reels and YouTube Shorts. The checks are joined with &&, so each runs only when every earlier
 * one passed.
 */
package com.symero.planyourgramScheduler.screens.shareCatcher;

import android.view.View;
import android.widget.Toast;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.MediaContainer;
import com.symero.planyourgramScheduler.data.model.media.MediaContainerWithMedia;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ShareCatcherClickListener implements View.OnClickListener {
   public final int action;
   public final ShareCatcherActivity activity;

   /**
    * The action value selects the behaviour: 0 goes back, 1 saves drafts, 2 schedules, any other
    * value creates the posts; each hands the media to the container service and opens the app.
    */
   public ShareCatcherClickListener(ShareCatcherActivity activity, int action) {
      super();
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Case 0 only calls onBackPressed and starts no upload.
      ShareCatcherActivity activity = this.activity;
      switch (action) {
         case 0:
            activity.onBackPressed();
            return;
         // The order is: media present, an account selected, no upload running, then limits, media
         // count, video durations and the Facebook, LinkedIn and TikTok carousel checks;
         // checkUploadLimits and hasTooManyMedia block the click when they return true.
         case 1: {
            // A failed check stops the click; the limit and duration checks say why.
            if (!activity.getMediaPaths().isEmpty() && activity.getHasSelectedAccount() && !activity.getUploadInProgress()
                  && !activity.checkUploadLimits() && !activity.hasTooManyMedia() && activity.validateVideoDurations()
                  && activity.validateFacebookCarousel() && activity.validateLinkedinCarousel()
                  && activity.validateTiktokCarousel()) {
               activity.startUploadService(true);
               activity.openMainActivity();
            }
            return;
         }
         // Runs the same checks as case 1, but with the carousels first and upload limits last, so
         // when several checks fail a different one stops the click first.
         case 2:
            if (!activity.getMediaPaths().isEmpty() && activity.getHasSelectedAccount() && !activity.getUploadInProgress()
                  && activity.validateFacebookCarousel() && activity.validateLinkedinCarousel()
                  && activity.validateTiktokCarousel() && !activity.hasTooManyMedia()
                  && activity.validateVideoDurations() && !activity.checkUploadLimits()) {
               activity.startUploadService(false);
               activity.openMainActivity();
            }
            return;
         default: {
            ArrayList data = activity.getMediaPaths();
            // No carousel or upload-limit checks run on this path.
            if (!data.isEmpty() && activity.getHasSelectedAccount() && !activity.getUploadInProgress()
                  && !activity.hasTooManyMedia() && activity.validateVideoDurations()) {
               // Finds the first image path; one image is enough to block a REEL container.
               Object image = null;
               for (Object path : data) {
                  if (MediaUtils.isImagePath((String) path)) {
                     image = path;
                     break;
                  }
               }
               // reels cannot contain photos
               if (image != null && activity.getContainerType() == ContainerType.REEL) {
                  Toast.makeText(activity, R.string.activity_share_catcher_reels, Toast.LENGTH_SHORT).show();
                  return;
               }
               if (activity.isYoutubeShortsSelected()) {
                  // Maps each path to true when it is not an image, then keeps only the true
                  // flags: three paths with one image leave two flags, fewer than three, so the
                  // upload is refused.
                  ArrayList nonImageFlags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                  // Paths are read as String, so any other element throws ClassCastException.
                  for (String path : (ArrayList<String>) data) {
                     nonImageFlags.add(Boolean.valueOf(!MediaUtils.isImagePath(path)));
                  }
                  ArrayList nonImageOnly = new ArrayList<>();
                  for (Object next : nonImageFlags) {
                     if ((Boolean) next) {
                        nonImageOnly.add(next);
                     }
                  }
                  if (nonImageOnly.size() < data.size()) {
                     activity.showToast(R.string.youtube_photos_limitation);
                     return;
                  }
               }
               // Reached only when no check failed; passes false, as case 2 does.
               activity.startUploadService(false);
               activity.openMainActivity();
            }
            return;
         }
      }
   }
}
