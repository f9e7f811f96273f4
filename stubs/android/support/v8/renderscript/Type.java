/*
 * Stand-in for the support RenderScript Type (renderscript-v8, served by no registry): an allocation's shape
 * and cell kind. Only the members the code calls.
 */
package android.support.v8.renderscript;

public class Type {
    private final Element mElement;

    Type(Element element) {
        mElement = element;
    }

    public Element getElement() {
        return mElement;
    }
}
