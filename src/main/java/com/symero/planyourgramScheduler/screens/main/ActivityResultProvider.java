/*
 * Exposes an activity result launcher that implementers hand out to callers.
 */
package com.symero.planyourgramScheduler.screens.main;

import androidx.activity.result.ActivityResultLauncher;

public interface ActivityResultProvider {
    ActivityResultLauncher getResultLauncher();
}
