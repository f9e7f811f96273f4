/*
 * Binds a dialog's back icon, save label and audio name field to typed fields; bind looks them up
 * in order and builds the binding only when all three are present.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_change_audio_name: back, save and the reel's audio name field.
 */
public final class DialogChangeAudioNameBinding implements ViewBinding {
  public final LinearLayout root;

  public final AppCompatImageView ivBack;

  public final TextView textViewSave;

  public final AppCompatEditText etAudioName;

  public DialogChangeAudioNameBinding(LinearLayout root, AppCompatImageView ivBack, TextView textViewSave,
      AppCompatEditText etAudioName) {
    this.root = root;
    this.ivBack = ivBack;
    this.textViewSave = textViewSave;
    this.etAudioName = etAudioName;
  }

  /**
   * Returns the LinearLayout root passed in.
   */
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogChangeAudioNameBinding bind(View root) {
    // id is set before each lookup so the final throw names the first missing child; e.g. a
    // missing text_view_save is reported even if et_audio_name is also absent, since that lookup
    // never runs.
    int id = R.id.iv_back;
    AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
    if (ivBack != null) {
      id = R.id.text_view_save;
      TextView textViewSave = ViewBindings.findChildViewById(root, id);
      if (textViewSave != null) {
        id = R.id.et_audio_name;
        AppCompatEditText etAudioName = ViewBindings.findChildViewById(root, id);
        if (etAudioName != null) {
          // The root must be a LinearLayout or this cast throws ClassCastException.
          return new DialogChangeAudioNameBinding((LinearLayout) root, ivBack, textViewSave, etAudioName);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
