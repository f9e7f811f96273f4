/*
 * Stand-in for com.instabug.library.sessionV3.configurations.SessionConfigurations (in neither copy of the
 * bug-report SDK): the v3 sessions' settings, which come from the SDK's server (outside); none arrive, so v3
 * sessions stay enabled, as the lifecycle tracker in the build runs them.
 */
package com.instabug.library.sessionV3.configurations

object SessionConfigurations : BaseSessionConfigurations {
    override fun isEnabled(): Boolean = true
}
