/*
 * Stand-in for the photo editor SDK's blend modes (not served, not in the tree): how an overlay is mixed
 * into the image, the modes the overlay assets and tools name; each its blend mode asset's id.
 */
package ly.img.android.pesdk.backend.model.constant;

public enum BlendMode {
    NORMAL, DARKEN, MULTIPLY, COLOR_BURN, LIGHTEN, SCREEN, OVERLAY, SOFT_LIGHT, HARD_LIGHT;

    public String getId() {
        return "imgly_blend_mode_" + name().toLowerCase(java.util.Locale.ROOT);
    }
}
