/*
 * Binds an options dialog's cancel, delete and download labels to typed fields; bind looks them up
 * in that order and builds the binding only when all three are found.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_draft_media_options: the download, delete and cancel buttons of a draft media.
 */
public final class DialogDraftMediaOptionsBinding implements ViewBinding {
  public final LinearLayout root;

  public final TextView buttonCancel;

  public final TextView buttonDelete;

  public final TextView buttonDownload;

  public DialogDraftMediaOptionsBinding(LinearLayout root, TextView buttonCancel, TextView buttonDelete,
      TextView buttonDownload) {
    this.root = root;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.buttonDownload = buttonDownload;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogDraftMediaOptionsBinding bind(View root) {
    // id follows each lookup so the code after the nested checks knows which view was missing;
    // e.g. with button_cancel present and button_delete absent it holds button_delete.
    int id = R.id.button_cancel;
    TextView buttonCancel = ViewBindings.findChildViewById(root, id);
    if (buttonCancel != null) {
      id = R.id.button_delete;
      TextView buttonDelete = ViewBindings.findChildViewById(root, id);
      if (buttonDelete != null) {
        id = R.id.button_download;
        TextView buttonDownload = ViewBindings.findChildViewById(root, id);
        if (buttonDownload != null) {
          return new DialogDraftMediaOptionsBinding((LinearLayout) root, buttonCancel, buttonDelete, buttonDownload);
        }
      }
    }
    // Runs only when a lookup returned null; the full resource name is fetched first and then
    // placed in the exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
