/*
 * Builds an UploadDialogBinding from a fragment's already-inflated view by looking up each
 * required child by ID under the root, checking it, and passing the found views positionally into
 * the binding's constructor. Because the class is a (Fragment) -> ViewBinding function, an
 * instance can be passed wherever a binding-producing lambda is expected. The fragment must
 * already have its view, so calls belong after the view is created and before it is destroyed.
 * Lookups run in a fixed order, and the first missing ID ends the build with an exception naming
 * that ID, so a partial binding is never returned.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.ui.view.AppUtils
import databinding.UploadDialogBinding
import com.symero.planyourgramScheduler.R

/**
 * Holds no state, so one instance can be reused across fragments and calls; each invoke repeats
 * every lookup from scratch.
 */
class UploadDialogBindingFactory : (Fragment) -> ViewBinding {
  /**
   * Returns a new binding on each call, typed as ViewBinding, so callers that need the upload
   * dialog's fields must cast the result to UploadDialogBinding.
   */
  override fun invoke(fragment: Fragment): ViewBinding {
    // requireView throws IllegalStateException when the fragment has no view yet or its view was
    // destroyed, so in those states the method fails before any lookup.
    val root = fragment.requireView()
    // requiredId tracks the ID being checked so that the error path reports the same ID the lookup
    // used; it is overwritten before every lookup.
    var requiredId = R.id.bottom_options
    // The nullable cast lets a missing view come through as null for the check below, but a view
    // found under this ID with a different class throws ClassCastException instead of the
    // missing-view error.
    val bottomOptions = AppUtils.findViewByIdRecursive(R.id.bottom_options, root) as ConstraintLayout?
    if (bottomOptions == null) {
      // getResourceName turns the numeric ID into its full package:type/entry name, so the message
      // shows the layout's ID rather than a raw integer.
      val missingId = root.resources.getResourceName(requiredId)
      // A missing view is reported as NullPointerException, so a caller that handles failures must
      // catch this type; none of the later lookups run once this throws.
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.camera_preview_fragment
    // The camera preview container must be a FrameLayout, and this lookup is reached only if
    // bottom_options was found.
    val cameraPreviewFragment = AppUtils.findViewByIdRecursive(R.id.camera_preview_fragment, root) as FrameLayout?
    if (cameraPreviewFragment == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.carousel_divider
    // There is no cast here, so a view of any class is accepted under this ID; only its presence
    // is checked.
    val carouselDivider = AppUtils.findViewByIdRecursive(R.id.carousel_divider, root)
    if (carouselDivider == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.frame_upload_items
    // Like camera_preview_fragment, this view must be a FrameLayout, or the cast fails before the
    // null check runs.
    val frameUploadItems = AppUtils.findViewByIdRecursive(R.id.frame_upload_items, root) as FrameLayout?
    if (frameUploadItems == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.free_content_divider
    val freeContentDivider = AppUtils.findViewByIdRecursive(R.id.free_content_divider, root)
    if (freeContentDivider == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.group_add_placeholder
    // Group is the ConstraintLayout helper that controls the visibility of the views it
    // references; it is looked up and required like any other child.
    val groupAddPlaceholder = AppUtils.findViewByIdRecursive(R.id.group_add_placeholder, root) as
        Group?
    if (groupAddPlaceholder == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.group_carousel
    val groupCarousel = AppUtils.findViewByIdRecursive(R.id.group_carousel, root) as Group?
    if (groupCarousel == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.iv_carousel
    // Image views must be AppCompatImageView or a subclass; a plain ImageView found under this ID
    // fails the cast.
    val ivCarousel = AppUtils.findViewByIdRecursive(R.id.iv_carousel, root) as AppCompatImageView?
    if (ivCarousel == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.iv_placeholder
    val ivPlaceholder = AppUtils.findViewByIdRecursive(R.id.iv_placeholder, root) as AppCompatImageView?
    if (ivPlaceholder == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.media_collection_divider
    val mediaCollectionDivider = AppUtils.findViewByIdRecursive(R.id.media_collection_divider, root)
    if (mediaCollectionDivider == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.placeholder_divider
    val placeholderDivider = AppUtils.findViewByIdRecursive(R.id.placeholder_divider, root)
    if (placeholderDivider == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.placeholder_dropbox
    // Left as a plain View, like the divider lookups, so its layout type can change without
    // touching this check.
    val placeholderDropbox = AppUtils.findViewByIdRecursive(R.id.placeholder_dropbox, root)
    if (placeholderDropbox == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.rv_previews
    // Must be a RecyclerView; this factory only finds it and sets up no adapter or layout manager.
    val rvPreviews = AppUtils.findViewByIdRecursive(R.id.rv_previews, root) as RecyclerView?
    if (rvPreviews == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.start_with_ai_caption
    // Must be a LinearLayout; the cast fails for any other ViewGroup.
    val startWithAiCaption = AppUtils.findViewByIdRecursive(R.id.start_with_ai_caption, root) as LinearLayout?
    if (startWithAiCaption == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.top_options
    // This is the second view required to be a ConstraintLayout, along with bottom_options; the
    // root is checked the same way after all lookups.
    val topOptions = AppUtils.findViewByIdRecursive(R.id.top_options, root) as ConstraintLayout?
    if (topOptions == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_add_carousel
    val tvAddCarousel = AppUtils.findViewByIdRecursive(R.id.tv_add_carousel, root) as TextView?
    if (tvAddCarousel == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_add_from_device
    val tvAddFromDevice = AppUtils.findViewByIdRecursive(R.id.tv_add_from_device, root) as TextView?
    if (tvAddFromDevice == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_add_from_dropbox
    val tvAddFromDropbox = AppUtils.findViewByIdRecursive(R.id.tv_add_from_dropbox, root) as TextView?
    if (tvAddFromDropbox == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_add_from_free_content
    // The cast continues on the next line; the check that follows is the same missing-view check
    // used for every ID.
    val tvAddFromFreeContent = AppUtils.findViewByIdRecursive(R.id.tv_add_from_free_content, root) as
        TextView?
    if (tvAddFromFreeContent == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_add_from_google_drive
    val tvAddFromGoogleDrive = AppUtils.findViewByIdRecursive(R.id.tv_add_from_google_drive, root) as
        TextView?
    if (tvAddFromGoogleDrive == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_add_from_media_collection
    val tvAddFromMediaCollection = AppUtils.findViewByIdRecursive(R.id.tv_add_from_media_collection, root) as
        TextView?
    if (tvAddFromMediaCollection == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_add_placeholder
    val tvAddPlaceholder = AppUtils.findViewByIdRecursive(R.id.tv_add_placeholder, root) as TextView?
    if (tvAddPlaceholder == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_free_content_plus
    val tvFreeContentPlus = AppUtils.findViewByIdRecursive(R.id.tv_free_content_plus, root) as TextView?
    if (tvFreeContentPlus == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_media_limit_title
    val tvMediaLimitTitle = AppUtils.findViewByIdRecursive(R.id.tv_media_limit_title, root) as TextView?
    if (tvMediaLimitTitle == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_title
    val tvTitle = AppUtils.findViewByIdRecursive(R.id.tv_title, root) as TextView?
    if (tvTitle == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_upgrade
    // For example, if the layout lacks tv_upgrade, every lookup through tv_title succeeds, then
    // the message ends with tv_upgrade's resource name and tv_upload is never sought.
    val tvUpgrade = AppUtils.findViewByIdRecursive(R.id.tv_upgrade, root) as TextView?
    if (tvUpgrade == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.tv_upload
    val tvUpload = AppUtils.findViewByIdRecursive(R.id.tv_upload, root) as TextView?
    if (tvUpload == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.view_add_carousel
    // The view-prefixed IDs that follow are all kept as plain View, so any widget class satisfies
    // them.
    val viewAddCarousel = AppUtils.findViewByIdRecursive(R.id.view_add_carousel, root)
    if (viewAddCarousel == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.view_add_from_device
    val viewAddFromDevice = AppUtils.findViewByIdRecursive(R.id.view_add_from_device, root)
    if (viewAddFromDevice == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.view_add_from_free_content
    val viewAddFromFreeContent = AppUtils.findViewByIdRecursive(R.id.view_add_from_free_content, root)
    if (viewAddFromFreeContent == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.view_add_media_collection
    val viewAddMediaCollection = AppUtils.findViewByIdRecursive(R.id.view_add_media_collection, root)
    if (viewAddMediaCollection == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    requiredId = R.id.view_add_placeholder
    val viewAddPlaceholder = AppUtils.findViewByIdRecursive(R.id.view_add_placeholder, root)
    if (viewAddPlaceholder == null) {
      val missingId = root.resources.getResourceName(requiredId)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    // The root must be a ConstraintLayout, even though the binding does not keep it
    root as ConstraintLayout
    // The arguments are positional, so their order must match UploadDialogBinding's constructor
    // exactly; swapping two views of the same type, such as two TextViews, would still compile but
    // bind the wrong view. Adding a view to the binding needs both a lookup-and-check block above
    // and an argument in the matching position here.
    return UploadDialogBinding(carouselDivider, frameUploadItems, freeContentDivider,
        groupAddPlaceholder, groupCarousel, mediaCollectionDivider, placeholderDivider,
        placeholderDropbox, rvPreviews, startWithAiCaption, tvAddCarousel, tvAddFromDropbox,
        tvAddFromGoogleDrive, tvFreeContentPlus, tvMediaLimitTitle, tvUpgrade, tvUpload,
        viewAddCarousel, viewAddFromDevice, viewAddFromFreeContent, viewAddMediaCollection,
        viewAddPlaceholder)
  }
}
