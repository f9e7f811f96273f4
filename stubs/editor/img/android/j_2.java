/*
 * Stand-in for editor.img.android.j_2, R8's merged name of a photo editor SDK component (in no file, not served):
 * the component apm/tracedb/TraceDbHelper's plain holder kind keeps; no member called.
 */
package editor.img.android;

public interface j_2 {
}
