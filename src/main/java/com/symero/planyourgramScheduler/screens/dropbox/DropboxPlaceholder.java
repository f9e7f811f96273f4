/*
 * Declares an empty final class with no fields or methods.
 */
package com.symero.planyourgramScheduler.screens.dropbox;

public final class DropboxPlaceholder {

}
