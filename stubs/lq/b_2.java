/*
 * Stand-in for lq.b_2, R8's name (in no file) of a relocated copy of opencensus' text format: what injects a span
 * context into a carrier through a setter. Only the injection is called (the served io.opencensus TextFormat would
 * also ask for the extraction and field list this copy lacks).
 */
package lq;

import jq.i_2;

public abstract class b_2 {
    public abstract void a(i_2 spanContext, Object carrier, a setter);
}
