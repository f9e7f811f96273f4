/*
 * Binds the upload-permission dialog's allow and don't-allow MaterialButtons. bind checks them in
 * that order, and getRoot returns the LinearLayout root.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.symero.planyourgramScheduler.R;

/**
 * Holds the views of dialog_permission_upload: the allow (ok) and the don't-allow button.
 */
public final class DialogPermissionUploadBinding implements ViewBinding {
  public final LinearLayout root;

  public final MaterialButton tvOk;

  public final MaterialButton tvDontAllow;

  public DialogPermissionUploadBinding(LinearLayout root, MaterialButton tvOk, MaterialButton tvDontAllow) {
    this.root = root;
    this.tvOk = tvOk;
    this.tvDontAllow = tvDontAllow;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogPermissionUploadBinding bind(View root) {
    // id is reused for each lookup, so the one throw at the end reports whichever button was
    // missing: tv_ok when the first lookup fails, tv_dont_allow when only the second does.
    int id = R.id.tv_ok;
    MaterialButton tvOk = ViewBindings.findChildViewById(root, id);
    if (tvOk != null) {
      id = R.id.tv_dont_allow;
      MaterialButton tvDontAllow = ViewBindings.findChildViewById(root, id);
      if (tvDontAllow != null) {
        return new DialogPermissionUploadBinding((LinearLayout) root, tvOk, tvDontAllow);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
