package app.choice;

/**
 * Receives the id of the option the user picked.
 */
public interface ItemClickListener {

    public void onOptionSelected(int whoCanViewId);
}
