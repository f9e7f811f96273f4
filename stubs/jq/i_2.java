/*
 * Stand-in for jq.i_2, R8's name (in no file) of the relocated opencensus span context that a text format injects;
 * no member of it is read.
 */
package jq;

public final class i_2 {
}
