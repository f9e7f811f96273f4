package app.handler;

/**
 * The connection an execution trace's context is made with (apm/tracedb/TraceContext keeps it); no
 * member of it is called.
 */
public interface CaptionViewHolder {
}
