package futures;

/** A future's outcome: its value or its failure. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);
}
