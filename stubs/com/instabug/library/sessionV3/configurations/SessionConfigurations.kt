/*
 * Stand-in for com.instabug.library.sessionV3.configurations.SessionConfigurations (in neither copy of the
 * bug-report SDK): the v3 sessions' settings, which come from the SDK's server (outside); the rating dialog
 * detector in the build reads none of them.
 */
package com.instabug.library.sessionV3.configurations

object SessionConfigurations
