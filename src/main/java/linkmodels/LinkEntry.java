package linkmodels;

/**
 * One link of the Linktree links screen: its id and index (its place in the list, shared with its
 * tag on the image), title and url, and whether it has the title it needs.
 */
public final class LinkEntry {
    public final String id;
    public final String title;
    public final String url;
    public final int index;
    public final boolean hasTitle;

    public LinkEntry(String id, String title, String url, int index, boolean hasTitle) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.index = index;
        this.hasTitle = hasTitle;
    }

    /** Bit set in mask keeps the field: 1 id, 2 index, 4 title, 8 url, 16 hasTitle. */
    public static LinkEntry copy$default(LinkEntry entry, String id, int index, String title, String url, boolean hasTitle, int mask) {
        return new LinkEntry((mask & 1) != 0 ? entry.id : id, (mask & 4) != 0 ? entry.title : title,
                (mask & 8) != 0 ? entry.url : url, (mask & 2) != 0 ? entry.index : index, (mask & 16) != 0 ? entry.hasTitle : hasTitle);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LinkEntry)) {
            return false;
        }
        LinkEntry that = (LinkEntry) other;
        return java.util.Objects.equals(id, that.id) && java.util.Objects.equals(title, that.title)
                && java.util.Objects.equals(url, that.url) && index == that.index && hasTitle == that.hasTitle;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, title, url, index, hasTitle);
    }

    @Override
    public String toString() {
        return "LinkEntry(id=" + id + ", title=" + title + ", url=" + url + ", index=" + index + ", hasTitle=" + hasTitle + ')';
    }
}
