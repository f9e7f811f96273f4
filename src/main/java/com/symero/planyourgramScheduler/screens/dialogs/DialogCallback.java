package com.symero.planyourgramScheduler.screens.dialogs;

/**
 * Only onConfirm must be implemented; dismissal does nothing unless it is overridden.
 */
public interface DialogCallback {
        void onConfirm();

        default void onDismissed() {
        }
}
