/*
 * An interface that adds nothing to MediaActionListener; both view holders take it as their
 * callback.
 */
package app.createpage.adapter;

public interface TitleListener extends MediaActionListener {
}
