package dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.view.WindowCompat

/**
 * Makes a full-screen dialog draw over the whole window, under the system bars (its content pads
 * itself by their heights), on a transparent window background.
 */
fun Dialog.setupFullScreen() {
    window?.run {
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        WindowCompat.setDecorFitsSystemWindows(this, false)
    }
}
