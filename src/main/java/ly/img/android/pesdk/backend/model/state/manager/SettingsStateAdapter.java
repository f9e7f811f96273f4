/*
 * Adds no members to WeakCallSet and exists only as a subtype.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import ly.img.android.pesdk.utils.WeakCallSet;

public final class SettingsStateAdapter extends WeakCallSet {
}
