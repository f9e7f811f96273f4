package sessiondb;

/**
 * The APM sessions' table, with the runner its work goes through in a transaction.
 */
public final class SessionDbHelper {

    public final Object transactionRunner;

    public SessionDbHelper(Object transactionRunner) {
        this.transactionRunner = transactionRunner;
    }
}
