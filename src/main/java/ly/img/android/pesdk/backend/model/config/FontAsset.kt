/*
 * Describes a font that comes from an app assets path, a local file or a URI, and turns it into a
 * Typeface on demand. The typeface getter first makes sure a non-file URI has been copied into a
 * temp file via cacheExternalAsset. It then loads from the assets path or the file through the
 * shared RecentCache, and falls back to Typeface.DEFAULT on failure. A lock keeps the URI-to-file
 * swap consistent with parceling. The Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package ly.img.android.pesdk.backend.model.config

import android.graphics.Typeface
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import java.io.File
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import editor.img.android.SdkContext
import ly.img.android.pesdk.backend.layer.EditorBackgroundTask
import ly.img.android.pesdk.utils.RecentCache
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.UriFileUtils

/**
 * Font config item.
 */
open class FontAsset : AbstractAsset {

    /**
     * Defaults of 1 and 0 stay in place until setMatrics overwrites them; subclasses can override
     * the getters instead.
     */
    private var fontScale = 1.0f
    private var xOffset: Float = 0F

    /**
     * Guards fontUri and fontFile so that cacheExternalAsset, isLocalAsset and writeToParcel see
     * them as a matching pair.
     */
    private val lock = ReentrantLock()

    /**
     * Each constructor fills at most one source; typeface reads fontAssetsPath first and then
     * fontFile, and fontUri only ever becomes fontFile.
     */
    private var fontAssetsPath: String? = null
    private var fontFile: File? = null
    private var fontUri: Uri? = null
    final override fun getConfigType(): Class<out AbstractAsset> = FontAsset::class.java

    /**
     * In this class it is only carried through the parcel as a single byte.
     */
    protected var isDirty = false

    open fun getFontScale() = fontScale
    open fun getXOffset() = xOffset


    /**
     * Asset URIs are reduced to their assets path; any other URI, including null, is kept as
     * fontUri. A null URI leaves every source empty, so typeface returns DEFAULT.
     */
    constructor(identifier: String, uri: Uri?) : super(identifier) {
        if (uri != null && UriFileUtils.isAssetUri(uri)) {
            fontAssetsPath = UriFileUtils.assetPath(uri)
        } else {
            this.fontUri = uri
        }
    }

    constructor(identifier: String, file: File?) : super(identifier) {
        this.fontFile = file
    }

    constructor(identifier: String, assetsFontPath: String?) : super(identifier) {
        this.fontAssetsPath = assetsFontPath
    }

    /** Copies an external font into a temporary local file. */
    open fun cacheExternalAsset(): Boolean {
        // Only non-file URIs are copied. Afterwards fontUri is cleared, so isLocalAsset turns true
        // and later calls return false.
        // The check, the copy and the swap from URI to file happen under the lock, so
        // writeToParcel never sees a half-switched state.
        lock.withLock {
            if (fontUri != null && !isLocalAsset()) {
                val uri = fontUri!!
                val file = File.createTempFile("uriCache", ".tmp")
                UriFileUtils.writeUriToFile(file, uri)
                fontFile = file
                fontUri = null
                return true
            }
        }
        return false
    }

    /**
     * A content URI gives false; a null URI or a file URI gives true.
     */
    open fun isLocalAsset() = lock.withLock { fontUri.let { it == null || it.scheme == "file" } }

    open val typeface: Typeface?
        get() {
            val uri = fontUri
            // On the UI thread nothing is copied: the getter queues a background task named with
            // this object's identity hash and returns DEFAULT for now.
            if (!isLocalAsset()) {
                if (ThreadUtils.thisIsUiThread()) {
                    Log.e("ImgLySdk", "Please call FontAsset cacheExternalAsset() before you use external asset in main thread.")
                    ThreadUtils.getWorker().addTask(EditorBackgroundTask(this, "font_loader${System.identityHashCode(this)}"))
                    return Typeface.DEFAULT
                }
                // Off the UI thread the copy runs synchronously before loading.
                cacheExternalAsset()
            } else if (uri != null && "file" == uri.scheme) {
                uri.path?.let {
                    fontFile = File(it)
                }
            }
            var ty: Typeface? = null
            // The assets path takes precedence over fontFile. Cache entries are keyed by the full
            // path together with its source kind.
            fontAssetsPath?.let {
                val c = RecentCache.cache
                val path: Array<String> = it.split("/").toTypedArray()
                // The "asset:" and "file:" prefixes keep cache entries for the same path string
                // apart by source.
                val key: String = "asset:" + it
                ty = c[key] as Typeface?
                if (ty == null) {
                    ty = Typeface.createFromAsset(SdkContext.getContext().getAssets(), it)
                    c.put(key, ty)
                }
            } ?: let {
                fontFile?.let {
                    try {
                        val name = "file:" + it.absolutePath
                        val c = RecentCache.cache
                        ty = c[name] as Typeface?
                        if (ty == null) {
                            ty = Typeface.createFromFile(it)
                            c.put(name, ty)
                        }
                    } catch (e: Exception) {
                        ty = null
                    }
                }
            }
            if (ty == null) {
                ty = Typeface.DEFAULT
                Log.e("IMGLY", "Font loading error for asset with id: " + id)
            }
            return ty
        }


    /**
     * Returns this so it can be chained after construction.
     */
    open fun setMatrics(xOffset: Float, fontScale: Float): FontAsset {
        this.xOffset = xOffset
        this.fontScale = fontScale
        return this
    }


    /**
     * Reads in the order writeToParcel writes: assets path, file, URI, dirty byte, xOffset,
     * fontScale.
     */
    constructor(parcel: Parcel) : super(parcel) {
        fontAssetsPath = parcel.readString()
        fontFile = parcel.readSerializable() as File?
        fontUri = parcel.readParcelable(Uri::class.java.classLoader)
        isDirty = parcel.readByte().toInt() != 0
        xOffset = parcel.readFloat()
        fontScale = parcel.readFloat()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(fontAssetsPath)
        // Both fields are written under one lock hold, so a concurrent cacheExternalAsset cannot
        // leave a file and a URI set at once.
        lock.withLock {
            dest.writeSerializable(fontFile)
            dest.writeParcelable(fontUri, flags)
        }
        dest.writeByte(if (isDirty) 1.toByte() else 0.toByte())
        dest.writeFloat(xOffset)
        dest.writeFloat(fontScale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        var currentPreviewText: String? = null

        @JvmField
        var SYSTEM_FONT: FontAsset = object : FontAsset("DEFAULT", "") {
            override val typeface: Typeface?
                get() = Typeface.DEFAULT
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FontAsset> = AssetParcelCreator(3)
    }
}
