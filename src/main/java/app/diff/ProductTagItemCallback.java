package app.diff;

/**
 * The side of the product search's callback that a product row with variants and the loading row
 * hold (a product row's tap is ClickDispatcher's product branch).
 */
public interface ProductTagItemCallback {
    /** The loading row at the end of the results is shown: the next page is asked for. */
    void bindPagination();
}
