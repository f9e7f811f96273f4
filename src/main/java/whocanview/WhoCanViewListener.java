package whocanview;

/**
 * The screen that shows the who-can-view rows; a row's tap is handled by the row for it (see
 * WhoCanViewHolder).
 */
public interface WhoCanViewListener {
}
