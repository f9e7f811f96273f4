/*
 * Stand-in for com.instabug.library.sessionV3.configurations.SessionConfig (in neither copy of the bug-report
 * SDK): the v3 sessions' settings as SessionConfigProvider hands them out.
 */
package com.instabug.library.sessionV3.configurations

interface SessionConfig
