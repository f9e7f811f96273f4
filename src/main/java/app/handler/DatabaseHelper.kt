/*
 * Gathers unrelated jobs in one class. The companion saves image and video files into the shared
 * gallery through MediaStore and binds a custom tabs service. Instances decode bitmap subtitle
 * segments into cues, run SQLite inserts and deletes that log their failures, and check whether an
 * APM API may be used. Each constructor sets taskType and fills the four untyped slots arg1 to
 * arg4 in its own layout, and each interface method casts those slots to the types one layout
 * holds. A method meant for another layout can therefore fail on a cast or read null, while
 * execute and insertRow also branch on taskType to pick the database and the operation.
 */
package app.handler

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.text.TextUtils
import androidx.camera.core.SurfaceRequest
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import apisettings.ApiSettings
import apisettings.ApiSettingsImpl
import apm.ApmConfigurationProviderImpl
import capture.CaptureCallback
import com.instabug.library.internal.storage.cache.dbv2.CacheDatabase
import com.instabug.library.internal.storage.cache.dbv2.ColumnValue
import com.instabug.library.internal.storage.cache.dbv2.ContentValuesBuilder
import com.picker.features.camera.DefaultCameraModule
import com.picker.model.Image
import crashes.CrashReportHandler
import crashes.CrashStore
import cues.SubtitleCue
import cues.SubtitleCueBuilder
import database.DatabaseManager
import dbtasks.DatabaseTask
import app.jalmeria.DBUtil
import filters.ItemFilter
import futures.ResultCallback
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.zip.Inflater
import app.apm.logging.ApmLogger
import androidx.media3.common.Format
import media.ByteReader
import media.ResultConsumer
import media.Vp8DecoderUtils
import messaging.CallbackState
import messaging.ContextBinder
import messaging.HandlerCallback
import network.NetworkLogHandler
import networkinterception.NetworkInterceptionRepository
import pgs.PgsCueState
import ratelimit.RateLimitedRequest
import subtitles.CueParser
import subtitles.TimedCues
import tabs.TabsServiceConnection
import tabsbinder.TabsService
import tasks.ValueTask
import unnamed.Checks
import uploads.CrashUploader

class DatabaseHelper : ResultCallback<Any?>, CueParser, ItemFilter, ValueTask, CrashReportHandler, CaptureCallback, DatabaseTask {
    companion object {
        /**
         * Stores the application context on the connection, then binds to a service that handles
         * the custom tabs action. When s is null or empty no package is set, so any app offering
         * that action may answer; otherwise only package s is bound. BIND_AUTO_CREATE starts the
         * service if needed, and BIND_WAIVE_PRIORITY keeps the binding from affecting the target
         * process's scheduling and memory priority. Returns bindService's result, which is false
         * when nothing could be bound.
         */
        @JvmStatic
        fun bindCustomTabsService(context: Context, s: String?, connection: TabsServiceConnection): Boolean {
            connection.applicationContext = context.applicationContext
            val intent = Intent("android.support.customtabs.action.CustomTabsService")
            if (!TextUtils.isEmpty(s)) {
                intent.setPackage(s)
            }
            val flags: Int = Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY
            return context.bindService(intent, connection, flags)
        }

        /**
         * Decodes the file at image.path and turns it 90 degrees clockwise. It then writes the
         * result as a JPEG named s into a fixed subfolder of DCIM on the primary external volume
         * and deletes the source file. The entry is inserted with IS_PENDING 1 and cleared to 0
         * only after the bytes are written, so other apps never see a half-written picture.
         * VOLUME_EXTERNAL_PRIMARY and RELATIVE_PATH need API 29 or later.
         */
        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun saveImageToGallery(s: String, image: Image, context: Context) {
            var bitmap: Bitmap? = null

            val bmpFactoryOptions = BitmapFactory.Options()

            bitmap = BitmapFactory.decodeFile(image.path, bmpFactoryOptions)
            val matrix = Matrix()
            matrix.postRotate(90.toFloat())
            bitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)

            var imageQuality = 100

            // Quality drops to 80 when the rotated bitmap's allocation is above 5,000,000 bytes. A
            // 1920x1080 ARGB_8888 bitmap takes 1920*1080*4 = 8,294,400 bytes and gets 80, while a
            // 1000x1000 one takes 4,000,000 and keeps 100.
            if (bitmap!!.getAllocationByteCount() > 5 * 1000 * 1000) {

                imageQuality = 80
            }

            val photoUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, s)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + "Snapfolio"
            )
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)

            // insert returns the new row's content URI, or null if the provider refuses the row;
            // uri!! then throws before any bytes are written.
            val uri = context.contentResolver.insert(photoUri, contentValues)

            context.contentResolver.openOutputStream(uri!!, "w")!!.use { imageOutFileStream ->
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, imageQuality, imageOutFileStream)
            }

            // The values are cleared so that the update sends only IS_PENDING 0 and does not
            // rewrite the name, type or path.
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            context.contentResolver.update(uri, contentValues, null, null)

            val fpath = image.path
            val file = File(fpath)

            // The source is removed only after the gallery copy is published; an exception earlier
            // leaves it in place.
            if (file.exists()) {
                file.delete()
            }
        }

        /**
         * Copies the file at image's path byte for byte into a new MediaStore video entry named s,
         * with type video/mp4, in the same DCIM subfolder. It then publishes the entry and deletes
         * the source. DISPLAY_NAME, MIME_TYPE, RELATIVE_PATH and IS_PENDING from
         * MediaStore.Images.Media are the shared MediaColumns keys, so they apply to the video
         * table as well.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun saveVideoToGallery(s: String, image: Image, context: Context) {
            val sn: String = s
            val selectedItem: Image = image
            val context: Context = context

            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, sn)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
            contentValues.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + "Snapfolio"
            )
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)

            val photoUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

            val videoUri: Uri? = context.contentResolver.insert(photoUri, contentValues)


            // The descriptor is opened in write mode on the pending entry and is closed in the
            // finally below whether or not the copy succeeds.
            val pfd: ParcelFileDescriptor? = context.contentResolver.openFileDescriptor(videoUri!!, "w")

            try {
                FileOutputStream(pfd!!.fileDescriptor).use { fileOutputStream ->
                    FileInputStream(selectedItem.getPath()).use { fileInputStream ->
                        var length: Int = -1
                        val buffer = ByteArray(8192)
                        // read returns -1 at end of file, which ends the loop; a 20,000-byte file
                        // is copied as 8192, 8192 and 3616 bytes.
                        while ((fileInputStream.read(buffer).also({ length = it })) > 0) {
                            fileOutputStream.write(buffer, 0, length)
                        }
                    }
                }
            } catch (e: IOException) {
                // On a read or write failure the pending row is deleted before the exception is
                // rethrown. No partial video stays in the gallery, and the source file is kept
                // because the delete at the end is never reached.
                context.contentResolver.delete(videoUri, null, null)
                throw e
            } finally {
                pfd?.close()
            }

            // As for images, only IS_PENDING 0 is sent, so the finished video becomes visible.
            contentValues.clear()
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            context.contentResolver.update(videoUri, contentValues, null, null)

            val fpath = selectedItem.getPath()
            val file = File(fpath)

            if (file.exists()) {
                file.delete()
            }
        }
    }

    // Selects which behaviour the shared fields and methods carry
    val taskType: Int
    /**
     * The four untyped slots hold whatever the chosen constructor stored. Every method below casts
     * them to the types its matching constructor put there.
     */
    var arg1: Any? = null
    var arg2: Any? = null
    var arg3: Any? = null
    var arg4: Any? = null

    /**
     * Rotates the arguments: o1 goes to arg4 and o2, o3 and o4 go to arg1, arg2 and arg3. The
     * six-parameter overload keeps them in order instead.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, o4: Any?, i: Int) {
        taskType = i
        arg4 = o1
        arg1 = o2
        arg2 = o3
        arg3 = o4
    }

    /**
     * Stores o1 to o4 in order into arg1 to arg4 and takes taskType from i; i1 only selects this
     * overload.
     */
    constructor(o1: Any?, o2: Any?, o3: Any?, o4: Any?, i: Int, i1: Int) {
        taskType = i
        arg1 = o1
        arg2 = o2
        arg3 = o3
        arg4 = o4
    }

    /**
     * The item is passed on, but the result depends only on the slots set by the taskType 7
     * constructor.
     */
    override fun isAllowed(item: Any?): Boolean {
        return checkApiAvailability(item)
    }

    /**
     * Returns true only when the provider in arg2 reports APM enabled and the feature available,
     * and the settings in arg3 report the feature enabled. Otherwise it logs a warning through the
     * logger in arg4, with %R replaced by the API name from arg1, and returns false. There is one
     * message for APM disabled and another for every other refusal. arg3 must be an
     * ApiSettingsImpl, not merely an ApiSettings, or the cast throws.
     */
    fun checkApiAvailability(item: Any?): Boolean {
        if (!(arg2 as ApmConfigurationProviderImpl).isApmEnabled()) {
            val logger = arg4 as ApmLogger
            val apiName = arg1 as String
            logger.logWarning(
                "%R wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm".replace(
                    "%R",
                    apiName
                )
            )
        } else {
            // Example: APM enabled and the feature available, but isFeatureEnabled false, falls
            // through to the second warning and returns false.
            if ((arg2 as ApmConfigurationProviderImpl).isApmFeatureAvailable()) {
                val settings = arg3 as ApiSettingsImpl
                if (settings.isFeatureEnabled) return true
            }
            val logger = arg4 as ApmLogger
            val apiName = arg1 as String
            logger.logWarning(
                "%R wasn't called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.".replace(
                    "%R",
                    apiName
                )
            )
        }

        return false
    }

    override fun onFailure(t: Throwable) {
        // R8's p1_2 is CameraX's SurfaceRequest; its f.b(SurfaceUnavailableException("Surface request will not
        // complete.")) is what willNotProvideSurface does.
        (arg1 as SurfaceRequest).willNotProvideSurface()
    }

    override fun onSuccess(result: Any?) {
        val surfaceResult = result as SurfaceRequest.Result
        Checks.requireValue(arg4)
        throw NullPointerException()
    }

    override fun onCaptureSucceeded(bitmap: Bitmap?) {
        /* held back until the visual user steps' capture (events.CaptureSuccessEvent, visualusersteps.{c_2,h0_2},
           t_2 kind 21, threading.j_2.a(Bitmap), in no file) is in:
        CoreEventBus.instance.post(CaptureSuccessEvent.INSTANCE)
        (arg1 as com.instabug.library.visualusersteps.c_2).g = false
        val stepsHandler = arg4 as h0_2
        val screenName = arg2 as String?
        val stepsState = arg1 as com.instabug.library.visualusersteps.c_2

        if (z_2.h().i("REPRO_STEPS")) {
            com.instabug.library.util.threading.d_2.m(
                androidx.camera.camera2.internal.t_2(stepsHandler, stepsState, bitmap, screenName, 21)
            )
        }
        (arg3 as com.instabug.library.util.threading.j_2).a(bitmap)
        */
    }

    override fun onCaptureFailed(e: Throwable) {
        /* held back until the visual user steps' capture (events.NonFatalEvent, visualusersteps.{c_2,h0_2,h_2},
           memory.b_2, threading.{j_2.b,j_2.c,h_2}, in no file) is in:
        // Memory errors and other errors are posted as non-fatals under different codes. h_2
        // errors are not posted, but the flag reset and queueing below still run.
        if (e is com.instabug.library.internal.utils.memory.b_2 || e is OutOfMemoryError) {
            CoreEventBus.instance.post(NonFatalEvent("582", e))
        } else if (e !is com.instabug.library.visualusersteps.h_2) {
            CoreEventBus.instance.post(NonFatalEvent("583", e))
        }

        (arg1 as com.instabug.library.visualusersteps.c_2).g = false

        u0_2.p(e, StringBuilder("capturing VisualUserStep failed error: "), "IBG-Core")
        h0_2.A()
        val captureExecutor = arg3 as com.instabug.library.util.threading.j_2
        // The executor runs only when offer accepts the error.
        if (captureExecutor.b.offer(com.instabug.library.util.threading.h_2(e))) {
            captureExecutor.c.run()
        }
        */
    }

    /**
     * Decodes the bitmap subtitle segments in auxBuffer from offset to offset + length and hands
     * all cues found to output as one TimedCues. It needs the default branch of the taskType
     * constructor: arg1 reads the input, arg2 receives inflated data, arg3 keeps the segment
     * state, and arg4 holds a reused Inflater. The state is cleared before the first segment, so
     * leftovers from an earlier call never join a cue. Each segment is a type byte and a two-byte
     * length followed by its body; types 20, 21 and 22 fill the state, and type 128 turns it into
     * at most one cue.
     */
    override fun parse(auxBuffer: ByteArray, offset: Int, length: Int, format: Format?, output: ResultConsumer) {
        (arg1 as ByteReader).reset(auxBuffer, offset + length)

        (arg1 as ByteReader).setPosition(offset)

        // Input starting with the zlib header byte 0x78 is inflated first
        val source = arg1 as ByteReader
        if (source.limit - source.position > 0 && (source.data[source.position].toInt() and 0xFF) == 120) {
            // The Inflater is created on the first compressed input and kept in arg4 for later
            // calls.
            if ((arg4 as Inflater?) == null) {
                arg4 = Inflater()
            }
            // When inflate reports success, the source reader is pointed at arg2's bytes and
            // limit, so the loop below parses the inflated data. Otherwise parsing continues on
            // the raw input.
            if (Vp8DecoderUtils.inflate(
                    source,
                    arg2 as ByteReader,
                    arg4 as Inflater
                )
            ) {
                source.reset(
                    (arg2 as ByteReader).data,
                    (arg2 as ByteReader).limit
                )
            }
        }
        (arg3 as PgsCueState).planeWidth = 0
        (arg3 as PgsCueState).planeHeight = 0
        (arg3 as PgsCueState).bitmapX = 0
        (arg3 as PgsCueState).bitmapY = 0
        (arg3 as PgsCueState).bitmapWidth = 0
        (arg3 as PgsCueState).bitmapHeight = 0
        (arg3 as PgsCueState).bitmapData.resize(0)
        (arg3 as PgsCueState).paletteSet = false

        val cues = ArrayList<SubtitleCue>()
        // Each pass reads one segment; fewer than 3 remaining bytes cannot hold a type and a
        // length, so parsing stops there.
        while (true) {
            val target = (arg1 as ByteReader)
            val limit = target.limit
            if (limit - target.position < 3) {
                break
            }
            val state = arg3 as PgsCueState
            val sectionType = target.readUnsignedByte()
            var sectionLength = target.readUnsignedShort()
            // A header read at position 10 leaves the reader at 13, and a sectionLength of 12
            // gives a nextPosition of 25.
            val nextPosition = target.position + sectionLength

            val subtitle: SubtitleCue?
            if (nextPosition > limit) {
                target.setPosition(limit)
                subtitle = null
            } else {
                if (sectionType != 128) {
                    when (sectionType) {
                        20 -> run {
                            // The body is 2 skipped bytes plus 5 bytes per entry, so its length
                            // must be 2 more than a multiple of 5. A length of 12 gives 12 / 5 = 2
                            // entries.
                            if (sectionLength % 5 != 2) return@run
                            target.skipBytes(2)
                            val palette = state.palette
                            // The whole palette is zeroed first, so indices missing from this
                            // segment stay 0, which is fully transparent black.
                            Arrays.fill(palette, 0)
                            val entryCount = sectionLength / 5
                            for (entry in 0 until entryCount) {
                                val entryId = target.readUnsignedByte()
                                val luma = target.readUnsignedByte()
                                val chromaRed = target.readUnsignedByte()
                                val chromaBlue = target.readUnsignedByte()
                                val alpha = target.readUnsignedByte()
                                // Palette entries are YCbCr and are stored as ARGB
                                val y = luma.toDouble()
                                val cr = (chromaRed - 128).toDouble()
                                val cb = (chromaBlue - 128).toDouble()
                                // Example: luma 128, both chroma bytes 128 and alpha 255 give cr =
                                // cb = 0, so red, green and blue are all 128 and the entry is
                                // 0xFF808080.
                                palette[entryId] = (Vp8DecoderUtils.clamp((1.402 * cr + y).toInt(), 0, 255) shl 16) or (alpha shl 24) or
                                        (Vp8DecoderUtils.clamp((y - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8) or
                                        Vp8DecoderUtils.clamp((cb * 1.772 + y).toInt(), 0, 255)
                            }
                            // The end segment refuses to build a cue until this flag is set.
                            state.paletteSet = true
                        }

                        21 -> run {
                            // The first 4 body bytes are 3 skipped bytes and a flag byte whose top
                            // bit marks the first fragment of a bitmap; sectionLength then counts
                            // only what follows.
                            if (sectionLength < 4) return@run
                            target.skipBytes(3)
                            val isBaseSection = (0x80 and target.readUnsignedByte()) != 0
                            sectionLength -= 4
                            val bitmapData = state.bitmapData
                            if (isBaseSection) {
                                if (sectionLength < 7) return@run
                                // In a first fragment, the 3-byte total covers the 2-byte width,
                                // the 2-byte height and the pixel data, so 4 is subtracted. A
                                // total of 104 sizes bitmapData for 100 data bytes, and 7 header
                                // bytes are taken off sectionLength.
                                var totalLength = target.readUnsignedInt24()
                                if (totalLength < 4) return@run
                                state.bitmapWidth = target.readUnsignedShort()
                                state.bitmapHeight = target.readUnsignedShort()
                                totalLength -= 4
                                bitmapData.resize(totalLength)
                                sectionLength -= 7
                            }
                            val position = bitmapData.position
                            val dataLimit = bitmapData.limit
                            // Copies no more than the segment holds or bitmapData has room for, at
                            // its current position. With 100 bytes expected, a 60-byte fragment
                            // fills bytes 0 to 59 and a later fragment supplies the remaining 40.
                            if (position < dataLimit && sectionLength > 0) {
                                val bytesToRead = Math.min(sectionLength, dataLimit - position)
                                target.readBytes(bitmapData.data, position, bytesToRead)
                                bitmapData.setPosition(position + bytesToRead)
                            }
                        }

                        22 -> run {
                            // The 19 bytes are the plane width and height (2 bytes each), 11
                            // skipped bytes, then the bitmap's x and y (2 bytes each).
                            if (sectionLength < 19) return@run
                            state.planeWidth = target.readUnsignedShort()
                            state.planeHeight = target.readUnsignedShort()
                            target.skipBytes(11)
                            state.bitmapX = target.readUnsignedShort()
                            state.bitmapY = target.readUnsignedShort()
                        }

                        else -> {}
                    }
                    // Segments other than type 128 only update the state and never produce a cue
                    // on their own.
                    subtitle = null
                } else {
                    val bitmapData = state.bitmapData
                    // A cue is built only when the plane and bitmap sizes are non-zero, all pixel
                    // data has arrived (position reached limit) and a palette was read. Otherwise
                    // the collected state is dropped with no cue.
                    subtitle = if (state.planeWidth != 0 && state.planeHeight != 0 && state.bitmapWidth != 0 &&
                        state.bitmapHeight != 0 && bitmapData.limit != 0 && bitmapData.position == bitmapData.limit &&
                        state.paletteSet
                    ) {
                        // Rewinds so the pixel data, which was written by appending, is read from
                        // its start.
                        bitmapData.setPosition(0)
                        val pixelCount = state.bitmapWidth * state.bitmapHeight
                        val argbPixels = IntArray(pixelCount)
                        var pixelIndex = 0
                        // Pixel data is run-length encoded palette indices
                        while (pixelIndex < pixelCount) {
                            val colorIndex = bitmapData.readUnsignedByte()
                            val palette = state.palette
                            val nextIndex: Int
                            if (colorIndex != 0) {
                                nextIndex = pixelIndex + 1
                                argbPixels[pixelIndex] = palette[colorIndex]
                            } else {
                                // A zero byte starts an escape. A following 0 ends a line without
                                // advancing pixelIndex. Otherwise, bit 0x40 selects a 14-bit run
                                // length made of the low 6 bits and the next byte, and bit 0x80
                                // means a colour index byte follows; without it, palette[0] is
                                // used. Example: 0x00 0x45 0x10 is a run of (5 shl 8) or 0x10 =
                                // 1296 pixels in palette[0].
                                val switchBits = bitmapData.readUnsignedByte()
                                if (switchBits == 0) {
                                    continue
                                }
                                val runLength = if ((switchBits and 0x40) == 0) switchBits and 0x3f
                                else ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                val color = if ((switchBits and 0x80) == 0) palette[0] else palette[bitmapData.readUnsignedByte()]
                                nextIndex = runLength + pixelIndex
                                // The fill stops at pixelCount, so a run reaching past the
                                // bitmap's end is cut off, and the loop ends once pixelIndex
                                // passes pixelCount.
                                Arrays.fill(argbPixels, pixelIndex, Math.min(nextIndex, pixelCount), color)
                            }
                            pixelIndex = nextIndex
                        }
                        val bitmap = Bitmap.createBitmap(argbPixels, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888)
                        val builder = SubtitleCueBuilder()
                        builder.bitmap = bitmap
                        val planeWidth = state.planeWidth.toFloat()
                        // Position and size are fractions of the plane: bitmapX 480 on a 1920-wide
                        // plane gives a position of 0.25, and a 960-wide bitmap gives a size of
                        // 0.5.
                        builder.position = state.bitmapX.toFloat() / planeWidth
                        builder.positionAnchor = 0
                        val planeHeight = state.planeHeight.toFloat()
                        builder.line = state.bitmapY.toFloat() / planeHeight
                        builder.lineType = 0
                        builder.lineAnchor = 0
                        builder.size = state.bitmapWidth / planeWidth
                        builder.bitmapHeight = state.bitmapHeight / planeHeight
                        builder.build()
                    } else {
                        null
                    }
                    // The state is cleared whether or not a cue was built, so the next display set
                    // starts empty.
                    state.planeWidth = 0
                    state.planeHeight = 0
                    state.bitmapX = 0
                    state.bitmapY = 0
                    state.bitmapWidth = 0
                    state.bitmapHeight = 0
                    bitmapData.resize(0)
                    state.paletteSet = false
                }
                // Jumping to nextPosition skips any bytes a handler left unread or abandoned by
                // returning early, keeping the next header aligned.
                target.setPosition(nextPosition)
            }
            if (subtitle != null) {
                cues.add(subtitle)
            }
        }
        // Both times are Long.MIN_VALUE + 1, the value media3 uses for an unset time.
        output.accept(TimedCues(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /* held back until app.handler.{Entry,EntryInsertionAdapter,EntryStatement} (the Room table's entity and
       statements: its table and SQL are in no file) are in:
    fun deleteEntries(pkgName: String?) {
        (arg1 as RoomDatabase).assertNotSuspendingTransaction()
        val _stmt = (arg3 as SharedSQLiteStatement).acquire()
        // A null package is bound as SQL NULL.
        if (pkgName == null) {
            _stmt.bindNull(1)
        } else {
            _stmt.bindString(1, pkgName)
        }
        (arg1 as RoomDatabase).beginTransaction()
        // If the update throws, endTransaction runs without setTransactionSuccessful, so the
        // delete is rolled back. The shared statement is released either way.
        try {
            _stmt.executeUpdateDelete()
            (arg1 as RoomDatabase).setTransactionSuccessful()
        }  finally {
            (arg1 as RoomDatabase).endTransaction()
            (arg3 as SharedSQLiteStatement).release(_stmt)
        }
    }

    fun clearEntries() {
        (arg1 as RoomDatabase).assertNotSuspendingTransaction()
        val _stmt = (arg4 as SharedSQLiteStatement).acquire()
        (arg1 as RoomDatabase).beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            (arg1 as RoomDatabase).setTransactionSuccessful()
        } finally {
            (arg1 as RoomDatabase).endTransaction()
            (arg4 as SharedSQLiteStatement).release(_stmt)
        }
    }

    fun insertEntry(entry: Entry) {
        (arg1 as RoomDatabase).assertNotSuspendingTransaction()
        (arg1 as RoomDatabase).beginTransaction()
        try {
            (arg2 as EntityInsertionAdapter<Entry>).insert(entry)
            (arg1 as RoomDatabase).setTransactionSuccessful()
        } finally {
            (arg1 as RoomDatabase).endTransaction()
        }
    }
    */

    constructor(taskType: Int) {
        this.taskType = taskType

        // Type 15 leaves every slot null; arg3 may later be filled by getCameraModule. Type 16
        // gets two empty insertion-ordered sets in arg2 and arg3. Every other value gets the two
        // readers and the cue state that parse needs.
        when (taskType) {
            15 -> {}
            16 -> {
                arg2 = LinkedHashSet<Any?>()
                arg3 = LinkedHashSet<Any?>()
            }
            else -> {
                arg1 = ByteReader()
                arg2 = ByteReader()
                arg3 = PgsCueState()
            }
        }

    }

    /**
     * arg4 is created first because the Handler in arg2 takes it as its callback, so that
     * Handler's messages go to HandlerCallback. This Handler constructor binds to the calling
     * thread's Looper and throws if that thread has none. arg1 wraps the context, and arg3 starts
     * at CallbackState.INITIAL.
     */
    constructor (context: Context) {
        this.taskType = 1;

        arg4 = HandlerCallback(this, 0)
        arg1 = ContextBinder(context)
        arg2 = Handler(arg4 as Handler.Callback)
        arg3 = CallbackState.INITIAL
    }

    /**
     * The connection goes to arg4, and the service, component name and context go to arg1, arg2
     * and arg3.
     */
    constructor (connection: TabsServiceConnection?, c: TabsService?, d1: ComponentName?, e: Context?) {
        this.taskType = 2;

        arg4 = connection
        arg1 = c
        arg2 = d1
        arg3 = e
    }

    /* held back until app.handler.{EntryInsertionAdapter,EntryStatement} (in no file, see above) are in:
    constructor(database: RoomDatabase) {
        taskType = 0

        arg1 = database
        arg2 = EntryInsertionAdapter(this, database, 4)
        arg3 = EntryStatement(database, 0)
        arg4 = EntryStatement(database, 1)
    }
    */

    constructor(
        networkLogHandler: NetworkLogHandler?,
        apmConfigurationProvider: ApmConfigurationProviderImpl,
        networkInterceptionRepo: NetworkInterceptionRepository,
        logger: ApmLogger?
    ) {
        // call later reads the interception repository from arg3.
        taskType = 8

        arg1 = networkLogHandler

        arg2 = apmConfigurationProvider

        arg3 = networkInterceptionRepo

        arg4 = logger

    }

    /**
     * This is the layout checkApiAvailability reads: API name, configuration provider, settings
     * and logger in arg1 to arg4.
     */
    constructor(c: String?, d1: ApmConfigurationProviderImpl?, e: ApiSettings?, f: ApmLogger?) {
        this.taskType = 7

        this.arg1 = c
        this.arg2 = d1
        this.arg3 = e
        this.arg4 = f
    }

    /**
     * arg4 is a Handler on the main looper, so handleCallback can be called from any thread and
     * still posts to the main thread.
     */
    constructor(delegate: MainThreadDelegate?) {
        taskType = 14

        arg4 = Handler(Looper.getMainLooper())
        arg2 = delegate
    }

    /**
     * Holds the executor, context, crash store and uploader in arg1 to arg4; onRateLimited works
     * with this layout.
     */
    constructor(c: ExecutorService?, d1: Context?, e: CrashStore?, f: CrashUploader?) {
        taskType = 9

        arg1 = c
        arg2 = d1
        arg3 = e
        arg4 = f
    }

    /**
     * Hands the interceptor collection of the repository in arg3 to Checks.requireValue and
     * returns null; it relies on the taskType 8 layout.
     */
    override fun call(): Any? {
        Checks.requireValue(
            (arg3 as NetworkInterceptionRepository)
                .interceptors
        )
        return null
    }

    override fun getReplacementBehavior(): Int {
        return 2
    }

    /**
     * taskType 11 deletes rows and returns their count as an Int. Every other type goes to
     * insertRow, so its result is a Long row id. A failed delete returns 0, the same as a delete
     * that matched nothing.
     */
    override fun execute(): Any? {
        when (this.taskType) {
            10 -> { // insert
                return this.insertRow()
            }
            11 -> { // delete
                (arg4 as DatabaseManager).openDatabase()

                // arg1 is the table, arg2 the where clause with ? placeholders, and arg3 the
                // ColumnValue list converted to its bound arguments. openDatabase runs first; if
                // the database is still closed, the failure is logged instead of thrown.
                try {
                    if ((arg4 as DatabaseManager).isDatabaseOpen()) {
                        val deleteRowsCount =
                            ((arg4 as DatabaseManager).database as SQLiteDatabase).delete(
                                arg1 as String,
                                arg2 as String?,
                                ColumnValue.toStringArray(arg3 as List<ColumnValue>?)
                            )
                        return deleteRowsCount
                    } else {
                        (arg4 as DatabaseManager)
                            .logFailure("DB deletion failed")
                    }
                } catch (e: Exception) {
                    DBUtil.report(
                        0,
                        "DB deletion failed: ${e.message}${Arrays.toString(e.stackTrace)}",
                        e
                    )
                    (arg4 as DatabaseManager)
                        .logFailure("DB deletion failed due to: ${e.message}${Arrays.toString(e.stackTrace)}")


                } catch (e: OutOfMemoryError) {
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch.
                    // Both paths report through DBUtil, log on the manager and then fall through
                    // to return 0.
                    DBUtil.report(
                        0,
                        "DB deletion failed: ${e.message}${Arrays.toString(e.stackTrace)}",
                        e
                    )
                    (arg4 as DatabaseManager)
                        .logFailure("DB deletion failed due to: ${e.message}${Arrays.toString(e.stackTrace)}")
                }
            }

            else -> {
                return this.insertRow()
            }
        }
        return 0
    }

    /**
     * Inserts arg3's values as one row into table arg1, with arg2 as SQLiteDatabase's
     * nullColumnHack, and returns the new row id. It returns -1 when the database is not open or
     * the insert fails. taskType 10 uses the DatabaseManager in arg4 with insertOrThrow; every
     * other type treats arg4 as a CacheDatabase and replaces conflicting rows.
     */
    fun insertRow(): Long? {
        when (this.taskType) {
            10 -> {
                (arg4 as DatabaseManager).openDatabase()

                var rowId = -1L
                try {
                    if ((arg4 as DatabaseManager).isDatabaseOpen()) {
                        // insertOrThrow throws on a constraint violation rather than returning -1;
                        // the catches below leave rowId at -1 in that case.
                        rowId =
                            ((arg4 as DatabaseManager).database as SQLiteDatabase).insertOrThrow(
                                (arg1 as String),
                                (arg2 as String?),
                                (arg3 as ContentValuesBuilder).toContentValues()
                            )

                    } else {
                        (arg4 as DatabaseManager)
                            .logFailure("DB insertion failed, database not initialized")
                    }
                } catch (e: Exception) {
                    DBUtil.report(
                        0,
                        "DB insertion failed: ${e.message}${Arrays.toString(e.stackTrace)}",
                        e
                    )
                    (arg4 as DatabaseManager)
                        .logFailure("DB insertion failed due to: ${e.message}${Arrays.toString(e.stackTrace)}")
                } catch (e: OutOfMemoryError) {
                    DBUtil.report(
                        0,
                        "DB insertion failed: ${e.message}${Arrays.toString(e.stackTrace)}",
                        e
                    )
                    (arg4 as DatabaseManager)
                        .logFailure("DB insertion failed due to: ${e.message}${Arrays.toString(e.stackTrace)}")
                }
                return rowId
            }
            else -> {
                (arg4 as CacheDatabase).openDatabase()

                var rowId = -1L
                try {
                    if ((arg4 as CacheDatabase).isDatabaseOpen()) {
                        rowId = (arg4 as CacheDatabase)
                            .sqliteDatabase
                            .insertWithOnConflict(
                                (arg1 as String),
                                (arg2 as String?),
                                (arg3 as ContentValuesBuilder).toContentValues(),
                                5
                            )
                    } else {
                        (arg4 as CacheDatabase)
                            .logOperationFailed("DB insertion with on conflict replace failed")
                    }
                } catch (e: Exception) {
                    DBUtil.report(
                        0,
                        "DB insertion with on conflict replace failed: ${e.message}${Arrays.toString(e.stackTrace)}",
                        e
                    )
                    (arg4 as CacheDatabase)
                        .logOperationFailed("DB insertion with on conflict replace failed due to: ${e.message}${Arrays.toString(e.stackTrace)}")
                } catch (e: OutOfMemoryError) {
                    DBUtil.report(
                        0,
                        "DB insertion with on conflict replace failed: ${e.message}${Arrays.toString(e.stackTrace)}",
                        e
                    )
                    (arg4 as CacheDatabase)
                        .logOperationFailed("DB insertion with on conflict replace failed due to: ${e.message}${Arrays.toString(e.stackTrace)}")
                }
                return rowId
            }
        }
    }

    /**
     * Creates a DefaultCameraModule in arg3 on the first call and returns that same instance
     * afterwards. If a constructor already stored something else in arg3, the cast throws.
     */
    fun getCameraModule(): DefaultCameraModule {
        if (arg3 == null) {
            arg3 = DefaultCameraModule()
        }
        return arg3 as DefaultCameraModule
    }

    /**
     * Wraps callback together with this object in an e_2 built with 26 and posts it to arg4's
     * Handler. With the taskType 14 layout, that Handler runs it later on the main thread, not
     * inside this call.
     */
    fun handleCallback(callback: Runnable) {
        (arg4 as Handler).post(
            com.instabug.library.datahub.e_2(
                26, this, callback
            )
        )
    }

    /**
     * Fills "Crashes" into the rate-limit message and passes it, with the tag IBG-CR, to h_2.e.
     */
    fun onRateLimited(request: RateLimitedRequest) {
        // held back until l_2.v (what the crash upload keeps of a rate limit, in no file) is in:
        // kotlin.jvm.internal.l_2.v(arg2 as Context?, request)
        val formattedLimitError: String = String.format(
            "You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
            "Crashes"
        )

        com.instabug.library.util.h_2.e("IBG-CR", formattedLimitError)

    }
}
