/*
 * Answers the image picker's callbacks by acting directly on the CustomUIActivity it holds.
 * Selection changes are mirrored into the activity's ImageAdapter strip and preview. When picking
 * finishes, the selection is checked against a video length limit and then a video count limit,
 * and either limit can stop the flow with a dialog. Otherwise the media is added to an existing
 * container through the activity's view model, or a ContainerService upload is started and the
 * activity finishes with a result. Errors are only recorded in Crashlytics, and cancel releases
 * the player and closes the activity.
 */
package com.symero.planyourgramScheduler.screens.imagePicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.picker.model.Image;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.services.container.ContainerService;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import com.symero.planyourgramScheduler.databinding.ActivityCustomUiBinding;
import listener.PickerInteractionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CustomInteractionListener implements PickerInteractionListener {
    public final CustomUIActivity activity;

    public CustomInteractionListener(CustomUIActivity customUIActivity) {
        this.activity = customUIActivity;
    }

    @Override
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        CustomUIActivity customUIActivity = this.activity;
        ActionBar actionBar = customUIActivity.actionBar;
        // The action bar must already exist here; a null one fails the check instead of being
        // skipped.
        Intrinsics.checkNotNull(actionBar);
        actionBar.setTitle(title);
        // Invalidating the options menu makes the activity rebuild its menu so that it matches the
        // new title state.
        customUIActivity.supportInvalidateOptionsMenu();
    }

    @Override
    public final void finishPickImages(Intent intent, ArrayList list) {
        CustomUIActivity customUIActivity = this.activity;
        // The preview player is released first, so it is already stopped even when a limit dialog
        // below ends this call early.
        customUIActivity.releasePlayer();
        // Paths are taken from the adapter's strip, not from the list argument. Because
        // ImageAdapter inserts at index 0, they come out newest first.
        ArrayList paths = new ArrayList();
        ImageAdapter imageAdapter = customUIActivity.adapter;
        if (imageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ArrayList images = imageAdapter.images;
        ArrayList imagePaths = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
        Iterator it = images.iterator();
        while (it.hasNext()) {
            imagePaths.add(((Image) it.next()).getPath());
        }
        paths.addAll((Collection) CollectionsKt.toList(imagePaths));
        // A null limit means no length limit applies, and the whole duration check is skipped.
        Long maxDurationMs = customUIActivity.getUploadLimitationViewModel().maxVideoLength();
        if (maxDurationMs != null) {
            ImageAdapter durationAdapter = customUIActivity.adapter;
            if (durationAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Durations are compared as int milliseconds.
            int maxDurationInt = (int) maxDurationMs.longValue();
            Collection selectedImages = durationAdapter.images;
            Iterator imageIterator = selectedImages.iterator();
            // Look for the first selected item that reaches the duration limit
            Object match;
            while (true) {
                if (!imageIterator.hasNext()) {
                    match = null;
                    break;
                }
                match = imageIterator.next();
                // The comparison is inclusive: with a 60000 ms limit, a 60000 ms item already
                // counts as over the limit.
                if (((Image) match).getDurationMs() >= maxDurationInt) {
                    break;
                }
            }
            if (match != null) {
                SubscriptionType subscriptionType = customUIActivity.getUploadLimitationViewModel().subscriptionType();
                FragmentManager supportFragmentManager = customUIActivity.getSupportFragmentManager();
                CustomUIActivity hostActivity = this.activity;
                long maxDuration = maxDurationMs.longValue();
                Intrinsics.checkNotNull(supportFragmentManager);
                // The dialog gets FinishPickImagesAction1 for its follow-up. Nothing is uploaded
                // on this call, and the activity stays open.
                MediaUtils.showVideoLimitDialog(hostActivity, maxDuration, subscriptionType, supportFragmentManager,
                        new FinishPickImagesAction1(customUIActivity));
                return;
            }
        }
        ImageAdapter videoAdapter = customUIActivity.adapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ArrayList adapterImages = videoAdapter.images;
        // Collect the selected items that are not images
        ArrayList videos = new ArrayList();
        Iterator videoIterator = adapterImages.iterator();
        while (videoIterator.hasNext()) {
            Object next = videoIterator.next();
            String path = ((Image) next).getPath();
            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
            // Any path that MediaUtils does not recognise as an image counts as a video, whatever
            // its real type.
            if (!MediaUtils.isImagePath(path)) {
                videos.add(next);
            }
        }
        // The check is strictly greater than: with a count of 3, picking 3 videos passes and
        // picking 4 shows the dialog.
        if (videos.size() > customUIActivity.videoScheduledLimitCount) {
            Integer videoUploadLimit = customUIActivity.getUploadLimitationViewModel().videosPerMonthLimit();
            SubscriptionType subscriptionType = customUIActivity.getUploadLimitationViewModel().subscriptionType();
            FragmentManager fragmentManager = customUIActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            MediaUtils.showVideoUploadLimitDialog(customUIActivity, videoUploadLimit, subscriptionType, fragmentManager,
                    new FinishPickImagesAction2(customUIActivity));
            return;
        }
        // A containerId of 0 or more means media is added to an existing container through the
        // view model. In this branch the activity is not finished or given a result. A null
        // accountPlatform falls back to "Nude".
        if (customUIActivity.containerId > -1) {
            CustomUIActivity.flagLongInstagramVideo(customUIActivity);
            customUIActivity.getViewModel().addMedia(customUIActivity.containerId, paths, customUIActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), customUIActivity.accountPlatform == null ? "Nude" : customUIActivity.accountPlatform, "upload-from-gallery");
            return;
        }
        // Both branches flag long Instagram videos before the media is handed off.
        CustomUIActivity.flagLongInstagramVideo(customUIActivity);
        Context applicationContext = customUIActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        Boolean isCarousel = customUIActivity.isCarousel;
        ContainerType containerType = customUIActivity.containerType;
        if (containerType == null) {
            // containerType must have been set before picking can finish; if it was not, this
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("containerType");
            throw null;
        }
        // The service receives the paths along with the carousel flag, platform, placeholder
        // target and collection ids that the activity holds.
        Intent serviceIntent = ContainerService.Companion.createUploadServiceIntent(applicationContext, paths, isCarousel, containerType, null, customUIActivity.accountPlatform, customUIActivity.placeholderTargetId, "upload-from-gallery", customUIActivity.collectionId);
        customUIActivity.startService(serviceIntent);
        // RESULT_OK together with EXTRA_HAS_UPLOADED_MEDIAS is what lets
        // ImagePickerContract.parseResult return this intent to the caller instead of null.
        customUIActivity.getResultIntentBundle().putBoolean("EXTRA_HAS_UPLOADED_MEDIAS", true);
        customUIActivity.setResult(Activity.RESULT_OK, new Intent().putExtras(customUIActivity.getResultIntentBundle()));
        customUIActivity.finish();
    }

    @Override
    public final void showImages(ArrayList imageList) {
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        CustomUIActivity customUIActivity = this.activity;
        ActivityCustomUiBinding binding = customUIActivity.getBinding();
        // An empty selection clears the preview drawable, hides both the strip and the preview,
        // and empties the adapter. In this case toggleImage returns -1, which is not used.
        if (imageList.isEmpty()) {
            binding.photoPreview.setImageDrawable(null);
            binding.recyclerViewImages.setVisibility(View.GONE);
            binding.photoPreview.setVisibility(View.GONE);
            ImageAdapter imageAdapter = customUIActivity.adapter;
            if (imageAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            imageAdapter.toggleImage(new ArrayList());
        } else {
            // Visibility is only changed when it differs, so repeated selections don't reset the
            // views.
            if (binding.recyclerViewImages.getVisibility() != View.VISIBLE) {
                binding.recyclerViewImages.setVisibility(View.VISIBLE);
            }
            if (binding.photoPreview.getVisibility() == View.GONE) {
                binding.photoPreview.setVisibility(View.VISIBLE);
            }
            ImageAdapter stripAdapter = customUIActivity.adapter;
            if (stripAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // The strip scrolls to the index that toggleImage touched: 0 after an insert, or the
            // old position after a removal.
            binding.recyclerViewImages.scrollToPosition(stripAdapter.toggleImage(imageList));
            // The preview always shows the last entry of the picker's list, even when this call
            // removed an item from the strip.
            CustomUIActivity.onImageSelected(customUIActivity, (Image) imageList.get(imageList.size() - 1));
        }
    }

    @Override
    public final void cancel() {
        this.activity.releasePlayer();
        this.activity.finish();
    }

    @Override
    public final void onError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Errors are only recorded; nothing is shown to the user.
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    @Override
    public final void openAppSettings() {
        Context context = this.activity;
        // The activity is used as the Context that opens the app's system details screen for its
        // own package.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and
        // the recents list once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }
}
