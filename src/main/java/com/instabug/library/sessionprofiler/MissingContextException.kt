/*
 * Signals that no Context was available when device state was requested.
 */
package com.instabug.library.sessionprofiler

class MissingContextException : Exception()
