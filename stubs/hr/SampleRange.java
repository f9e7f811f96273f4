/*
 * Stand-in for the photo editor SDK's R8-renamed frame range (not served, in no file): an AudioChunk's
 * frames from its start to its end frame.
 */
package hr;

public final class SampleRange extends SampleSpan {
    public SampleRange(long start, long endInclusive) {
        super(start, endInclusive);
    }
}
