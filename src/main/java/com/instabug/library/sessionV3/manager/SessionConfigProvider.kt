/*
 * Exposes the SessionConfigurations object through its SessionConfig type, returning the same
 * singleton on each call.
 */
package com.instabug.library.sessionV3.manager

import com.instabug.library.sessionV3.configurations.SessionConfig
import com.instabug.library.sessionV3.configurations.SessionConfigurations

internal object SessionConfigProvider: () -> SessionConfig {
    override fun invoke(): SessionConfig {
        return SessionConfigurations
    }
}
