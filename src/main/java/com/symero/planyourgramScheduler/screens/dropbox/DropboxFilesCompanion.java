/*
 * An empty class whose only shown use is as the type of DropboxFilesActivity.companion.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

public final class DropboxFilesCompanion {

}
