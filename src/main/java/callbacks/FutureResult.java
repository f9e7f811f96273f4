package callbacks;

/**
 * The two outcomes a pending call reports: its value, or its failure.
 */
public interface FutureResult {
    void notifySuccess(Object value);
    void notifyFailure(Object error);
}
