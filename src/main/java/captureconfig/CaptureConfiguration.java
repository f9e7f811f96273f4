package captureconfig;

/**
 * A screenshot capture's configuration, as capture2.CaptureSetup takes it; no member of it is read.
 */
public interface CaptureConfiguration {
}
