package ly.img.android.pesdk.backend.text_design.model.row.masked;

import kotlin.jvm.functions.Function0;

import text.layout.TextLayout;

/** The lazy initializer of {@link MaskedRow#layout}: the text layout a row fits into its frame. */
public final class TextDesignRowMultiline$textInBoundsDrawer$2 implements Function0<TextLayout> {
    public static final TextDesignRowMultiline$textInBoundsDrawer$2 INSTANCE = new TextDesignRowMultiline$textInBoundsDrawer$2();

    @Override
    public TextLayout invoke() {
        return new TextLayout();
    }
}
