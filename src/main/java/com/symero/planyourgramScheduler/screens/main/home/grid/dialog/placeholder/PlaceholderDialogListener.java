package com.symero.planyourgramScheduler.screens.main.home.grid.dialog.placeholder;

/**
 * The host of the add-placeholder dialog (AddPlaceholderDialog): told which post the placeholder is for, then
 * opens its upload.
 */
public interface PlaceholderDialogListener {
    void onClosePlaceholderDialog(String postId);

    void openPlaceholderUpload();
}
