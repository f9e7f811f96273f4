package app.norlavo;

import android.graphics.Bitmap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.ComposeHelpersKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builder class for creating {@link ScreenshotLog} instances.
 */
public final class ScreenshotBuilder {
  public boolean orientation;
  public boolean flagSecure;
  public long timestamp;
  public boolean manuallyCaptured;
  public String screenName;
  public String identifier;
  public String fileType;
  public String filePath;
  public Bitmap bitmap;

  /**
   * Constructs a {@link ScreenshotLog} instance using the values set in this builder.
   * Returns null unless `filePath`, `screenName` and a non-zero `timestamp` are set.
   * <p>
   * The `identifier` field defaults to a generated string if not provided, formatted as `sr_<timestamp>.jpeg`.
   * Similarly, `fileType` defaults to the last segment of the `filePath` split by ".", or "NA".
   *
   * @return A fully constructed {@link ScreenshotLog} instance, or null.
   */
  public ScreenshotLog build() {
    // A zero timestamp counts as unset, so a capture stamped 0 is rejected.
    if (this.filePath == null || this.screenName == null || this.timestamp == 0L) {
      return null;
    }
    // Example: timestamp 12345 with no identifier set gives "sr_12345.jpeg".
    String identifier = (this.identifier != null)
        ? this.identifier : ComposeHelpersKt.formatArgs(new Object[]{timestamp}, 1,
        "sr_%s.jpeg",
        "format(this, *args)");
    String fileType = this.fileType;
    if (fileType == null) {
      if (this.filePath != null) {
        fileType = CollectionsKt.lastOrNull(StringsKt.split(this.filePath, new String[]{"."}, false, 0));
        if (fileType == null) {
          fileType = "NA";
        }
      } else {
        fileType = "NA";
      }
    }
    String filePath = (this.filePath != null) ? this.filePath : "NA";
    Intrinsics.checkNotNull(this.screenName);
    // bitmap may still be null here; build never checks it, and scale accepts a null bitmap.
    return new ScreenshotLog(
        this.bitmap,
        identifier,
        fileType,
        filePath, this.flagSecure, this.screenName, this.timestamp,
        this.orientation, this.manuallyCaptured);
  }
}
