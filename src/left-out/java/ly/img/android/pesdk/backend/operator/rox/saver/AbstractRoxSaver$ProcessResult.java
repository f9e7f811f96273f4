/*
 * Enumerates three process-result states: init phase, processing and done.
 */
package ly.img.android.pesdk.backend.operator.rox.saver;

public enum AbstractRoxSaver$ProcessResult {
    INIT_PHASE,
    PROCESSING,
    DONE
}
