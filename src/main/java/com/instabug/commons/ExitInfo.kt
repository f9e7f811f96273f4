package com.instabug.commons

import java.io.InputStream

/**
 * One process exit the system recorded: when, its reason (6 an ANR) and internal reason code, the process's
 * importance (100 the foreground) and its trace, opened on demand (null when there is none).
 */
class ExitInfo(
    val timestamp: Long,
    val reason: Int,
    val internalReason: Int,
    val importance: Int,
    val traceStream: () -> InputStream?
)
