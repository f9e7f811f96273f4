/*
 * Parses one thread's block of text from a thread dump into a header (name, prio, tid, state,
 * group) and its "at" stack frames. isMainThread reads the header through the lazy attrsMatcher,
 * while toJson compiles the same header pattern again and adds the group name. buildStackTrace
 * formats the frames on its own and also returns how many exceeded the limit.
 */
package com.instabug.bganr

import org.json.JSONObject
import java.util.regex.Matcher
import java.util.regex.Pattern

internal class ThreadBlock(val threadBlock: String) {

    /**
     * Getting thread information (attributes)
     */
    val attrsMatcher by lazy {
        // Capture groups: 1 is the quoted name, 2 is prio, 3 is tid, 4 is the state word.
        val pattern = Pattern.compile("^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*")
        val matcher = pattern.matcher(threadBlock)
        // The find result is not checked, so group() throws when there is no match, and callers
        // wrap it in runCatching.
        matcher.find()
        matcher
    }

    /**
     * Building a string representation of the thread stackTrace
     * @param limit the maximum number of trace elements to be added
     * @param header a leading text to be appended to the result
     * @return a pair of (trace text, trimmed frames)
     */
    fun buildStackTrace(limit: Int = Int.MAX_VALUE, header: String? = null): Pair<String, Int> {
        val builder = StringBuilder()
        header?.apply { builder.append(this).append('\n') }

        var counter = 0
        // The counter still counts frames past the limit, so with 10 frames and limit 3, three
        // lines are appended and trimmedFrames is 7.
        sequence {
            // A failure while matching ends the sequence, keeping only the frames found so far.
            kotlin.runCatching {
                val pattern = Pattern.compile(" {2}at (.*\\((.*)\\))")
                val matcher = pattern.matcher(threadBlock)

                while (matcher.find()) {
                    val formatedLine = String.format("\t at %s\n", matcher.group(1))
                    yield(Pair(formatedLine, matcher.group(2)))
                }
            }
        }
            .onEach { counter++ }
            .filter { counter <= limit }
            .forEach { (formattedLine, _) -> builder.append(formattedLine) }

        val trimmedFrames = (counter - limit).let { if (it > 0) it else 0 }
        return builder.toString() to trimmedFrames
    }

    fun toJson(): JSONObject {
        val json = JSONObject()

        // Getting thread information (attributes)
        runCatching {
            val pattern = Pattern.compile(
                "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
            )

            val matcher = pattern.matcher(threadBlock)
            matcher.find()

            // Optional groups that did not match return null, so their keys are left out.
            matcher.group(1)?.let { json.put("threadName", it) }
            matcher.group(3)?.toLongOrNull()?.let { json.put("threadId", it) }
            matcher.group(2)?.toIntOrNull()?.let { json.put("threadPriority", it) }
            matcher.group(4)?.let { json.put("threadState", it) }
        }

        // Getting threadGroup name
        runCatching {
            // The greedy capture runs to the last quote on that line.
            val pattern = Pattern.compile("group=\"(.*)\"")
            val matcher = pattern.matcher(threadBlock)

            matcher.find()

            matcher.group(1)?.let { threadGroupName ->
                val threadGroupDetails = JSONObject().put("name", threadGroupName)
                json.put("threadGroup", threadGroupDetails)
            }
        }

        return json
    }

    fun isMainThread(): Boolean = runCatching {
        attrsMatcher.group(1)?.run { this == "main" } ?: false
    }.getOrDefault(false)
}
