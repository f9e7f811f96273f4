package com.instabug.bganr

import java.io.InputStream

// Walks the thread dump section of an ANR trace: skips everything before the
// "DALVIK THREADS" header, stops at the "----- end -----" marker and hands each
// remaining line to the thread block builder.
internal object ExitInfoLinesSequence {

    /**
     * Lines are read lazily inside the sequence and the reader is closed when iteration ends;
     * stopping early leaves the stream open until the sequence is finished.
     */
    fun create(stream: InputStream, threadBlockBuilder: ThreadBlockBuilder): Sequence<String> = sequence {
        stream.bufferedReader().use { reader ->
            reader.lineSequence()
                .dropWhile { line -> !Regex("DALVIK THREADS \\(\\d*\\):").matches(line) }
                .takeWhile { line -> !Regex("----- end \\d* -----").matches(line) }
                .filterNot { line -> Regex("DALVIK THREADS \\(\\d*\\):").matches(line) }
                .onEach(threadBlockBuilder.blockBuilder::appendLine)
                .forEach { line ->
                    with(threadBlockBuilder) { flush(line) }
                }
        }
    }
}
