/*
 * Stand-in for com.instabug.library.sessionV3.configurations.RateDetectionConfigurations (in neither copy of the
 * bug-report SDK): the rating dialog detection's settings, which come from the SDK's server (outside); the
 * detector in the build reads none of them.
 */
package com.instabug.library.sessionV3.configurations

object RateDetectionConfigurations
