/*
 * Looks up twelve required views of the hashtag set layout by ID, throwing on the first missing
 * one, and exposes them as typed fields beside the ConstraintLayout root. The progress view is
 * wrapped in a ViewBinding whose getRoot returns it, so callers handle it as a binding rather than
 * as a bare view.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of fragment_create_edit_hashtag_set: the title, the set's name and tag inputs,
 * the tag counter and list, the clear, copy and delete controls, cancel and save, and the
 * progress overlay (layoutProgress, whose root is shown while a request runs).
 */
public final class FragmentCreateEditHashtagSetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView textTitle;

  public final EditText inputSetTitle;

  public final EditText inputNewTag;

  public final TextView textTagsCoutner;

  public final RecyclerView rvTags;

  public final View containerClear;

  public final View containerCopy;

  public final ImageView ivCopy;

  public final View containerDelete;

  public final View buttonCancel;

  public final View buttonSave;

  /**
   * A lambda ViewBinding: getRoot returns the layout_progress view captured at construction.
   */
  public final ViewBinding layoutProgress;

  /**
   * Public, but relies on bind's ordering: slot i must hold the view for bind's ids[i]. Slots 5, 6
   * and 8 to 11 stay untyped, so they never fail a cast.
   */
  public FragmentCreateEditHashtagSetBinding(ConstraintLayout rootView, View[] views) {
    this.rootView = rootView;
    this.textTitle = (TextView) views[0];
    this.inputSetTitle = (EditText) views[1];
    this.inputNewTag = (EditText) views[2];
    this.textTagsCoutner = (TextView) views[3];
    this.rvTags = (RecyclerView) views[4];
    this.containerClear = views[5];
    this.containerCopy = views[6];
    this.ivCopy = (ImageView) views[7];
    this.containerDelete = views[8];
    this.buttonCancel = views[9];
    this.buttonSave = views[10];
    // Copied into a local before the lambda, so the binding captures only this view and not the
    // whole array.
    View progress = views[11];
    this.layoutProgress = () -> progress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateEditHashtagSetBinding bind(View root) {
    // Twelve IDs, indexed 0 to 11, to match the constructor's slots.
    int[] ids = {R.id.text_title, R.id.input_set_title, R.id.input_new_tag, R.id.text_tags_coutner, R.id.rv_tags,
        R.id.container_clear, R.id.container_copy, R.id.iv_copy, R.id.container_delete, R.id.button_cancel,
        R.id.button_save, R.id.layout_progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentCreateEditHashtagSetBinding((ConstraintLayout) root, views);
  }
}
