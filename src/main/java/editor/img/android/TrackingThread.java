/*
 * Reports the edit count to each host in turn until one succeeds: it requests the host's track
 * path with the API token, SDK version and count, then reads the JSON reply. On the first reply
 * that parses and has an authorized boolean, it stores AUTHORIZED or UNAUTHORIZED as an ordinal,
 * resets the persisted edit count to zero and stops. Any exception from connecting, reading or
 * parsing moves on to the next host.
 */
package editor.img.android;

import android.content.Context;

import java.io.BufferedReader;
import java.net.URL;

import org.json.JSONObject;

public final class TrackingThread extends Thread {

    public final String[] hosts;
    public final String apiToken;
    public final int editCount;

    public TrackingThread(String apiToken, int editCount, String[] hosts) {
        this.hosts = hosts;
        this.apiToken = apiToken;
        this.editCount = editCount;
    }

    @Override
    public final void run() {
        for (String host : hosts) {
            try {
                // Example: host h, token t, version 10.9.0 and count 3 give
                // h/track?apiKey=t&version=10.9.0&count=3; the values are inserted without URL
                // encoding.
                URL url = new URL("$DOMAIN$/track?apiKey=$API_TOKEN$&version=$VERSION$".
                        replace("$DOMAIN$", host).
                        replace("$API_TOKEN$", apiToken).
                        replace("$VERSION$", SdkContext.getVersion()) +
                        "&count=$EDIT_COUNT$".replace("$EDIT_COUNT$", "" + editCount));
                BufferedReader r = new LicenseReader(url);

                String lineToRead;
                while ((lineToRead = r.readLine()) != null) {
                    // Lines are joined without separators onto the static LicenseReader.response,
                    // which this loop does not reset.
                    LicenseReader.response += lineToRead;
                }

                JSONObject jsonObject = new JSONObject(LicenseReader.response);
                final AuthorizationState state = jsonObject.getBoolean("authorized") ? AuthorizationState.AUTHORIZED : AuthorizationState.UNAUTHORIZED;
                // Ensures the manager singleton exists
                LicenseManager.getInstance();
                try {
                    SdkContext.getContext()
                            .getSharedPreferences(LicenseManager.preferencesName, Context.MODE_PRIVATE)
                            .edit().putInt("authorization_state", state.ordinal()).apply();
                } catch (Exception ignored) {
                }
                LicenseManager.getInstance();
                try {
                    SdkContext.getContext()
                            .getSharedPreferences(LicenseManager.preferencesName, Context.MODE_PRIVATE)
                            .edit().putInt("edit_count", 0).apply();
                } catch (Exception ignored) {
                }
                // Stops after the first host that answers, so the remaining hosts are not
                // contacted.
                break;

            } catch (Exception e) {
                // Try the next host
            }
        }
    }
}
