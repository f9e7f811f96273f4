/*
 * Gives screen activities shared toast, keyboard and network behaviour. onCreate builds the
 * ConnectivityManager and the request. onResume registers connectivityCallback with them and
 * onPause unregisters it. Each resume also runs checkConnection, which reports the state to
 * onNetworkChanged and, while the app is in front, starts or stops upload services. isPaused feeds
 * isInBackground, which gates those service calls.
 */
package com.symero.planyourgramScheduler.screens

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
// held back until the layout listener is in the build
/*
import com.instabug.library.util.o_2
*/
import com.symero.planyourgramScheduler.data.exception.withCheck
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.services.container.ContainerService
import com.symero.planyourgramScheduler.services.upload.UploadService
import com.symero.planyourgramScheduler.utils.FlowUtils
import com.symero.planyourgramScheduler.PlannApplication
import common.AbstractActivity

abstract class BaseActivity: AbstractActivity() {

    companion object {

        /**
         * The state is reported before any service is touched. onConnectionChecked therefore runs
         * even when the activity is in the background and the service call is skipped. A null
         * callback skips only the report.
         */
        fun checkConnection(self: BaseActivity, onConnectionChecked: ((Boolean) -> Unit)?) {

            if (FlowUtils.isOnline(self)) {
                onConnectionChecked?.invoke(true)
                if (!self.isInBackground()) {
                    // When online and in front, this starts ContainerService with an intent built
                    // from an empty list and ContainerType.POST.
                    withCheck { self.startService(ContainerService.createUploadServiceIntent(self, ArrayList(), false, ContainerType.POST)) }
                }
            } else {
                onConnectionChecked?.invoke(false)
                if (!self.isInBackground()) {
                    // When offline and in front, it stops UploadService instead. In the
                    // background, neither branch touches a service.
                    withCheck { self.stopService(UploadService.newIntent(self)) }
                }
            }
        }
    }
    var connectionChecked = false

    var contentView: ViewGroup? = null
    private val listeners = arrayListOf<((Boolean) -> Unit)>()
    /**
     * A single instance is kept so that the same object is passed to both registerNetworkCallback
     * and unregisterNetworkCallback.
     */
    private val connectivityCallback = NetworkStateCallback (this)

    var connectivityManager: ConnectivityManager? = null
    var networkRequest: NetworkRequest? = null

    private var currentToast: Toast? = null

    fun hideKeyboard() {

        // Without a focused view there is no window token, so nothing is hidden.
        val view = currentFocus ?: return

        val imm: InputMethodManager =  getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // held back until the layout listener (o_2) is in the build
    /*
    fun addConnectionListener(listener: (Boolean) -> Unit) {
        // The layout observer is attached once, when the first listener arrives. It is skipped if
        // setContentView has not yet set contentView.
        if (listeners.isEmpty()) {
            contentView?.viewTreeObserver?.addOnGlobalLayoutListener(o_2(this))
        }
        listeners.add(listener)
    }
    */

    /** Whether the soft keyboard shows, for the activities that follow it (MainActivity, through [onKeyboard]). */
    @JvmField
    var isKeyboardVisible = false

    /**
     * It starts as true, so an activity that has not yet resumed counts as in the background.
     */
    var isPaused = true

    /**
     * Example: app in front and activity resumed gives false. App in front but activity paused
     * gives true. App not in front gives true. Any other application type always gives true, so
     * checkConnection never touches services.
     */
    fun isInBackground(): Boolean{
        if (application is PlannApplication) {
            return if (!(application as PlannApplication).isApplicationInForeground()) true else isPaused
        }
        return true
    }

    override fun onPause() {
        isPaused = true
        super.onPause()
        connectivityManager?.unregisterNetworkCallback(connectivityCallback)
    }

    override fun onResume() {
        // This is cleared first so that the checkConnection below sees the activity as resumed and
        // can start or stop services.
        isPaused = false
        super.onResume()
        networkRequest?.let { connectivityManager?.registerNetworkCallback(it, connectivityCallback) }

        // Because the check runs on every resume, onNetworkChanged gets the current state even if
        // it changed while the callback was unregistered.
        runOnUiThread { checkConnection(this) { isAvailable -> onNetworkChanged(isAvailable) } }
    }

    /**
     * A hook that does nothing here; subclasses override it. It receives true when online and
     * false otherwise.
     */
    open fun onNetworkChanged(isConnected: Boolean ) {}

    /** Tells [listener], each time the window's insets change, whether the soft keyboard shows. */
    fun onKeyboard(listener: (Boolean) -> Unit) {
        // A view keeps one such listener, so a second call to onKeyboard replaces the first.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            listener(insets.isVisible(androidx.core.view.WindowInsetsCompat.Type.ime()))
            // Returning the default handling's result keeps the decor view's insets applied as
            // they would be without a listener.
            androidx.core.view.ViewCompat.onApplyWindowInsets(view, insets)
        }
    }

    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Caches the content container after inflation. Marking the method final stops subclasses
        // from skipping that step.
        contentView = findViewById(android.R.id.content)
    }

    fun showToast(@StringRes message: Int) {

        // Cancelling the previous toast makes the new one replace it at once instead of queuing
        // behind it. showToastText does the same for plain text.
        currentToast?.cancel()
        currentToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        currentToast?.show()
    }

    fun showToastText(message: String) {

        currentToast?.cancel()
        currentToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        currentToast?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Networks with either a cellular or a Wi-Fi transport match this request.
        networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
    }
}
