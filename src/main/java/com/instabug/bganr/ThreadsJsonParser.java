/*
 * Turns a thread dump stream into JSON: an entry for each kept thread and a result object
 * describing the ANR on the first main thread found. Non-blank lines become thread blocks, and
 * each block is either skipped as terminated, dropped by the thread cap, or listed. Thread and
 * frame caps come from the service locator. The method returns the result object, which always
 * gets the dropped and terminated counts, paired with the threads array.
 */
package com.instabug.bganr;

import com.instabug.commons.di.ServiceLocator;

import java.io.InputStream;
import java.util.Iterator;
import java.util.regex.Matcher;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThreadsJsonParser {

    public static Pair parseThreads(
            InputStream threadsStream,
            String exceptionMessage
    ) throws JSONException {
        final int maxThreadLimit =
                ServiceLocator.getInstance().limits.getIntLimit(200);

        final int maxStackLimit =
                ServiceLocator.getInstance().limits.getIntLimit(100);

        final ParseState state =
                new ParseState(maxThreadLimit, maxStackLimit, exceptionMessage);

        final ThreadBlockBuilder threadBuilder = new ThreadBlockBuilder();

        final kotlin.sequences.Sequence linesSeq = ExitInfoLinesSequence.INSTANCE.create(
                threadsStream,
                threadBuilder
        );

        final Iterator iterator = kotlin.sequences.SequencesKt.map(
                kotlin.sequences.SequencesKt.filterNot(
                        linesSeq,
                        BlankStringPredicate.INSTANCE
                ),
                StringWrapperFactory.INSTANCE
        ).iterator();

        final JSONArray threadsArray = state.threads;

        while (iterator.hasNext()) {
            final ThreadBlock thread = (ThreadBlock) iterator.next();

            Intrinsics.checkNotNullParameter(thread, "threadObject");

            state.threadCount++;

            // The first main thread seen before any error becomes the error thread
            final boolean isErrorCandidate = thread.isMainThread() && !state.hasError;

            final Object attrsMatcher = thread.getAttrsMatcher();

            Intrinsics.checkNotNullExpressionValue(
                    attrsMatcher,
                    "<get-attrsMatcher>(...)"
            );

            final Matcher matcher = (Matcher) attrsMatcher;

            Object terminationResult;

            // Group 4 of the attribute match holds the thread state; any failure reading it, such
            // as a group that does not exist, counts as not terminated.
            try {
                final String terminationState = matcher.group(4);

                terminationResult = terminationState != null
                        ? StringsKt.contains(terminationState, Thread.State.TERMINATED.name(), true)
                        : false;
            } catch (final Throwable th) {
                terminationResult = ResultKt.createFailure(th);
            }

            if (terminationResult instanceof Result.Failure) {
                terminationResult = Boolean.FALSE;
            }

            // Terminated threads are counted and skipped, except the first main thread, which is
            // kept even when terminated.
            if ((Boolean) terminationResult && !isErrorCandidate) {
                state.terminatedCount++;
                continue;
            }

            if (!isErrorCandidate) {
                // Until the main thread is found, one slot stays reserved: with maxThreads 200,
                // ordinary threads stop at 199, and once the error thread is added, up to 200 fit.
                final int effectiveLimit = state.hasError
                        ? state.maxThreads
                        : state.maxThreads - 1;

                if (threadsArray.length() >= effectiveLimit) {
                    continue;
                }
            }

            // This is read before the current thread can set hasError, so isMain below is true
            // only for the error thread.
            final boolean noError = !state.hasError;

            final JSONObject root = new JSONObject();
            final JSONObject threadJson = thread.toJson();

            // The listed trace uses the maxStackFrames cap, and the pair's second number is stored
            // as droppedFrames.
            final Pair stackData = thread.buildStackTrace(
                    state.maxStackFrames,
                    null
            );

            final String stackTrace = (String) stackData.component1();
            final int droppedLines = ((Number) stackData.component2()).intValue();

            final boolean isMain = thread.isMainThread() && noError;

            threadJson.put("isMain", isMain);
            threadJson.put("isCrashing", false);
            threadJson.put("stackTrace", stackTrace);
            threadJson.put("droppedFrames", droppedLines);

            root.put("thread", threadJson);

            threadsArray.put(root);

            if (!isErrorCandidate) {
                continue;
            }

            // The exception text is null-checked only here, so a null exceptionMessage fails only
            // when a main thread is present.
            final String message = state.message;
            Intrinsics.checkNotNullParameter(message, "message");

            final String exception = state.exception;
            Intrinsics.checkNotNullParameter(exception, "exception");

            final JSONObject errorRoot = new JSONObject();
            errorRoot.put("thread", thread.toJson());

            final JSONObject errorJson = new JSONObject();
            errorJson.put("name", message);
            errorJson.put("exception", exception);

            // The error's own trace passes no frame cap and includes the exception text, unlike
            // the listed thread entry.
            errorJson.put(
                    "stackTrace",
                    thread.buildStackTrace(Integer.MAX_VALUE, exception).getFirst()
            );

            final StackFrameSequence frameSeq = new StackFrameSequence(
                    thread
            );

            final Pair firstFrame = (Pair) kotlin.sequences.SequencesKt.firstOrNull(
                    frameSeq
            );

            String location = null;

            if (firstFrame != null) {
                location = (String) firstFrame.getSecond();

                // Locations without a colon get a line marker: Native Method becomes Native
                // Method:-2, Foo.java becomes Foo.java:-1, and Foo.java:42 is left as is.
                if (location != null &&
                        !new Regex("(.*):(.*)").matches(location)
                ) {
                    location += ":" + (
                            StringsKt.contains(location, "Native Method", true)
                                    ? -2
                                    : -1
                            );
                }
            }

            if (location != null) {
                errorJson.put("location", location);
            }

            errorRoot.put("error", errorJson);

            // From here on hasError stays true, so later main threads are handled as ordinary
            // threads.
            state.result = errorRoot;
            state.hasError = true;
        }

        // Threads that are neither terminated nor listed were dropped by the cap: 250 threads with
        // 10 terminated and 200 listed gives 40.
        final int droppedThreads =
                state.threadCount - state.terminatedCount - threadsArray.length();

        final JSONObject resultJson = state.result;

        resultJson.put("droppedThreads", droppedThreads);
        resultJson.put("terminatedThreads", state.terminatedCount);

        return new Pair<>(state.result, threadsArray);
    }
}
