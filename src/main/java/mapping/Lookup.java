package mapping;

/**
 * One step that maps a value to another (null: nothing); the app flows' name and attribute cleaning.
 */
public interface Lookup {
    Object apply(Object input);
}
