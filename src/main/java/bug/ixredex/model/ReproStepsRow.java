/*
 * Describes one row by title, subtitle, enabled flag and id, all fixed at construction, plus a
 * mutable hint and tag.
 */
package bug.ixredex.model;

public class ReproStepsRow {
    public final CharSequence subtitle;
    public final boolean enabled;

    public final CharSequence title;
    public String hint;
    public String tag;
    public final String id;

    /**
     * The String title and subtitle are stored as CharSequence fields.
     */
    public ReproStepsRow(String title, String subtitle, boolean enabled, String id) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.id = id;
    }
}
