/*
 * Base of state models, which are weakly linked to a settings holder and carry a product that must
 * match every holder they bind to. Binding stores the holder, marks the model as bound, then runs
 * onCreate and afterCreate; binding to a StateHandler also registers the model as a listener.
 * State lookups go through the holder. A model that was never bound throws
 * StateUnboundedException, while one whose holder is gone gets defaults or fresh instances.
 * Parcels carry the runtime class and then the product, and the reading constructor checks the
 * class against the model's own.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.util.Log
import editor.img.android.Feature
import editor.img.android.IMGLYProduct
import java.lang.ref.WeakReference
import kotlin.concurrent.withLock
import kotlin.reflect.KClass
import sampling.SamplingHelper

/**
 * Base class of state models, which can be bound to a [StateHandler] or another [SettingsHolderInterface].
 */
abstract class StateModel {

    /**
     * Starts empty, so isUnbound is true until onBind or presetStateHandlerReference stores a
     * holder.
     */
    private var settingsHolderWeakReference = WeakReference<SettingsHolderInterface>(null)

    /**
     * Returns true if the bound [StateHandler] has non default values for the given state.
     */
    open fun hasModelNonDefaultValue(stateName: String): Boolean {
        val settingsHandler = settingsHolderWeakReference.get()

        // A holder that is not a StateHandler gives false. A holder collected after binding also
        // gives false instead of throwing.
        if (settingsHandler != null) {
            if (settingsHandler is StateHandler) {
                return settingsHandler.hasModelNonDefaultValues(stateName)
            }
        } else if (!wasBoundToStateHandler) {
            throw StateObservable.StateUnboundedException()
        }
        return false
    }

    @JvmField
    protected var isConfigObject = false

    /**
     * Separates never bound, which throws, from bound then released, which falls back quietly.
     * presetStateHandlerReference clears it.
     */
    private var wasBoundToStateHandler = false

    open fun hasModelNonDefaultValue(stateName: Class<out Settings<*>>?): Boolean {
        val settingsHandler = settingsHolderWeakReference.get()

        if (settingsHandler != null) {
            if (settingsHandler is StateHandler) {
                return settingsHandler.hasModelNonDefaultValues(stateName)
            }
        } else if (!wasBoundToStateHandler) {
            throw StateObservable.StateUnboundedException()
        }
        return false
    }

    /**
     * An UNKNOWN old product accepts any holder product. An old A meeting a new B throws, and
     * because product is assigned first, the message shows B. Unlike the StateHandler overload,
     * this does not register an event listener.
     */
    open fun onBind(handledBridge: SettingsHolderInterface) {
        val oldProduct = product
        val newProduct = handledBridge.getProduct()
        product = newProduct
        if (oldProduct != IMGLYProduct.UNKNOWN && newProduct != oldProduct) {
            throw IllegalArgumentException("Mixed Settings, found " + oldProduct + " Settings in " + product + " config")
        }
        isConfigObject = true

        settingsHolderWeakReference = WeakReference(handledBridge)
        wasBoundToStateHandler = true

        onCreate()
        afterCreate()
    }

    /**
     * Unregisters from the previous StateHandler only when the new handler differs. It also resets
     * the bound flag, so later lookups with a null holder throw.
     */
    open fun presetStateHandlerReference(settingsHolderInterface: StateHandler?) {
        val lastReference = settingsHolderWeakReference.get()
        if (lastReference is StateHandler) {
            if (lastReference != settingsHolderInterface) {
                lastReference.unregisterSettingsEventListener(this)
            }
        }
        wasBoundToStateHandler = false
        settingsHolderWeakReference = WeakReference(settingsHolderInterface)
    }

    open fun onCreate() {}

    open fun afterCreate() {}

    open fun getSettingsHolder(): SettingsHolderInterface? {
        return settingsHolderWeakReference.get()
    }

    open fun getSettingsHandler(): StateHandler? {
        val handledBridge = getSettingsHolder()
        return if (handledBridge is StateHandler) {
            handledBridge
        } else {
            null
        }
    }

    open fun hasStateHandler(): Boolean {
        return getSettingsHolder() is StateHandler
    }

    open fun isUnbound(): Boolean {
        return settingsHolderWeakReference.get() == null
    }

    open fun isFrozen(): Boolean {
        return false
    }

    @Synchronized
    open fun addCallback(eventNameListener: EventNameListener) {
        // Frozen models handle listeners unevenly: adding only logs a warning and is ignored,
        // while removing throws.
        if (isFrozen()) {
            Log.w("Settings", javaClass.name + " Object is frozen and can not have an callback")
            return
        }
        eventCallSet.add(eventNameListener)
    }

    @Synchronized
    open fun removeCallback(eventNameListener: EventNameListener) {
        if (isFrozen()) throw RuntimeException(javaClass.name + " is frozen and can not have an callback")
        eventCallSet.removeOrQueue(eventNameListener, false)
    }

    open fun dispatchEvent(eventName: String, isTryNext: Boolean) {
        if (isFrozen()) return
        // Without a StateHandler holder nothing is dispatched, not even to the listeners in
        // eventCallSet.
        val settingsHandler = getSettingsHandler()

        settingsHandler?.run {
            dispatchEvent(eventName, isTryNext)
            val iterator = eventCallSet.iterator()
            while (iterator.hasNext()) {
                val eventCall = iterator.next() as EventNameListener
                eventCall.onEvent(eventName)
            }
        }
    }

    /**
     * Property initializers run before the secondary constructor bodies, so this set and product
     * already exist when the parcel constructor runs.
     */
    private var eventCallSet = SettingsStateAdapter()

    constructor()

    /**
     * A null parcel leaves the defaults. The class read first must equal this model's runtime
     * class; otherwise the stream is misaligned and the error names the class SamplingHelper last
     * recorded for this thread. On a match, this class is recorded for the thread before the
     * product is read.
     */
    protected constructor(`in`: Parcel?) {
        `in`?.let {
            val clazz = javaClass
            val classOfLoadedState = it.readSerializable() as Class<*>
            if (classOfLoadedState != clazz) {
                SamplingHelper.lock.withLock {
                    throw RuntimeException(
                        "Parcel Series is broken " + classOfLoadedState + " != " + clazz +
                                ", maybe an issue in " + SamplingHelper.samplerThreadMap[Thread.currentThread()]
                    )
                }
            } else {
                SamplingHelper.lock.withLock {
                    val currentThread = Thread.currentThread()
                    SamplingHelper.samplerThreadMap[currentThread] = clazz
                }

                product = it.readSerializable() as IMGLYProduct
            }
        }
    }

    /**
     * UNKNOWN means not set: getProduct then asks the holder, and onBind accepts any product.
     */
    private var product: IMGLYProduct = IMGLYProduct.UNKNOWN

    /**
     * Returns the product of this model, or the product of its settings holder if none is set.
     */
    fun getProduct(): IMGLYProduct {
        if (product != IMGLYProduct.UNKNOWN) return product
        // An unbound model whose product is UNKNOWN throws NullPointerException here.
        return getSettingsHolder()!!.getProduct()
    }

    /**
     * Check if the current product has a [Feature]
     * @see IMGLYProduct.hasFeature
     */
    fun hasFeature(feature: Feature): Boolean = getProduct().hasFeature(feature)

    /**
     * The parcel constructor reads the class and then the product, so these two writes must stay
     * first and in this order.
     */
    open fun writeToParcel(dest: Parcel, flags: Int) {
        val clazz = javaClass
        dest.writeSerializable(clazz)
        dest.writeSerializable(product)
    }

    /**
     * Runs the same product check as the other overload. It registers the model as a settings
     * event listener only after onCreate and afterCreate have run.
     */
    open fun onBind(settingsHandler: StateHandler) {
        val oldProduct = product
        val newProduct = settingsHandler.getProduct()
        product = newProduct
        if (oldProduct != IMGLYProduct.UNKNOWN && newProduct != oldProduct) {
            throw IllegalArgumentException("Mixed Settings, found " + oldProduct + " Settings in " + product + " config")
        }
        settingsHolderWeakReference = WeakReference(settingsHandler)
        wasBoundToStateHandler = true
        onCreate()
        afterCreate()
        settingsHandler.registerSettingsEventListener(this)
    }

    /**
     * Clears the holder and the bound flag, and unregisters from a previous StateHandler.
     */
    open fun unBind() {
        presetStateHandlerReference(null)
    }

    @Throws(StateObservable.StateUnboundedException::class)
    open fun <StateClass : StateModel> getStateModel(kClass: KClass<StateClass>): StateClass {
        return getStateModel(kClass.java)
    }

    @Throws(StateObservable.StateUnboundedException::class)
    open fun getStateModel(classNameAsString: String): StateModel {
        val settingsHandler = settingsHolderWeakReference.get()
        if (settingsHandler is StateHandler) {
            return settingsHandler.getStateModel(classNameAsString)
        } else if (!wasBoundToStateHandler) {
            throw StateObservable.StateUnboundedException()
        }
        try {
            val aClass = Class.forName(classNameAsString)
            return aClass.newInstance() as StateModel
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InstantiationException) {
            throw RuntimeException(e)
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }

    }

    @Throws(StateObservable.StateUnboundedException::class)
    open fun <StateClass : StateModel> getStateModel(classToLoad: Class<StateClass>): StateClass {
        // Checks run in order: a never-bound null holder throws; a StateHandler resolves; Settings
        // subclasses come from the holder's getSettingsModel; a SettingsList holder resolves;
        // anything else is created fresh. A released holder after binding reaches the Settings
        // branch with null and throws NullPointerException.
        var shi = settingsHolderWeakReference.get()
        if (shi == null && !wasBoundToStateHandler) {
            throw StateObservable.StateUnboundedException()
        } else if (shi is StateHandler) {
            return shi.getStateModel(classToLoad)
        } else if (Settings::class.java.isAssignableFrom(classToLoad)) {
            @Suppress("UNCHECKED_CAST")
            return shi!!.getSettingsModel(classToLoad as Class<Settings<*>>) as StateClass
        } else if (shi is SettingsList) {
            return shi.getStateModel(classToLoad)
        }
        // Sub settings are not handled as singleton here.
        // So when for example you have multiple filter settings in an list,
        // each setting gets its own filter config.
        try {
            return classToLoad.newInstance()
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InstantiationException) {
            throw RuntimeException(e)
        }

    }
}
