/*
 * Stand-in for com.instabug.apm.di.NetworkDependencies (in neither copy of the bug-report SDK): the APM's network
 * dependencies, the owner that PostNetworkLoggingReference names for its postNetworkLoggingTask; none of its
 * members is called.
 */
package com.instabug.apm.di

object NetworkDependencies
