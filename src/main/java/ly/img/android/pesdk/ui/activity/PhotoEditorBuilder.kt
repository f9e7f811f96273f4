/*
 * Configures and launches the photo editor by building on EditorBuilder. setSettingsList accepts
 * only a PhotoEditorSettingsList and returns this, so calls can be chained. The start methods pass
 * straight through to the superclass. Unless the caller gives another class, the activity launched
 * is PhotoEditorActivity, taken from the companion.
 */
package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.app.Fragment
import android.content.Intent
import ly.img.android.pesdk.PhotoEditorSettingsList

open class PhotoEditorBuilder : EditorBuilder {

   @JvmOverloads constructor(
            activity: Activity,
            activityClazz: Class<out Activity> = activityClass
    ) : super(activity, activityClazz)

    constructor(intent: Intent) : super(intent)

    open fun setSettingsList(settingsList: PhotoEditorSettingsList): PhotoEditorBuilder {
        super.setSettingsList(settingsList)
        return this
    }

    @Deprecated("")
    open fun startActivityForBroadcast(context: Activity, broadcastId: String) {
        // Forwards to the three-argument superclass method with an empty array as the last
        // argument.
        super.startActivityForBroadcast(context, broadcastId, arrayOf())
    }
    override fun startActivityForResult(context: Activity, requestCode: Int) {
        super.startActivityForResult(context, requestCode)
    }

    override fun startActivityForResult(context: Fragment, requestCode: Int) {
        super.startActivityForResult(context, requestCode)
    }

    override fun startActivityForResult(context: androidx.fragment.app.Fragment, requestCode: Int) {
        super.startActivityForResult(context, requestCode)
    }

    companion object {
        @JvmField
        val activityClass: Class<out Activity> = PhotoEditorActivity::class.java
    }
}
