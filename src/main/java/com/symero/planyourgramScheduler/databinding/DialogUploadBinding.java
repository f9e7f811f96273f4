/*
 * Binds the upload dialog's child views through a private constructor that assigns each field from
 * find, one id at a time in field order. bind casts the incoming root to LinearLayout before any
 * lookup. find throws a NullPointerException naming the first id not found, so a layout missing
 * several views reports only the earliest one.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_upload: the preview row, the add options, their groups, the upgrade
 * link and the upload button.
 */
public final class DialogUploadBinding implements ViewBinding {
  public final LinearLayout root;
  public final RecyclerView rvPreview;
  /**
   * Typed as plain View, so find only checks that the view exists. The same holds for every View
   * field below, whatever class the layout gives it.
   */
  public final View viewAddFromDevice;
  public final View groupCarousel;
  public final View viewAddCarousel;
  public final TextView tvCreateCarousel;
  public final View viewAddFromFreeContent;
  public final View viewAddMediaCollection;
  public final View groupAddPlaceholder;
  public final View viewAddPlaceholder;
  public final View startWithAiCaption;
  /**
   * This is a plain View despite its prefix, like tvUpgrade, tvUpload and tvFreeContentPlus.
   * Callers get no TextView methods on them without their own cast.
   */
  public final View tvAddFromDropbox;
  public final View tvAddFromGoogleDrive;
  public final View tvUpgrade;
  public final View tvUpload;
  public final View tvFreeContentPlus;
  public final TextView tvMediaLimitTitle;
  public final View bottomBar;
  public final TextView tvUploadItem;

  private DialogUploadBinding(LinearLayout root) {
    this.root = root;
    this.rvPreview = find(root, R.id.rv_preview);
    this.viewAddFromDevice = find(root, R.id.view_add_from_device);
    this.groupCarousel = find(root, R.id.group_carousel);
    this.viewAddCarousel = find(root, R.id.view_add_carousel);
    this.tvCreateCarousel = find(root, R.id.tv_create_carousel);
    this.viewAddFromFreeContent = find(root, R.id.view_add_from_free_content);
    this.viewAddMediaCollection = find(root, R.id.view_add_media_collection);
    this.groupAddPlaceholder = find(root, R.id.group_add_placeholder);
    this.viewAddPlaceholder = find(root, R.id.view_add_placeholder);
    this.startWithAiCaption = find(root, R.id.start_with_ai_caption);
    this.tvAddFromDropbox = find(root, R.id.tv_add_from_dropbox);
    this.tvAddFromGoogleDrive = find(root, R.id.tv_add_from_google_drive);
    this.tvUpgrade = find(root, R.id.tv_upgrade);
    this.tvUpload = find(root, R.id.tv_upload);
    this.tvFreeContentPlus = find(root, R.id.tv_free_content_plus);
    this.tvMediaLimitTitle = find(root, R.id.tv_media_limit_title);
    this.bottomBar = find(root, R.id.bottom_bar);
    this.tvUploadItem = find(root, R.id.tv_upload_item);
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogUploadBinding bind(View root) {
    // The cast is done here rather than in the constructor, so a root of another type fails with a
    // ClassCastException before any child is looked up.
    return new DialogUploadBinding((LinearLayout) root);
  }

  /**
   * T is taken from the field being assigned. For the View fields no real type check is made,
   * while for rvPreview and the TextView fields a mismatch throws a ClassCastException at the
   * assignment.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
