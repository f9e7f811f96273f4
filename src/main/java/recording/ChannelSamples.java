package recording;

/**
 * The screen recording's video configuration: the encoder's name and the frames' width and height
 * in pixels.
 */
public final class ChannelSamples {
    public final Object tag;
    public final int width;
    public final int height;

    public ChannelSamples(String tag, int width, int height) {
        this.tag = tag;
        this.width = width;
        this.height = height;
    }
}
