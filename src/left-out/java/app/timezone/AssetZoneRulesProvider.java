package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.b_2;
import org.threeten.bp.zone.f_2;

/**
 * Loads the binary TZDB file from the app assets and registers it as a {@link b_2}.
 */
public final class AssetZoneRulesProvider extends f_2 {
  public final Context context;

  // Path to the binary asset,
  // this path is relative to 'assets' folder
  public final String assetPath;

  public AssetZoneRulesProvider(Context context) {
    this.context = context;

    assetPath = "org/threeten/bp/TZDB.dat";
  }

  @Override
  public final void a() {
    InputStream assetStream = null;
    b_2 provider;
    try {
      // Opened before parsing so the stream can be closed in finally whether or not b_2
      // construction succeeds.
      assetStream = context.getAssets().open(assetPath);
      provider =
          new b_2(assetStream);
    } catch (IOException e) {
      // A missing or unreadable asset fails fast, because the zone rules cannot be loaded without
      // it.
      throw new IllegalStateException(assetPath + " missing from assets", e);
    } finally {
      if (assetStream != null) {
        try {
          assetStream.close();
        } catch (IOException ignored) {
        }
      }
    }
    // Registers only after the stream is closed, so a registered provider never depends on an open
    // asset.
    b_2.c(provider);
  }
}
