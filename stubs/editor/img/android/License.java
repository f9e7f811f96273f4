/*
 * Stand-in for the photo editor SDK's licence (the SDK is not served by any registry). The vendor's
 * signature key is not here, so no licence file can be verified: every licence text is refused, and a
 * product's licence without a file is the unlicensed one (restricted, no feature, no tracking host).
 */
package editor.img.android;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class License {
    public final boolean unrestricted = false;
    public final String[] domains = new String[0];
    public final String apiToken = "";

    public License(Product product) {
    }

    public License(String licenseJSON) throws LicenseInvalidException {
        try {
            new JSONObject(licenseJSON);
        } catch (JSONException e) {
            throw new LicenseInvalidException(LicenseInvalidException.JSON_PARSE_ERROR_MASSAGE, e);
        }
        throw new LicenseInvalidException(LicenseInvalidException.NOT_MATCH_CONTENT_MASSAGE);
    }

    public boolean hasFeature(Feature feature) {
        return false;
    }

    /** The text of the named file in the app's assets. */
    public static String readAsset(String name) throws IOException {
        try (InputStream in = SdkContext.getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
