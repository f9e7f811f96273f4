package app.choice;

/**
 * The single-choice dialogs that a {@link SingleChoiceAdapter} serves: a tapped row hands on its title resource.
 */
public interface ItemClickListener {
    void onOptionSelected(int titleRes);
}
