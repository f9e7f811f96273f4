/*
 * Binds the create-board dialog: the content column, back icon, save text, name field, private
 * switch and a nested progress binding. bind finds all six ids under the FrameLayout root. It then
 * hands the sixth view to ProgressBarMediaBinding.bind, so the progress part is held as a binding
 * rather than as a raw view.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

import app.databinding.ProgressBarMediaBinding;

/**
 * Holds the views of dialog_pinterest_create_board: back, save, the board's name and secrecy, the
 * content they sit in and the progress overlay.
 */
public final class DialogPinterestCreateBoardBinding implements ViewBinding {
  public final FrameLayout root;
  public final LinearLayout content;
  public final AppCompatImageView ivBack;
  public final TextView tvSave;
  public final AppCompatEditText etName;
  public final SwitchCompat switchIsPrivate;
  /**
   * A nested binding built from the view found under R.id.progress, not that view itself.
   */
  public final ProgressBarMediaBinding progress;

  public DialogPinterestCreateBoardBinding(FrameLayout root, LinearLayout content, AppCompatImageView ivBack,
      TextView tvSave, AppCompatEditText etName, SwitchCompat switchIsPrivate, ProgressBarMediaBinding progress) {
    this.root = root;
    this.content = content;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.etName = etName;
    this.switchIsPrivate = switchIsPrivate;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * All six lookups finish before ProgressBarMediaBinding.bind runs, so a missing id here is
   * reported first; anything the nested call does happens only after all six were found. Index 5
   * must stay progress, because it is the one passed to the nested bind instead of being cast.
   */
  public static DialogPinterestCreateBoardBinding bind(View root) {
    int[] ids = {R.id.content, R.id.iv_back, R.id.tv_save, R.id.et_name, R.id.switch_is_private, R.id.progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(root, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogPinterestCreateBoardBinding((FrameLayout) root, (LinearLayout) views[0],
        (AppCompatImageView) views[1], (TextView) views[2], (AppCompatEditText) views[3], (SwitchCompat) views[4],
        ProgressBarMediaBinding.bind(views[5]));
  }
}
