/*
 * Builder action appending the details' message and a newline; a null message appends nothing.
 */
package com.instabug.commons.threading

private class StackTraceAppender(private val details: StackTraceDetails) :
    (StringBuilder) -> Unit {
    override fun invoke(builder: StringBuilder) {
        details.message?.let {
            builder.append(it)
            builder.append("\n")
        }
    }
}
