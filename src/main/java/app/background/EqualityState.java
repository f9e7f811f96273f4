package app.background;

/**
 * An audio sink, as its routing callback takes it; {@link AudioPlayer} is the one kind.
 */
public interface EqualityState {
}
