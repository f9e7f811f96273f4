package app.diff;

/**
 * The side of the product search's callback that a selectable result row holds (its tap is
 * ProductTagClickListener case 0, which reaches the search screen through it).
 */
public interface SelectedProductTagCallback {
}
