/*
 * Iterates the chars of either a char[] or a CharSequence, stored untyped in d. The final field b,
 * set by the constructor, picks the branch that every method takes, and c is the shared read
 * cursor. hasNext compares c to the current length, and a() returns the char at c and then
 * advances it.
 */
package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.s_2;

public final class c_2 extends s_2 {
    public final Object d;
    public int c;
    public final int b;

    public c_2(CharSequence sequence) {
        super();
        // Kind 1 sends both methods to the CharSequence branch; only kind 0 is treated as a
        // char[].
        this.b = 1;
        this.d = sequence;
    }

    @Override // kotlin.collections.s_2
    public final char a() {
        int kind = this.b;
        Object source = this.d;
        switch (kind) {
            case 0:
                try {
                    char[] chars = (char[]) source;
                    int i = this.c;
                    this.c = i + 1;
                    return chars[i];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the post-increment so c stays at the array length and hasNext keeps
                    // returning false.
                    this.c--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                CharSequence sequence = (CharSequence) source;
                int i = this.c;
                this.c = i + 1;
                return sequence.charAt(i);
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int kind = this.b;
        Object source = this.d;
        switch (kind) {
            case 0:
                if (this.c >= ((char[]) source).length) {
                    return false;
                }
                return true;
            default:
                if (this.c >= ((CharSequence) source).length()) {
                    return false;
                }
                return true;
        }
    }

    public c_2(char[] chars) {
        super();
        this.b = 0;
        this.d = chars;
    }
}
