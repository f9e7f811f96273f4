package app.createpage.adapter;

/**
 * The composer's side of its media list: the add tile's tap. The rows' other taps reach the
 * composer itself (ItemClickListener casts the listener to it).
 */
public interface MediaActionListener {
    void onAddMediaTapped();
}
