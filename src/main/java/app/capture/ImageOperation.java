package app.capture;

/**
 * One step of the camera's image capture pipeline: its input made into its output.
 */
public interface ImageOperation {
    Object apply(Object input);
}
