/*
 * An empty type; the activity's Companion field holds an instance of it.
 */
package com.symero.planyourgramScheduler.screens.googleDrive;

public final class DriveFilesCompanion {
}
