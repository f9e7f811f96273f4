package com.instabug.bganr

internal class ThreadBlockBuilder {

    private val threadBlockBuilder: StringBuilder = StringBuilder()

    // The block being collected, as ExitInfoLinesSequence appends to it.
    internal val blockBuilder: StringBuilder get() = threadBlockBuilder

    // A blank line ends the current thread block: emit what was collected and start over.
    suspend fun SequenceScope<String>.flush(line: String) {
        // Non-blank lines are not added here, so only the builder's current content is emitted and
        // then cleared.
        if (line.isBlank()) {
            yield(threadBlockBuilder.toString())
            threadBlockBuilder.setLength(0)
        }
    }
}
