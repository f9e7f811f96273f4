package whocanview;

/**
 * The screen that shows the who-can-view rows; a row's tap reaches it through ClickDispatcher case 19 (see
 * WhoCanViewHolder).
 */
public interface WhoCanViewListener {
}
