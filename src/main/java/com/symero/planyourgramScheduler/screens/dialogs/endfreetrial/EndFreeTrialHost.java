/*
 * Empty interface; the second-step listener casts its instances to MainActivity.
 */
package com.symero.planyourgramScheduler.screens.dialogs.endfreetrial;

public interface EndFreeTrialHost {
}
