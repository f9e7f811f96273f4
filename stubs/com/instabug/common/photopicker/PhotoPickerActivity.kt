package com.instabug.common.photopicker

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.symero.planyourgramScheduler.screens.main.ActivityResultForwarder

/**
 * Stands in for the bug-report SDK's (Instabug's) photo picker screen: it opens the system's photo picker and hands the
 * picked image back to its caller (ActivityResultForwarder's kind 4 sets the result and closes the screen).
 */
class PhotoPickerActivity : ComponentActivity() {

    @Suppress("UNCHECKED_CAST")
    private val picker = registerForActivityResult(ActivityResultContracts.PickVisualMedia(),
        ActivityResultForwarder(this, 4) as ActivityResultCallback<Uri?>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
}
