package com.instabug.bganr

import java.io.File
import java.io.InputStream

/**
 * Copies the input stream to the given output file.
 */
internal class TraceCopyAction(
    private val outputFile: File
) : (InputStream) -> Unit {
    override fun invoke(traceInput: InputStream) = copyTrace(traceInput)

    /**
     * Copies the selected trace to the given file. The input stream is left open for the caller to close.
     */
    fun copyTrace(traceInput: InputStream) {
        // The stream is closed by the use block but traceInput is not; any existing content of
        // outputFile is overwritten.
        outputFile.outputStream().use { traceInput.copyTo(it) }
    }
}
