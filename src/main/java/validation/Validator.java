package validation;

/**
 * A check an app flow API's input must pass before the call goes on.
 */
public interface Validator {
    boolean test(Object value);
}
