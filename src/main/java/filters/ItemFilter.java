package filters;

/** Whether an item passes. */
public interface ItemFilter {
    boolean isAllowed(Object item);
}
