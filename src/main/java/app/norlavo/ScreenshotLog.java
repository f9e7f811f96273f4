package app.norlavo;

import android.graphics.Bitmap;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import scaling.ScaleConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a screenshot event in the session replay system.
 */
public final class ScreenshotLog implements SrLog {
  public final String identifier;
  public final String fileType;
  public final String screenName;
  public final String filePath;
  public final boolean flagSecure;
  public final long timestamp;
  public final boolean orientation;
  public final boolean manuallyCaptured;
  /**
   * Not final: scale replaces it with the resized copy or leaves it null.
   */
  public Bitmap bitmap;

  public ScreenshotLog(Bitmap bitmap, String identifier, String fileType, String filePath, boolean flagSecure, String screenName, long timestamp, boolean orientation, boolean manuallyCaptured) {
    this.identifier = identifier;
    this.fileType = fileType;
    this.filePath = filePath;
    this.flagSecure = flagSecure;
    this.screenName = screenName;
    this.timestamp = timestamp;
    this.orientation = orientation;
    this.manuallyCaptured = manuallyCaptured;
    this.bitmap = bitmap;
  }

  /**
   * Downscales the underlying `bitmap` to a quarter of its size. If either side would fall
   * below the scaler's minimum size, the bitmap is instead scaled so that its shorter side
   * matches that minimum.
   *
   * @param scaler `ScaleConfig` that provides the minimum size.
   */
  public final void scale(ScaleConfig scaler) {
    Intrinsics.checkNotNullParameter(scaler, "scaler");
    Bitmap bmp;
    // 0.25 applies to each side, so the pixel count drops to one sixteenth.
    double percent = 0.25;
    double scaleOverMin = scaler.minSize;
    double scale = percent;
    if ((bmp = this.bitmap) != null) {
      int w = bmp.getWidth();
      int h = bmp.getHeight();
      scale = percent;
      // Example: with minSize 100, a 1080x1920 bitmap becomes 270x480; a 300x600 bitmap gives 75,
      // below 100, so scale becomes 100/300 and the result is 100x200.
      if (scale * w < scaleOverMin || scale * h < scaleOverMin) {
        // If the shorter side is already below minSize, scale exceeds 1 and the bitmap is
        // enlarged.
        int side = w > h ? h : w;
        double scaleOverMin2 = scaleOverMin;
        scale = scaleOverMin2 / side;
      }

      // The int casts truncate, so both new sides round down.
      Pair newSize = new Pair(Integer.valueOf((int) (w * scale)), Integer.valueOf((int) (h * scale)));
      bmp = Bitmap.createScaledBitmap(bmp, ((Number) newSize.getFirst()).intValue(), ((Number) newSize.getSecond()).intValue(), true);
      Intrinsics.checkNotNullExpressionValue(bmp, "createScaledBitmap(bitma…st, newSize.second, true)");
    } else {
      bmp = null;
    }

    this.bitmap = bmp;
  }

  /**
   * Converts this screenshot event into a JSON object.
   *
   * @return A `JSONObject` containing the screenshot details.
   * @throws JSONException If any error occurs during JSON creation.
   */
  @Override
  public JSONObject getSrJsonRep() throws JSONException {
    JSONObject json = new JSONObject();
    json.put("timestamp", timestamp);
    json.put("log_type", getLogType());
    json.put("screenshot_identifier", identifier);
    json.put("screen_name", fileType);
    json.put("screen_long_name", filePath);
    json.put("orientation", screenName);
    json.put("is_flag_secure", flagSecure);
    // The key is written only when true, so readers must treat its absence as false.
    if (manuallyCaptured) json.put("manually_captured", manuallyCaptured);

    return json;
  }

  @Override
  public String getLogType() {
    return "SCREENSHOT";
  }
}
