package app.databinding;

/**
 * The header section of MediaEditorBinding, which holds it as one of its sections; nothing reads a
 * view of it, so it holds none.
 */
public final class HeaderSectionBinding implements j5.a {
}
