/*
 * Empty interface; the view holders receive it and pass it to their click handlers.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.adapter;

public interface MediaPreviewCallback {
}
