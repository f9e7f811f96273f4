/*
 * Stand-in for jq.q_2, R8's name (in no file) of the relocated opencensus trace state's builder: made from a list of
 * entries, `a` the empty one.
 */
package jq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class q_2 {
    public static final List a = Collections.emptyList();

    public final List entries;

    public q_2(List entries) {
        this.entries = new ArrayList(entries);
    }
}
