/*
 * Stand-in for the support RenderScript Element (renderscript-v8, served by no registry): the kind of one cell
 * of an allocation or script global, by data kind and vector size. Only the members the code calls.
 */
package android.support.v8.renderscript;

public class Element {
    private final String mKind;
    private final int mVectorSize;

    Element(String kind, int vectorSize) {
        mKind = kind;
        mVectorSize = vectorSize;
    }

    public static Element ALLOCATION(RenderScript rs) {
        return new Element("RS_ALLOCATION", 1);
    }

    public static Element F32(RenderScript rs) {
        return new Element("FLOAT_32", 1);
    }

    public static Element F32_4(RenderScript rs) {
        return new Element("FLOAT_32", 4);
    }

    public static Element I32(RenderScript rs) {
        return new Element("SIGNED_32", 1);
    }

    public static Element U8_4(RenderScript rs) {
        return new Element("UNSIGNED_8", 4);
    }

    /** Same data kind and vector size. */
    public boolean isCompatible(Element e) {
        return e != null && mKind.equals(e.mKind) && mVectorSize == e.mVectorSize;
    }
}
