/*
 * Shows a live back-camera preview in an upload dialog and, on a tap, starts an external capture
 * activity that writes a photo or video into a file this fragment names. A tap first passes the
 * listener's upload-limit check, then the camera permission and, below Android Q, the storage
 * permission; the permission launchers call launchCapture again once a grant arrives. The target
 * file is kept in outputFile across the hand-off, and also across recreation through the saved
 * state, so the result callbacks can pass its Uri to the UploadEventsHandler. The CameraX provider
 * is requested in onAttach, bound to the view lifecycle in startCamera and unbound in
 * onDestroyView.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload.preview.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.CaptureVideo
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.common.util.concurrent.ListenableFuture
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.viewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import app.databinding.PreviewBinding
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadEventsHandler
import com.symero.planyourgramScheduler.screens.dialogs.upload.config.UploadContentType
import com.symero.planyourgramScheduler.utils.AppUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraPreviewFragment : Fragment(R.layout.fragment_camera_preview) {

    private val binding by viewBindingFragment(PreviewBinding::bind)
    /**
     * Read on first use, so a missing argument bundle or key throws then. Only ONLY_VIDEOS selects
     * video capture; every other value captures a photo.
     */
    private val uploadType by lazy {
        requireArguments().getSerializable("UPLOAD_CONTENT_TYPE") as UploadContentType
    }
    /**
     * it is true only when the capture activity reports success. The Uri comes from whatever
     * outputFile held at that moment. It is tagged ONLY_PHOTO because this launcher serves every
     * non-video type.
     */
    private val photoLauncher = registerForActivityResult(TakePicture()) {
        if (it) {
            uploadListener?.onUploadAction(
                Uri.fromFile(outputFile),
                UploadContentType.ONLY_PHOTO)
        }
    }
    /**
     * Video counterpart of photoLauncher; it reads outputFile the same way.
     */
    private val videoLauncher = registerForActivityResult(CaptureVideo()) {
        if (it) {
            uploadListener?.onUploadAction(
                Uri.fromFile(outputFile),
                UploadContentType.ONLY_VIDEOS
            )
        }
    }
    /**
     * A camera grant below Q still needs the storage grant before launchCapture; on Q or later
     * launchCapture writes to the app-specific pictures folder.
     */
    private val storagePermissionLauncher = registerForActivityResult(RequestPermission()) {
        if (it) {
            launchCapture()
        }
    }
    /**
     * A denied request does nothing, so the user has to tap the preview again.
     */
    private val cameraPermissionLauncher = registerForActivityResult(RequestPermission()) {
        if (it) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                launchCapture()
            }
        }
    }

    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Path of the pending capture target. It is set just before a launcher starts and read back in
     * the result callbacks.
     */
    private var outputFile: File? = null
    private var uploadListener: UploadEventsHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created on every attach and shut down in onDestroyView.
        cameraExecutor = Executors.newSingleThreadExecutor()
        cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The parent fragment wins over the host context. If the one chosen does not implement
        // UploadEventsHandler, the listener stays null, and both taps and capture results are
        // dropped.
        uploadListener = ((parentFragment ?: context) as? UploadEventsHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null on a fresh start. After recreation it restores the path, so a capture result that
        // arrives then still finds its file.
        outputFile = savedInstanceState?.getString("OUTPUT_FILE")?.let { File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("OUTPUT_FILE", outputFile?.absolutePath)
    }

    override fun onDestroy() {
        outputFile = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Unbinding here releases the camera before the view goes away so the capture activity
        // can open it; a provider that is not ready yet is not waited for.
        if (cameraProviderFuture.isDone && !cameraProviderFuture.isCancelled) {
            cameraProviderFuture.get()?.unbindAll()
        }
        // Cancelling a finished future has no effect. A pending one becomes cancelled, so the
        // startCamera listener returns early.
        cameraProviderFuture.cancel(true)
        cameraExecutor.shutdown()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.previewView.clipToOutline = true
        binding.previewView.launchClicks(viewLifecycle) {
            // Permission checks and capture run only inside the upload-limit callback. With no
            // listener, a tap does nothing.
            uploadListener?.checkUploadLimit {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // From Q the target lies under getExternalFilesDir, so no storage permission
                    // is asked. The name is the millisecond clock alone, digits with no extension.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val context = requireContext()
                        // The !! throws if getExternalFilesDir returns null, for example when
                        // external storage is not available.
                        val folder = File(
                            "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath}${File.separator}"
                        )
                        // mkdir creates only one level, so the pictures folder is made before the
                        // camera subfolder. Its result is not checked.
                        if (!folder.isDirectory && !folder.exists()) {
                            folder.mkdir()
                        }
                        val sampleSubFolder = File(
                            "${folder.absolutePath}${File.separator}${context.getString(R.string.camera)}"
                        )
                        if (!sampleSubFolder.isDirectory && !sampleSubFolder.exists()) {
                            sampleSubFolder.mkdir()
                        }
                        outputFile = File(sampleSubFolder, System.currentTimeMillis().toString())
                        val outputUri = AppUtils.getFileUri(requireContext(), outputFile!!.absolutePath)
                        when (uploadType) {
                            UploadContentType.ONLY_VIDEOS -> videoLauncher.launch(outputUri)
                            else -> photoLauncher.launch(outputUri)
                        }
                    } else {
                        // Below Q the file goes to the shared external storage root, which needs
                        // the write permission.
                        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            launchCapture()
                        } else {
                            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }
                } else {
                    // On a device with no camera the tap is ignored instead of asking for
                    // permission.
                    if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }
            }
        }
        // Runs on every view creation. It shows nothing unless the camera permission was already
        // granted.
        startCamera()
    }

    /**
     * Picks the folder by API level and stamps a name down to milliseconds. If that name is taken,
     * it appends (1), (2) and so on until the name is free, so IMG_<stamp>.jpg becomes
     * IMG_<stamp>(1).jpg. The file is stored in outputFile before launching, so the result
     * callback can find it.
     */
    private fun launchCapture() {
        when (uploadType) {
            UploadContentType.ONLY_VIDEOS -> {
                val folder = captureFolder()
                // Only the last path segment is created. Below Q the folder is the storage root
                // itself.
                if (!folder.exists()) {
                    folder.mkdir()
                }
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(Date())
                var file = File(folder, "VIDEO_$timeStamp.mp4")
                var count = 0
                // Two taps within the same millisecond would produce the same name, and this loop
                // separates them.
                while (file.exists()) {
                    count++
                    file = File(folder, "VIDEO_" + timeStamp + "(" + count + ").mp4")
                }
                outputFile = file
                val outputUri = AppUtils.getFileUri(requireContext(), outputFile!!.absolutePath)
                videoLauncher.launch(outputUri)
            }
            else -> {
                val folder = captureFolder()
                if (!folder.exists()) {
                    folder.mkdir()
                }
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ENGLISH).format(Date())
                var file = File(folder, "IMG_$timeStamp.jpg")
                var count = 0
                while (file.exists()) {
                    count++
                    file = File(folder, "IMG_" + timeStamp + "(" + count + ").jpg")
                }
                outputFile = file
                val outputUri = AppUtils.getFileUri(requireContext(), outputFile!!.absolutePath)
                photoLauncher.launch(outputUri)
            }
        }
    }

    /**
     * From Q on it returns the camera subfolder of the app-specific pictures directory, the same
     * place as the Q branch in onViewCreated. Earlier versions get the shared external storage
     * root.
     */
    private fun captureFolder(): File =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), getString(R.string.camera))
        } else {
            File(Environment.getExternalStorageDirectory().absolutePath)
        }

    private fun startCamera() {
        val previewView = binding.previewView
        // Only start the preview when the camera permission is granted and the device has a camera
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            try {
                // Runs on the main thread once the provider is ready, or at once if it already is.
                cameraProviderFuture.addListener({
                    // A future cancelled in onDestroyView, or a view already gone, has nothing to bind.
                    if (cameraProviderFuture.isCancelled || view == null) return@addListener
                    // Safe to call get here, since the listener only fires after the future has
                    // completed.
                    val cameraProvider = cameraProviderFuture.get()

                    // Set up the view finder use case
                    val preview = Preview.Builder()
                        .build()
                        .also {
                            it.setSurfaceProvider(previewView.surfaceProvider)
                        }
                    try {
                        // Binding to viewLifecycleOwner makes CameraX stop the preview when the
                        // view is destroyed. The exception is thrown when no camera matches the
                        // back-camera selector.
                        cameraProvider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview)
                    } catch (exc: IllegalArgumentException) {
                        exc.printStackTrace()
                    }
                }, ContextCompat.getMainExecutor(requireContext()))
            } catch (e: Exception) {
                // Catches failures raised while registering the listener, such as requireContext
                // when the fragment is detached.
                e.printStackTrace()
            }
        }
    }

    companion object
}
