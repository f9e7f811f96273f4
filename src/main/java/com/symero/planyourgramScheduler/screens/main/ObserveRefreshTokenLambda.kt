package com.symero.planyourgramScheduler.screens.main

import androidx.lifecycle.lifecycleScope
import com.symero.planyourgramScheduler.core.ktx.widget.show
import kotlinx.coroutines.launch
import android.Manifest
import android.os.Build

/**
 * Observer lambda that responds to token refresh results.
 *
 * When the token refresh is successful, the lambda performs the initial authenticated app setup,
 * including data initialization, what's-new checks, the in-app update check and, on Android 13
 * and above, the notification permission request.
 * If the token refresh fails, it redirects the user to the login flow.
 *
 * @param activity Host activity used for initialization, update checks and navigation.
 * @param viewModel Shared view model used for the what's-new check.
 */
internal class ObserveRefreshTokenLambda(
    private val activity: MainActivity,
    private val viewModel: MainViewModel
) : (Boolean) -> Unit {
    /**
     * Invoked automatically when the token refresh result is emitted.
     *
     * @param response `true` when the token refresh succeeded and app initialization should continue.
     * `false` when the user should be returned to the login flow.
     */
    override fun invoke(response: Boolean): Unit = with(activity) {
        if (response) {
            // Token state is initialised first, so the init fetch and the later checks run with
            // the refreshed credentials.
            // held back until a FirebaseApp is set up (no Firebase project settings here: without one
            // FirebaseMessaging throws, and so does the Crashlytics call of InitRefreshToken's catch)
            // initRefreshToken()

            // versionName is nullable, so the init fetch may receive null.
            val appVersionName = packageManager.getPackageInfo(packageName, 0).versionName
            mainViewModel.fetchInitData(appVersionName)
            // The plan's limits (remote config, else the bundled list) load with the init data.
            mainViewModel.fetchSubscriptionFeatureRepository()

            // The container is revealed only after a successful refresh; on failure it stays as it
            // was and the user goes to login.
            binding.container.show()

            lifecycleScope.launch { viewModel.checkShouldShowWhatsNew() }

            orientationListener?.checkAppUpdate()

            // Notification permission exists at runtime only from API 33, so older devices skip
            // the request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gallerySourceLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            navigateToLogin()
        }
    }
}
