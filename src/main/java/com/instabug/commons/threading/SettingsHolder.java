/*
 * Holds one DispatchHandler, fixed at construction and read by callers through a public final
 * field.
 */
package com.instabug.commons.threading;

import app.handlers.DispatchHandler;

public final class SettingsHolder {

    public final DispatchHandler asyncExecutor;

    public SettingsHolder(DispatchHandler asyncExecutor) {
        this.asyncExecutor = asyncExecutor;
    }
}
