/*
 * Holds one settings value as a Kotlin property delegate and registers itself in the owning
 * ImglySettings' value list. Its position in that list is its index into the parcel cache. Reads
 * and writes are gated by lockState. createDump and revertToDump wrap the value's save and revert
 * steps in the optional before and after hooks, following revertStrategy.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.util.Log
import editor.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import kotlin.reflect.KProperty

class SettingsDelegate<T>(
        val settings: ImglySettings,
        value: T?,
        val valueClass: Class<*>?,
        val revertStrategy: RevertStrategy,
        val isTransient: Boolean,
        val callOnChange: Array<String>,
        val feature: Feature?,
        val beforeSave: (() -> Any?)?,
        val afterSave: (() -> Any?)?,
        val beforeRevert: (() -> Any?)?,
        val afterRevert: (() -> Any?)?

) : StateMarker {
    var value: T? = value

    /**
     * Property initializers see the constructor parameter, not the property, so this keeps the
     * constructor default even when init then restores a parceled value.
     */
    val initialValue = value
    /**
     * Reads return value in UNINITIALIZED and UNLOCKED. Writes in UNINITIALIZED assign without
     * dispatching callOnChange events.
     */
    var lockState: ImglySettings.LockState = ImglySettings.LockState.UNINITIALIZED

    init {
        // values.size before the add below equals this delegate's index, so the third delegate
        // created reads parcelCache[2]. The slot is then cleared so a cached value is applied only
        // once.
        settings.parcelCache.getOrNull(settings.values.size)?.let {
            restoreParcelValue(it)
            settings.parcelCache[settings.values.size] = null
        }

        settings.values.add(this)

        // This flag only ever turns on: once any delegate has a strategy other than NONE, it stays
        // true.
        settings.hasRevertibleValues = settings.hasRevertibleValues || revertStrategy != RevertStrategy.NONE
    }

    /**
     * afterSave sits in finally, so it still runs when the dump throws; beforeSave runs first.
     */
    fun createDump(): Any? {
        val afterSave = afterSave
        val beforeSave = beforeSave
        beforeSave?.invoke()
        try {
            return Settings.SaveState.createDumpByStrategy(value, revertStrategy)
        } finally {
            afterSave?.invoke()
        }
    }

    operator fun getValue(thisRef: Settings<*>, property: KProperty<*>): T {
        // In LOCKED or any other state, callers get initialValue, so a locked value reads as its
        // default whatever was stored.
        return if (lockState == ImglySettings.LockState.UNLOCKED || lockState == ImglySettings.LockState.UNINITIALIZED) value as T else initialValue as T
    }

    fun restoreParcelValue(parcelValue: ImglySettings.ParcelValue) {
        // Nothing is restored without a valueClass. Collection types get a fresh instance from
        // their no-arg constructor, with ArrayList used when the declared type is java.util.List.
        // The parceled elements are copied in, and a parceled value that is not a collection
        // leaves it empty.
        valueClass?.let {
            if (Collection::class.java.isAssignableFrom(valueClass)) {
                @Suppress("UNCHECKED_CAST")
                val value = (if ("java.util.List" == it.name) ArrayList::class.java else valueClass)
                        .newInstance() as MutableCollection<Any?>
                (parcelValue.value as? Collection<Any?>)?.also { c ->
                    value.addAll(c)
                }
                this.value = value as? T
            } else {
                this.value = parcelValue.value as? T
            }
        }
    }

    fun revertToDump(dump: Any?) {
        val afterRevert = afterRevert
        val style = revertStrategy
        val beforeRevert = beforeRevert
        beforeRevert?.invoke()
        try {
            val unwrappedDump = Settings.SaveState.unwrapDumpByStrategy(dump, style)
            when (style) {
                // Clears the live list in place and refills it with each history item's
                // layerSettings. Each item is first reverted to its saveState when it has one, and
                // entries that are not SettingsHistoryItem are dropped.
                RevertStrategy.SETTINGS_LIST_REVERT -> {
                    @Suppress("UNCHECKED_CAST")
                    val value = value as MutableList<Settings<*>>
                    value.clear()
                    dump as List<*>
                    for (dumpItem in dump) {
                        if (dumpItem is SettingsHistoryItem) {
                            dumpItem.saveState?.let {
                                dumpItem.layerSettings.revertState(it)
                            }
                            value.add(dumpItem.layerSettings as Settings<*>)
                        }
                    }
                }
                RevertStrategy.REVERTIBLE_INTERFACE -> {
                    (value as? Revertible)?.revertState(unwrappedDump)
                }
                RevertStrategy.NONE -> {
                    // do nothing
                }
                else -> {
                    // Assigns the field directly rather than through setValue, so a revert skips
                    // the lock check and the callOnChange events.
                    @Suppress("UNCHECKED_CAST")
                    value = unwrappedDump as? T
                }
            }
        } finally {
            afterRevert?.invoke()
        }
    }

    /**
     * In UNLOCKED, each callOnChange event is dispatched in array order after the assignment. In
     * LOCKED, the write is logged and discarded.
     */
    operator fun setValue(thisRef: Settings<*>, property: KProperty<*>, value: T?) {
        when (lockState) {
            ImglySettings.LockState.UNINITIALIZED -> {
                this.value = value
            }
            ImglySettings.LockState.UNLOCKED -> {
                this.value = value
                for (event in callOnChange) {
                    settings.dispatchEvent(event)
                }
            }
            ImglySettings.LockState.LOCKED -> {
                Log.i("IMGLY", "INFO: Your current licence, doesn't allow editing " + thisRef.javaClass.simpleName + ". Your changes are ignored")
            }
            else -> {}
        }
    }
}
