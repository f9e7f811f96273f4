/*
 * Stand-in for the bug-report SDK's frame sequence of a thread dump's block (com.instabug.bganr.StackFrameSequence,
 * in no file): each "  at ..." line of the block as its formatted frame and its location (the part in brackets).
 */
package com.instabug.bganr

import java.util.regex.Pattern

internal class StackFrameSequence(private val thread: ThreadBlock) : Sequence<Pair<String, String?>> {
    override fun iterator(): Iterator<Pair<String, String?>> = sequence {
        val matcher = Pattern.compile(" {2}at (.*\\((.*)\\))").matcher(thread.threadBlock)
        while (matcher.find()) {
            yield(Pair(String.format("\t at %s\n", matcher.group(1)), matcher.group(2)))
        }
    }.iterator()
}
