/*
 * Shows a bottom-anchored dialog that asks for the upload permissions plus the camera permission.
 * Tapping OK launches one system permission request, and the dialog closes when that request
 * returns. Tapping the other button notifies a listener and then closes the dialog. The listener
 * is looked up in onAttach and cleared in onDetach.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload

import android.Manifest
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity.BOTTOM
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.getViewLifecycle
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.databinding.DialogPermissionUploadBinding

class PermissionUploadDialog : DialogFragment(R.layout.dialog_permission_upload) {

    private val binding by viewBindingFragment(DialogPermissionUploadBinding::bind)
    /**
     * Stays null when neither the parent fragment nor the host implements the interface, and the
     * safe call in the click handler then skips the notification.
     */
    private var listener: PermissionDialogListener? = null

    /**
     * This callback ignores the grant results, so the dialog closes whatever the user chose.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            dismiss()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, if any, takes precedence over the host context
        listener = (parentFragment ?: context) as? PermissionDialogListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        // The window is styled before super.onStart, which shows the dialog, so it first appears
        // full-width at the bottom with the slide animation.
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                InsetDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.rounded_white_24_background, null),
                    com.bumptech.glide.c_2.k(16)
                )
            )
            window.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window.setGravity(BOTTOM)
            window.setWindowAnimations(R.style.dialog_animation_slide)
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvOk.launchClicks(getViewLifecycle()) {
            // Camera is appended to the upload set so that one prompt covers both, and no listener
            // method is called on this path.
            permissionLauncher.launch(UploadPermissions.permissions + Manifest.permission.CAMERA)
        }
        binding.tvDontAllow.launchClicks(getViewLifecycle()) {
            // The listener is called before dismiss, while it is still attached.
            listener?.onDontAllow()
            dismiss()
        }
    }

    companion object
}
