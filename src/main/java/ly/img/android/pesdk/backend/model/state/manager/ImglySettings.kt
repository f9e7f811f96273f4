/*
 * Base for settings whose values are SettingsDelegate entries collected in values, which the value
 * and settings helpers create. The index order of that list is the contract for every bulk
 * operation: changeMarkerList, value dumps and parceling all match entries to delegates by
 * position. onCreate applies licensing to each delegate, clearing and locking the ones not
 * allowed, and hasNonDefaults then ignores locked entries.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import editor.img.android.Feature
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.kotlin_extension.KParcelable
import parcels.readTypedValue
import parcels.writeTypedValue

abstract class ImglySettings : Settings<Enum<*>> {
    val values = ArrayList<StateMarker>()

    /**
     * Computed once, on first access, from the size of values at that moment; for example,
     * delegates with isTransient true, false, true give [true, false, true].
     */
    val changeMarkerList : Array<Boolean> by lazy{
        Array(values.size) { (values[it] as SettingsDelegate<Any>).isTransient }
    }

    open fun isAllowedWithLicensed(): Boolean = true

    open fun isAllowedWithLicensed(feature: Feature?): Boolean {
        return this.isAllowedWithLicensed()
    }

    var hasRevertibleValues = false
        internal set

    override fun onCreate() {
        super.onCreate()

        // Each delegate is checked against its own settings' licence for its feature; a denied one
        // has its value cleared to null before being marked LOCKED.
        values.forEach { stateMarker ->
            val delegate = stateMarker as SettingsDelegate<Any>
            if (delegate.settings.isAllowedWithLicensed(delegate.feature)) {
                delegate.lockState = LockState.UNLOCKED
            } else {
                delegate.value = null
                delegate.lockState = LockState.LOCKED
            }
        }
    }


    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Carries a value with its class; the class is written first as a Serializable, because
     * reading the typed value needs it.
     */
    class ParcelValue : KParcelable {
        private val persistentClass: Class<*>?
        val value: Any?

        constructor(`in`: Parcel) {
            val serializable = `in`.readSerializable()
            persistentClass =
                serializable as? Class<*>
            value = `in`.readTypedValue(persistentClass)
        }

        constructor(value: StateMarker) {
            value as SettingsDelegate<Any>
            persistentClass = value.valueClass
            // A delegate without a valueClass, such as one made by value(..., canBeNull = false),
            // parcels its value as null.
            this.value = if (persistentClass != null) value.value else null
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(persistentClass)
            out.writeTypedValue(value, persistentClass)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParcelValue> = object : Parcelable.Creator<ParcelValue> {
                override fun createFromParcel(source: Parcel): ParcelValue = ParcelValue(source)

                override fun newArray(size: Int): Array<ParcelValue?> = arrayOfNulls(size)
            }
        }
    }

    fun createValueDump(): Array<Any?> {
        // Delegates without a valueClass have their dump wrapped in ValueWrapper, which
        // restoreValueDump unwraps again.
        return values.map { (it as SettingsDelegate<Any>).let { sett -> if (sett.valueClass == null) ValueWrapper(sett.createDump()) else sett.createDump() } }.toTypedArray()
    }

    /**
     * Reads dump by delegate index, so it needs at least values.size entries. NullStateValue
     * entries are skipped; for example, [NullStateValue, 5] restores only the second delegate and
     * returns true, while all-NullStateValue returns false.
     */
    fun restoreValueDump(dump: Array<Any?>): Boolean {
        var obj = 0
        values.forEachIndexed { index, stateMarker ->
            val obj2 = dump[index]
            if (obj2 !is NullStateValue) {
                obj = 1
                if (obj2 is ValueWrapper) {
                    (stateMarker as SettingsDelegate<Any>).revertToDump(obj2.value)
                } else {
                    (stateMarker as SettingsDelegate<Any>).revertToDump(obj2)
                }
            }
        }
        return obj != 0
    }

    /**
     * callOnChange is a vararg followed by more parameters, so those after it must be passed by
     * name.
     */
    inline fun <reified T> value(
        defaultValue: T,
        canBeNull: Boolean = true,
        revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE,
        isTransient: Boolean = true,
        vararg callOnChange: String,
        feature: Feature? = null,
        noinline beforeSave: (() -> Any?)? = null,
        noinline afterSave: (() -> Any?)? = null,
        noinline beforeRevert: (() -> Any?)? = null,
        noinline afterRevert: (() -> Any?)? = null,
    ): StateMarker {
        return SettingsDelegate(
            this,
            defaultValue,
            if (canBeNull) T::class.java else null,
            revertStrategy,
            isTransient,
            arrayOf(*callOnChange),
            feature,
            beforeSave,
            afterSave,
            beforeRevert,
            afterRevert)
    }

    /**
     * Writes the super state, then the count, then one ParcelValue per delegate; the parcel
     * constructor reads them back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(values.size)
        values.forEach { stateMarker ->dest.writeParcelable(ParcelValue(stateMarker), 0) }
    }

    /**
     * After the super constructor reads its own state, the ParcelValues are cached and handed to
     * the delegates by index. Each slot is nulled once it is consumed, and a missing or null slot
     * throws.
     */
    constructor(parcel: Parcel?) : super(parcel) {
        if (parcel != null) {
            val classLoader = ParcelValue::class.java.classLoader
            val readInt = parcel.readInt()
            for (i in 0 until readInt) {
                parcelCache.add(parcel.readParcelable<ParcelValue>(classLoader))
            }

            values.forEachIndexed { index, stateMarker ->
                (stateMarker as SettingsDelegate<Any>).restoreParcelValue(parcelCache[index]!!)
                parcelCache[index] = null
            }

        }
    }

    /**
     * Although declared below the constructor, this is initialised before the constructor body
     * runs, since property initialisers run right after the super call.
     */
    val parcelCache = ArrayList<ParcelValue?>()

    enum class LockState {
        UNLOCKED,
        LOCKED,
        UNINITIALIZED
    }

    constructor() : super()

    /**
     * True when any unlocked transient delegate's value is not equal to its initialValue; LOCKED
     * and UNINITIALIZED delegates never count.
     */
    override fun hasNonDefaults(): Boolean {
        return this.values
            .any {stateMarker->
                val settingsDelegate = stateMarker as SettingsDelegate<Any>
                when (settingsDelegate.lockState) {
                    LockState.UNLOCKED -> {
                        settingsDelegate.isTransient && settingsDelegate.initialValue !=  settingsDelegate.value
                    }
                    LockState.LOCKED, LockState.UNINITIALIZED -> {
                        false
                    }
                }
            }
    }



    /** A value of these settings, of the class given (by default the value's own), with its events. */
    inline fun <reified T> settings(
        defaultValue: T,
        valueClass: Class<*>? = T::class.java,
        revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE,
        isTransient: Boolean = true,
        callOnChange: Array<String> = arrayOf(),
        feature: Feature? = null,
    ): SettingsDelegate<T> = SettingsDelegate(
        this, defaultValue, valueClass, revertStrategy, isTransient, callOnChange, feature, null, null, null, null
    )

    /**
     * Single-name overload: null gives no change events, and "x" gives arrayOf("x").
     */
    inline fun <reified T> value(
        defaultValue: T,
        canBeNull: Boolean = true,
        revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE,
        isTransient: Boolean = true,
        callOnChange: String? = null,
        feature: Feature? = null,
        noinline beforeSave: (() -> Any)? = null,
        noinline afterSave: (() -> Any)? = null,
        noinline beforeRevert: (() -> Any)? = null,
        noinline afterRevert: (() -> Any)? = null,
    ): StateMarker {
        val change: Array<String> =
            callOnChange?.let { arrayOf(it) } ?: emptyArray()
        return SettingsDelegate(
            this,
            defaultValue,
            if (canBeNull) T::class.java else null,
            revertStrategy,
            isTransient,
            change,
            feature,
            beforeSave,
            afterSave,
            beforeRevert,
            afterRevert)
    }


}
