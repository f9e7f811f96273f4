/*
 * Stand-in for com.instabug.library.sessionV3.configurations.BaseSessionConfigurations (in neither copy of the
 * bug-report SDK): the v3 sessions' settings as the rating dialog controller holds them.
 */
package com.instabug.library.sessionV3.configurations

interface BaseSessionConfigurations : SessionConfig {
    fun isEnabled(): Boolean
}
