/*
 * Parses the first run of up to three dot-separated numbers in a string into major, minor and
 * patch. Versions are ordered by comparing those fields in turn. parse throws ParseException when
 * the string contains no digits or a number does not fit in an int.
 */
package editor.img.android;

import java.text.ParseException;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SemVersion implements Comparable<SemVersion> {
    public static SemVersion parse(final String version) throws ParseException {
        final Matcher matcher = VERSION_PATTERN.matcher(version);

        try {
            if (matcher.find()) {
                final MatchResult match = matcher.toMatchResult();
                // The pattern always has three groups, so these defaults are never used; an empty
                // minor or patch group becomes 0 through the "0" prefix below.
                final String major = match.groupCount() >= 1 ? match.group(1) : "1";
                final String minor = match.groupCount() >= 2 ? match.group(2) : "0";
                final String patch = match.groupCount() >= 3 ? match.group(3) : "0";

                // Prefixing "0" turns an empty group into 0 without a special case, so "2" parses
                // as 2.0.0 and "v1.4" as 1.4.0.
                return new SemVersion(Integer.parseInt("0" + major), Integer.parseInt("0" + minor), Integer.parseInt("0" + patch));
            }
        } catch (Exception e) {
            // A number too large for int makes parseInt throw; the trace is printed and control
            // falls through to the ParseException.
            e.printStackTrace();
        }

        throw new ParseException("Version string \"" + version + "\" is not in SemVersion Format", 0);
    }

    public final int major;
    public final int minor;
    public final int patch;

    public SemVersion(final int major, final int minor, final int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final int compareTo(final SemVersion o) {
        return this.compare(o);
    }

    /**
     * Returns only -1, 0 or 1, deciding on major first, then minor, then patch.
     */
    public final int compare(final SemVersion other) {
        if (major < other.major) {
            return -1;
        } else if (major > other.major) {
            return 1;
        }

        if (minor < other.minor) {
            return -1;
        } else if (minor > other.minor) {
            return 1;
        }

        if (patch < other.patch) {
            return -1;
        } else if (patch > other.patch) {
            return 1;
        }

        return 0;
    }

    /**
     * The match is found anywhere in the string, so "10.9.0-beta" yields 10.9.0.
     */
    public static final Pattern VERSION_PATTERN = Pattern.compile("([0-9]+)[.]?([0-9]*)[.]?([0-9]*)");
}
