/*
 * Stand-in for the photo editor SDK's generated asset registry (the SDK's build generates it; not served).
 * The tree's copy (src/left-out/java/editor/assets/EditorAssetRegistry.java) waits: it installs the asset
 * packs ly.img.android.pesdk.assets.* (not in the tree) and reads accessor tables of classes not built.
 * Until it comes in, the registry is empty and a holder gets no default assets.
 */
package editor.assets;

import java.util.HashMap;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

public abstract class EditorAssetRegistry {
    public static final HashMap assetRegistry = new HashMap<>();

    public static void registerAssets(Object initializable) {
        SettingsHolderInterface config = (SettingsHolderInterface) initializable;
    }
}
