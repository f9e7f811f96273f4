package linkmodels;

/**
 * The marker of a link on the image: the index of its link and the top-left corner where it is
 * drawn, in the screen's pixels.
 */
public final class LinkTag {
    public final int index;
    public final Float y;
    public final Float x;

    public LinkTag(int index, Float y, Float x) {
        this.index = index;
        this.y = y;
        this.x = x;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof LinkTag)) {
            return false;
        }
        LinkTag that = (LinkTag) other;
        return index == that.index && java.util.Objects.equals(y, that.y) && java.util.Objects.equals(x, that.x);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(index, y, x);
    }

    @Override
    public String toString() {
        return "LinkTag(index=" + index + ", y=" + y + ", x=" + x + ')';
    }
}
