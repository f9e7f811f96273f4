/*
 * Stand-in for the photo editor SDK's code point range (not served, not in the tree): the code points
 * from start to end, both included.
 */
package ranges;

public final class CodePointRange {
    private final int start;
    private final int end;

    public CodePointRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean contains(int codePoint) {
        return codePoint >= start && codePoint <= end;
    }
}
