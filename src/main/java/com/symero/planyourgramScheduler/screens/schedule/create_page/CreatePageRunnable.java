/*
 * Defers one of two activity actions, chosen by an int code. It carries a Serializable payload
 * whose type depends on the code.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page;

import java.io.Serializable;

public final class CreatePageRunnable implements Runnable {
    public final int action;
    public final CreatePageActivity activity;
    public final Serializable payload;

    public CreatePageRunnable(CreatePageActivity createPageActivity, Serializable serializable, int action) {
        this.action = action;
        this.activity = createPageActivity;
        this.payload = serializable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CreatePageActivity createPageActivity = this.activity;
        Serializable payload = this.payload;
        // Code 0 casts the payload to Exception and shows a download error. Any other code casts
        // it to Integer and passes it to scrollToPosition, so a payload of the wrong type throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                ShowDownloadErrorAction.Companion.showDownloadError(createPageActivity, (Exception) payload);
                return;
            default:
                ObserveLambda22.Companion.scrollToPosition(createPageActivity, (Integer) payload);
                return;
        }
    }
}
