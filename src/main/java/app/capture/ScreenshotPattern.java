package app.capture;

import java.util.regex.Pattern;

/**
 * Holds the pattern that detects a screenshots folder in an image path.
 */
public abstract class ScreenshotPattern {
    /**
     * Matches a folder named 'screenshot', 'screenshots' or 'screenshot ' followed by
     * a forward slash. Android folder paths are forward slash separated.
     */
    public static final Pattern pattern = Pattern.compile("screenshot(s?| |$)\\/");
}
