/*
 * Binds the tags dialog's back icon, save text, tag input, tag list and count line. bind finds the
 * five ids in array order and throws a NullPointerException naming the first one missing. It then
 * casts them by position into the constructor, with the root cast to LinearLayout.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_youtube_tags: back, save, the tag field, the tags chosen and their count.
 */
public final class DialogYoutubeTagsBinding implements ViewBinding {
  public final LinearLayout root;
  public final AppCompatImageView ivBack;
  public final TextView textViewSave;
  public final AppCompatEditText etTags;
  public final RecyclerView rvTags;
  public final TextView tvCount;

  public DialogYoutubeTagsBinding(LinearLayout root, AppCompatImageView ivBack, TextView textViewSave,
      AppCompatEditText etTags, RecyclerView rvTags, TextView tvCount) {
    this.root = root;
    this.ivBack = ivBack;
    this.textViewSave = textViewSave;
    this.etTags = etTags;
    this.rvTags = rvTags;
    this.tvCount = tvCount;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogYoutubeTagsBinding bind(View root) {
    // Order is the contract with the casts below: index 2 becomes the AppCompatEditText input and
    // index 3 the RecyclerView of tags.
    int[] ids = {R.id.iv_back, R.id.text_view_save, R.id.et_tags, R.id.rv_tags, R.id.tv_count};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // Casts run only after every lookup succeeded, so a missing view is reported before a view or
    // root of the wrong type.
    return new DialogYoutubeTagsBinding((LinearLayout) root, (AppCompatImageView) views[0], (TextView) views[1],
        (AppCompatEditText) views[2], (RecyclerView) views[3], (TextView) views[4]);
  }
}
