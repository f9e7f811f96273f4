package app.assistant.adapter;

/**
 * The listener an assistant row hands its clicks to (the merged click listener casts it to the
 * screen that shows the rows).
 */
public interface ItemClickListener {
}
