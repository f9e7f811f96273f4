/*
 * Stand-in for the photo editor SDK's licence validator (the SDK is not served by any registry).
 * LicenseManager only keeps one as its fallback; it validates nothing and grants nothing.
 */
package editor.img.android;

public final class LicenseValidator {
}
