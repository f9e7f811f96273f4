package app.background;

/**
 * Holds a reference to an {@link AudioPlayer}.
 */
public final class PlayerHolder {

    /**
     * Final, so the holder always refers to the player it was built with.
     */
    public final AudioPlayer player;

    /**
     * Constructs a new holder for the specified player.
     * @param player audio player reference to wrap
     */
    public PlayerHolder(final AudioPlayer player) {
        this.player = player;
    }
}
