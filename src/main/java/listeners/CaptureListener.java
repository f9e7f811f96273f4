package listeners;

/**
 * Told of a screenshot capture, as capture2.CaptureSetup takes it; no member of it is called.
 */
public interface CaptureListener {
}
