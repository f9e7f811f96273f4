/*
 * Final state class for sprite duration; it declares no members at all.
 */
package ly.img.android.pesdk_mobile_ui_sprite_duration.model.state;

public final class SpriteDurationState {
}
