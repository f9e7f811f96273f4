/*
 * Stand-in for jq.e_2, R8's name (in no file) of the relocated opencensus base-16 encoding, as the trace header
 * writer calls it with no value: the 16 lower-case hex digits of a zero long written into the array at the offset.
 */
package jq;

import java.util.Arrays;

public final class e_2 {
    private e_2() {
    }

    public static void b(char[] dest, int offset) {
        Arrays.fill(dest, offset, offset + 16, '0');
    }
}
