package location;

import org.json.JSONObject;

/**
 * The country the SDK resolved for the device, as kept in JSON: its code.
 */
public final class CountryInfo {
    public String countryCode;

    public static CountryInfo fromJson(JSONObject json) {
        CountryInfo info = new CountryInfo();
        info.countryCode = json.optString("country_code", null);
        return info;
    }
}
