/*
 * The editor modules' registrars that editor/assets/EditorAssetRegistry loads (by reading unusedIndex) and
 * whose modules are not in the tree: they register no panel, title or asset. The tool registrars of the
 * modules in the tree are app/jalmeria's.
 */
package collectionUtils

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface

object CreatePageViewModel {
    @JvmField
    val unusedIndex = 0
}

object AppUtils {
    @JvmField
    val unusedIndex = 0
}

object ThemeToolRegistry {
    @JvmField
    val unusedIndex = 0
}

object ShapeToolRegistry {
    @JvmField
    val unusedIndex = 0
}

/** The asset registrar of a module not in the tree: it has no asset to add to the settings it is given. */
object CanvasAssetRegistry {
    @JvmStatic
    fun registerAssets(config: SettingsHolderInterface) {
    }
}
