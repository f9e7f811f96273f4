/*
 * Empty marker type; the dialog implements it and is handed to row holders.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.dialog.movetomedia.adapter;

public interface CollectionCallback {
}
