package ly.img.android.pesdk.ui.widgets;

/**
 * Empty marker type with no members.
 */
public interface r_2 {
}
