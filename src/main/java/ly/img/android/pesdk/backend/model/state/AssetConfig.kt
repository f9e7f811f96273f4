package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.AssetResolver
import ly.img.android.pesdk.backend.model.config.AbstractAsset
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.backend.model.state.manager.SettingsDelegate
import ly.img.android.pesdk.linker.ConfigMap
import kotlin.reflect.KClass

/**
 * Class that stores all asset definitions and asset resolvers.
 */
open class AssetConfig(parcel: Parcel? = null) : ImglySettings(parcel) {

    private var assetMaps by SettingsDelegate(this, HashMap<Class<out AbstractAsset>,
            ConfigMap<in AbstractAsset>>().apply {
        // The built-in crop ratios are registered in the default value, so every new AssetConfig
        // starts with free crop and the common ratios without any caller adding them.
        ConfigMap<AbstractAsset>(CropAspectAsset::class.java).apply {
            add(CropAspectAsset.FREE_CROP)
            add(CropAspectAsset("imgly_crop_1_1", 1, 1, false))
            add(CropAspectAsset("imgly_crop_16_9", 16, 9, false))
            add(CropAspectAsset("imgly_crop_9_16", 9, 16, false))
            add(CropAspectAsset("imgly_crop_4_3", 4, 3, false))
            add(CropAspectAsset("imgly_crop_3_4", 3, 4, false))
            add(CropAspectAsset("imgly_crop_3_2", 3, 2, false))
            add(CropAspectAsset("imgly_crop_2_3", 2, 3, false))

            // put here targets the surrounding HashMap, not the ConfigMap, because the ConfigMap
            // does not provide put in this scope.
            put(CropAspectAsset::class.java, this)
        }
    }, HashMap::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    private var resolver by SettingsDelegate(this, HashMap<String, AssetResolver<*>>(), HashMap::class.java,
            RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null)

    /**
     * Returns an instance of the ConfigMap corresponding to the passed type. If none exists, an
     * empty one is created and stored.
     *
     * @param type the type of asset config map to return
     * @return the config map corresponding to the type
     */
    private fun internalGetAssetMap(type: Class<out AbstractAsset>): ConfigMap<in AbstractAsset> {
        // A map created on demand is stored right away, so later adds and reads for the same type
        // see the same instance.
        return assetMaps[type] ?: run {
            val assetMap = ConfigMap<AbstractAsset>(type)
            assetMaps[type] = assetMap
            assetMap
        }
    }

    /**
     * Adds new assets to the corresponding type [AbstractAsset.configType] of the asset.
     *
     * @param configs the list of configs to add
     */
    fun addAsset(vararg configs: AbstractAsset) {
        addAsset(false, *configs)
    }

    /**
     * Adds new assets to the corresponding type [AbstractAsset.configType] of the asset.
     *
     * @param replace       should the content override assets with the same id
     * @param configs       the list of configs to add
     */
    fun addAsset(replace: Boolean, vararg configs: AbstractAsset) {
        var cache: ConfigMap<in AbstractAsset>? = null
        configs.forEach {
            val type = it.configType
            // Lookups are cached only while consecutive configs share a configType, so grouping
            // configs by type avoids repeated map lookups.
            if (cache == null || type != cache!!.configType) {
                cache = internalGetAssetMap(type)
            }
            if (replace) {
                cache?.addOrReplace(it)
            } else {
                cache?.add(it)
            }
        }
    }

    /**
     * Returns the asset found by the id if found and the list exists and null otherwise
     *
     * @param id    the id of the asset
     * @return the asset if found or null if no asset found by the id.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AbstractAsset> getAssetById(type: Class<T>, id: String?): T? {
        // Unlike getAssetMap, this never creates a map; an unknown type or id yields null.
        return (assetMaps[type] as? ConfigMap<T>)?.get(id)
    }

    /**
     * Fails with RuntimeException instead of returning null, for callers that treat a missing
     * asset as an error.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AbstractAsset> requireAssetById(type: Class<T>, id: String): T {
        return getAssetById(type, id)
                ?: throw RuntimeException("No asset found with ID \"$id\" and type \"$type\"")
    }

    /**
     * A variant of the [getAssetById] method that takes a [KClass] instead of a Class.
     */
    fun <T : AbstractAsset> getAssetById(type: KClass<T>, id: String?): T? {
        return getAssetById(type.java, id)
    }

    /**
     * Returns the [ConfigMap] for the given type [type]. If there is no list, this method creates an empty one
     * for the given type.
     *
     * @param type the type of the list
     * @return the [ConfigMap] for the given type [type]
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AbstractAsset> getAssetMap(type: Class<T>): ConfigMap<T> {
        // If a stored map cannot be cast to ConfigMap<T>, a new empty map replaces it under the
        // same key.
        return assetMaps[type]?.let {
            it as? ConfigMap<T>
        } ?: run {
            val sortedConfigMap = ConfigMap<T>(type)
            assetMaps[type] = sortedConfigMap as ConfigMap<in AbstractAsset>
            sortedConfigMap
        }
    }

    /**
     * A variant of the [getAssetMap] method that takes a [KClass] instead of a Class.
     */
    fun <T : AbstractAsset> getAssetMap(type: KClass<T>): ConfigMap<T> {
        return getAssetMap(type.java)
    }

    /**
     * Returns the [AssetResolver] with the given id or null if not found.
     * This method returns a new resolver instance.
     *
     * @param id            the id of the resolver
     * @param data          the resolver data object
     * @return the resolver instance with the given id or null if not found
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getResolver(id: String, data: Map<String, String?>): AssetResolver<T>? {
        // The registered resolver serves as a prototype; every call returns a fresh instance built
        // from data, and an unknown id gives null.
        return resolver[id]?.createNewResolver(data) as AssetResolver<T>?
    }

    /**
     * Registers the [assetResolver] to the tracking hashmap.
     */
    fun registerResolver(assetResolver: AssetResolver<*>) {
        // Registering a second resolver with the same resolverId replaces the first one.
        resolver[assetResolver.resolverId] = assetResolver
    }

    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always false, so asset definitions never count as user edits, even after assets are added.
     */
    override fun hasChanges(): Boolean {
        return false
    }

    override fun hasNonDefaults(): Boolean {
        return false
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetConfig> = object : Parcelable.Creator<AssetConfig> {
            override fun createFromParcel(source: Parcel): AssetConfig = AssetConfig(source)
            override fun newArray(size: Int): Array<AssetConfig?> = arrayOfNulls(size)
        }
    }

}
