/*
 * Stand-in for the photo editor SDK's text design row form types (not served, not in the tree): the shapes
 * a sheared row draws: two bands (either one dotted), a block, a long line, a long and a short line.
 */
package ly.img.android.pesdk.backend.text_design.model.row.shearing;

public enum TextDesignRowForm$FormType {
    doubleRect,
    doubleRectFirstPunctuated,
    doubleRectSecondPunctuated,
    rect,
    longLine,
    longAndShortLine
}
