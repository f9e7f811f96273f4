package boards;

/**
 * What a board row's tap is handed to: the boards dialog, whose view model selects the board.
 */
public interface BoardCallback {
}
