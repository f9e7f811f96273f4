package app.subscription2;

/**
 * Abstract Plan base passing null, zero and false for every constructor argument.
 */
public abstract class DefaultPlan extends Plan {
    protected DefaultPlan() {
        super(null, 0, false, 0, 0, 0, 0, 0, null, null);
    }
}
