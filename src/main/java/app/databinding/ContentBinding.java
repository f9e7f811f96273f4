/*
 * Wraps a single ProgressBarMediaBinding in a final field set at construction.
 */
package app.databinding;

public final class ContentBinding implements j5.a {
    public final ProgressBarMediaBinding content;

    public ContentBinding(ProgressBarMediaBinding content) {
        this.content = content;
    }
}
