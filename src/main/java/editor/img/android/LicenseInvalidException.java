/*
 * A checked exception for license failures, carrying a message with an optional cause, plus fixed
 * message strings for each kind of failure.
 */
package editor.img.android;

class LicenseInvalidException extends Exception {
    public LicenseInvalidException(String message) {
        super(message);
    }

    /**
     * LicenseManager.loadLicense rethrows this as AuthorizationException using the same message
     * and keeping it as the cause, so the chain survives.
     */
    public LicenseInvalidException(String message, Exception e) {
        super(message, e);
    }

    /**
     * The constants are package-private and used under their names as spelled, so renaming one
     * means updating every reference.
     */
    static final String JSON_PARSE_ERROR_MASSAGE = "The license file could not be parsed.";
    static final String NOT_MATCH_CONTENT_MASSAGE = "The signature of your license is not valid. Please try to redownload your license from your customer dashboard at https://www.vendor.example/login.";
    static final String NOT_COVER_APP_ID = "The bundle identifiers that you specified in your license file do not match the app's bundle identifier. Please update and redownload your license from your customer dashboard at https://www.vendor.example/login.";
    static final String NOT_COVER_ANDROID_PLATFORM = "The license that you specified is for another platform. Please download your license for the Android platform from your customer dashboard at https://www.vendor.example/login.";
    static final String NOT_A_COMPATIBLE_VERSION_MESSAGE = "This license is designed for a newer version of the SDK";
    static final String LICENCE_TO_OLD = "Please update your Licence version";

    static final String EXPIRED_MASSAGE = "Your trial license has expired. Please contact our sales staff at sales@vendor.example.";
    /**
     * Ends with a colon and a space so that text such as an expiry date can be appended directly.
     */
    static final String EXPIRED_EXPIRE_SOON = "Your PESDK license expire soon at: ";
}
