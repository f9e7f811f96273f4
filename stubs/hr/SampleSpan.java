/*
 * Stand-in for the photo editor SDK's R8-renamed frame span (not served, in no file): the first and the
 * last frame of a span, both inclusive, read by AudioBuffer.
 */
package hr;

public class SampleSpan {
    public final long first;
    public final long last;

    public SampleSpan(long first, long last) {
        this.first = first;
        this.last = last;
    }
}
