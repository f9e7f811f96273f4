/*
 * Drives the post composer under Robolectric against a backend started fresh for each test,
 * checking how the plan, strategies, Linktree, daily auto-post limit, uploads and editor rights
 * show in its controls. Before each test, signedIn registers a user, connects one Instagram
 * business account and stores the token in the app's preferences. The composer helper then creates
 * a post container through the backend's HTTP API and opens CreatePageActivity on it. Tests read
 * results from the activity's view model state, from dialogs in its fragment manager, and from the
 * backend through call. Loading is asynchronous, so checks poll with OnboardingTest.runUntil
 * instead of asserting at once.
 */
package com.symero.planyourgramScheduler

import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.user.brand.Brand
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.screens.dialogs.DeleteContainerDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import com.symero.planyourgramScheduler.screens.imagePicker.ImagePickerController
import com.symero.planyourgramScheduler.screens.schedule.create_page.copy
import com.symero.planyourgramScheduler.services.upload.UploadService
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The composer of an Instagram business post, started from the launcher. The plan's limits: on the free
 * plan the auto-post switch of a carousel and the Facebook cross-post switch offer the upgrade and stay off; on the
 * trial the cross-post switch sets the post's Facebook copy, and a post already shared keeps it; at the monthly
 * posting limit copy-and-post shows the limit's prompt once. The strategy row's dropdown lists the account's
 * strategies, and the one picked marks the post. Linktree's connect opens its linking page, or first asks to verify
 * the e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class ComposerControlsTest {

    /**
     * The server for the current test, started in signedIn and stopped in stopBackend after every
     * test.
     */
    private lateinit var backend: BackendStandIn
    /**
     * The registered user's bearer token; call sends it on every request, and the app reads it
     * from preferences for its own requests.
     */
    private lateinit var token: String

    /**
     * Order matters: the backend must run before registering, and the account must be connected
     * before composer looks up the active account.
     */
    @Before
    fun signedIn() {
        backend = AppStart.startBackend()
        token = MainScreenTest.register(backend, "ann@example.com")
        backend.connectAccount("ann@example.com", "IG_BUSINESS", JsonObject())
        // The token is stored before any activity launches, so the app starts already signed in.
        ClearablePreferences(RuntimeEnvironment.getApplication() as PlannApplication).setToken(token)
    }

    /**
     * JUnit runs this after each test, including failed ones, so a failure never leaves the server
     * running.
     */
    @After
    fun stopBackend() = AppStart.stopBackend(backend)

    @Test
    fun theFreePlanOffersItsUpgradeForAutoPostingACarouselAndForTheFacebookCopy() {
        val composer = composer(images = 2)
        // Waits until the plan has loaded (a monthly media limit of 30 and cross-posting not
        // allowed); tapping earlier could act on the default state.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.mediaPostedLimit == 30 && !composer.viewModel.uiState.value.isCrosspostAllowed })

        val autoPost = composer.findViewById<SwitchCompat>(R.id.switch_auto_post)!!
        // With two images the post is a carousel, which is the case the free plan refuses to
        // auto-post.
        autoPost.performClick()
        // Compares the whole list, so a second upgrade dialog opened by the same tap would fail
        // the check.
        assertTrue(OnboardingTest.runUntil { upgradeTitles(composer) == listOf(composer.getString(R.string.dialog_limitations_upgradable_carousel_auto_post_title)) })
        assertFalse(autoPost.isChecked)

        val crossPost = composer.findViewById<SwitchCompat>(R.id.switch_facebook_cross_post)!!
        crossPost.performClick()
        // Uses contains because the carousel's upgrade dialog may still be in the fragment
        // manager.
        assertTrue(OnboardingTest.runUntil { upgradeTitles(composer).contains(composer.getString(R.string.linktree_dialog_limitation_ugradable_schedule_title)) })
        assertFalse(crossPost.isChecked)
        // The refused switch must leave the container without a cross-post link.
        assertNull(composer.viewModel.state.updatedContainer!!.crossPostedContainerId)
    }

    @Test
    fun onTheTrialTheCrossPostSwitchSetsTheFacebookCopyAndAPostAlreadySharedKeepsIt() {
        // Starting the trial before the composer opens makes the plan load as non-free.
        backend.startTrial("ann@example.com", 7)
        val composer = composer(images = 1)
        // Waits for the subscription to load, or the tap below would meet the free-plan path.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.subscriptionType.isFreeSubscription().not() })
        composer.findViewById<SwitchCompat>(R.id.switch_facebook_cross_post)!!.performClick()
        val container = composer.viewModel.state.updatedContainer!!
        // On the trial, the container's cross-post id is set to its own id.
        assertEquals(container.id, container.crossPostedContainerId)

        // The same post, stored with its Facebook copy, opened again: the switch stays on and says so.
        val shared = composer(images = 1, fields = "\"crossposted_container_id\":${container.id},")
        // This composer's container was stored with crossposted_container_id set, through the
        // fields prefix.
        val crossPost = shared.findViewById<SwitchCompat>(R.id.switch_facebook_cross_post)!!
        // The switch shows the stored link once the container has loaded.
        assertTrue(OnboardingTest.runUntil { crossPost.isChecked })
        crossPost.performClick()
        // Turning the switch off is refused: a dialog with the already-shared subtitle appears
        // instead, and the switch stays on.
        assertTrue(OnboardingTest.runUntil {
            shared.supportFragmentManager.fragments.filterIsInstance<RegularBottomTwoOptionsDialog>()
                .any { it.requireArguments().getString("arg_subtitle") == shared.getString(R.string.already_shared_to_facebook) }
        })
        assertTrue(crossPost.isChecked)
    }

    @Test
    fun copyAndPostAtTheMonthlyPostingLimitShowsTheLimitsPromptOnce() {
        val composer = composer(images = 1)
        // Waits for both the limit and the brand, because the next line replaces the brand and a
        // later load would overwrite it.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.mediaPostedLimit == 30 && composer.viewModel.state.brand != null })
        // The brand's month: 20 posted, 10 scheduled.
        composer.viewModel.state = composer.viewModel.state.copy(brand = Brand(postedCountMonth = 20, scheduledCount = 10))
        // 20 posted plus 10 scheduled makes 30, equal to the limit of 30, so copy-and-post has to
        // stop at the prompt.
        composer.findViewById<android.view.View>(R.id.navigation_copy_and_post)!!.performClick()
        val title = composer.getString(R.string.dialog_limitations_upgradable_post_title)
        assertTrue(OnboardingTest.runUntil { upgradeTitles(composer).contains(title) })
        // The exact list check shows the prompt was opened only once, not once per pass.
        assertEquals(listOf(title), upgradeTitles(composer))
    }

    @Test
    fun theStrategyRowListsTheAccountsStrategiesAndTheOnePickedMarksThePost() {
        val composer = composer(images = 1)
        // Creates the strategy on the backend only; the composer learns of it through the fetch
        // below.
        call("POST", "strategies", """{"account_uuid":"${accountUuid()}","label":"Quote","color":"255,95,193"}""")
        // Another device's strategy reaches the app as the websocket's fetch of the account's strategies has it.
        runBlocking(Dispatchers.IO) { composer.viewModel.dataSource.getStrategiesByAccount(composer.viewModel.state.activeAccountId!!) }
        val row = composer.findViewById<TextView>(R.id.text_view_strategies)!!
        row.performClick()
        // The strategy row's tap opens this popup, held by the activity's dropdown helper.
        val popup = composer.dropdownHelper!!.popupWindow!!
        assertTrue(popup.isShowing)
        val list = popup.contentView as RecyclerView
        // Waits until the one strategy is listed and its row has been laid out, so it can be
        // tapped.
        assertTrue(OnboardingTest.runUntil { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking the row stores the whole strategy on the container being edited.
        assertEquals("Quote", composer.viewModel.state.updatedContainer!!.strategy!!.label)
        // The row then shows the label through the strategy format string.
        assertTrue(OnboardingTest.runUntil { row.text.toString() == composer.getString(R.string.strategy, "Quote") })
        // A second tap on the row closes the list.
        row.performClick()
        // The popup object kept from the first tap must no longer be showing.
        assertFalse(popup.isShowing)
    }

    @Test
    fun linktreesConnectOpensItsLinkingPageOrFirstAsksToVerifyTheEmail() {
        val composer = composer(images = 1)
        composer.findViewById<View>(R.id.tv_connect_linktree_account)!!.performClick()
        // The flag is kept across polls because nextStartedActivity removes each intent as it is
        // read, so a match found in one poll is gone by the next.
        var linking = false
        assertTrue(OnboardingTest.runUntil {
            // generateSequence drains every started intent until nextStartedActivity returns null.
            linking = linking || generateSequence { shadowOf(composer).nextStartedActivity }
                .any { it.dataString.orEmpty().startsWith("https://app.example/linktree/link-account?user_uuid=") }
            linking
        })

        // A user who has not verified the e-mail yet is asked to first; the dialog's button sends the mail again.
        backend.setUnverified("ann@example.com")
        // A new composer is opened so the unverified state is loaded fresh.
        val unverified = composer(images = 1)
        unverified.findViewById<View>(R.id.tv_connect_linktree_account)!!.performClick()
        val title = unverified.getString(R.string.linktree_connect_verify_email_title)
        // The dialog is captured inside the poll so the accent button can be pressed after the
        // wait.
        var dialog: RegularBottomTwoOptionsDialog? = null
        assertTrue(OnboardingTest.runUntil {
            dialog = unverified.supportFragmentManager.fragments.filterIsInstance<RegularBottomTwoOptionsDialog>()
                .firstOrNull { it.requireArguments().getString("arg_title") == title }
            dialog != null
        })
        // Pressing the accent button is what sends the verification mail again.
        dialog!!.onAccentButtonCallback()
        // Exactly one mail, so the button sends it once.
        assertTrue(OnboardingTest.runUntil { backend.verificationMailsSent("ann@example.com") == 1 })
    }

    @Test
    fun anInstagramAutoPostPastTodaysLimitAsksFirstAndItsSaveAnywaySavesIt() {
        // The account lets the app auto-post for it.
        call("PUT", "accounts/${accountUuid()}", """{"can_auto_post":true}""")
        // The post is due later today, in the device's day.
        val lateToday = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59) }.time
        // The local 23:59:59 is formatted in UTC so the stored time is the same instant; for
        // example, on a device at UTC+2 it is stored as 21:59:59.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(lateToday)
        // The fields prefix ends in a comma because composer puts it right after the body's
        // opening brace; the container itself starts without auto-post.
        val composer = composer(images = 1, fields = "\"scheduled_for\":\"$time\",\"can_auto_post\":false,")
        // The auto-post switch acts only once the account may auto-post and the post has media and
        // a scheduled time.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.uiState.value.run { userCanAutoPost && hasMedia && hasScheduledMedia } })
        composer.findViewById<SwitchCompat>(R.id.switch_auto_post)!!.performClick()
        // 50 posts of the account already auto-post today.
        composer.viewModel.state = composer.viewModel.state.copy(igScheduledDaily = 50)
        // With 50 auto-posts already due today, save has to warn first instead of saving.
        composer.findViewById<View>(R.id.text_view_save)!!.performClick()
        val title = composer.getString(R.string.warning_auto_post_limit_title)
        var dialog: RegularWarningBottomTwoOptionsDialog? = null
        assertTrue(OnboardingTest.runUntil {
            dialog = composer.supportFragmentManager.fragments.filterIsInstance<RegularWarningBottomTwoOptionsDialog>()
                .firstOrNull { it.requireArguments().getString("arg_title") == title }
            dialog != null
        })
        // While the warning is open nothing is saved, so the activity is still open.
        assertFalse(composer.isFinishing)
        // Save anyway saves the post as it is, auto-posting.
        dialog!!.onRedButtonCallback()
        // Save anyway saves and closes the composer.
        assertTrue(OnboardingTest.runUntil { composer.isFinishing })
        val id = composer.viewModel.state.updatedContainer!!.id
        // Reads the container back from the backend to check the stored auto-post flag, not just
        // the app's state.
        assertTrue(call("GET", "post_containers/$id", null).getAsJsonObject("data")["can_auto_post"].asBoolean)
    }

    @Test
    fun anUploadIntoThePostTurnsTheSpinnerUntilItsMediaIsIn() {
        val composer = composer(images = 1)
        // The upload progress donut, read from the activity's binding.
        val spinner = composer.binding.progressDonut
        assertEquals(View.GONE, spinner.visibility)
        val app = RuntimeEnvironment.getApplication()
        // Registers jpg so that a MIME lookup by file extension resolves to image/jpeg for the
        // photo written below.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val photo = File(app.cacheDir, "more.jpg")
        // Writes a real 8 by 8 JPEG so the upload has a decodable file.
        FileOutputStream(photo).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // What the upload sheet's done hands its view model for the composer's post.
        ViewModelProvider(composer, composer.viewModelFactory)[ImagePickerController::class.java].addMedia(
            composer.viewModel.state.updatedContainer!!.id, listOf(photo.absolutePath),
            app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IG_BUSINESS", "upload-from-gallery")
        // Once queued, the upload shows the donut at progress 5 before any upload work has run.
        assertTrue(OnboardingTest.runUntil { spinner.visibility == View.VISIBLE && spinner.progress == 5f })
        // Robolectric does not run started services on its own, so the upload service is built and
        // started by hand.
        val uploads = Robolectric.buildService(UploadService::class.java, Intent(app, UploadService::class.java))
        uploads.create().startCommand(0, 1)
        // Two media means the post's first image plus the uploaded one; the donut then hides.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.medias.size == 2 && spinner.visibility == View.GONE })
        // Destroys the service so it does not outlast the test.
        uploads.destroy()
    }

    @Test
    fun aRoleThatMayNotManageContentLocksTheComposersFields() {
        val composer = composer(images = 1)
        val caption = composer.findViewById<View>(R.id.et_caption)!!
        val delete = composer.findViewById<View>(R.id.tv_delete)!!
        // Waits for the loaded editor state, in which the caption is enabled.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.editorLive.value == true && caption.isEnabled })
        // The account flow's editor signal for a view-only role (CreatePageRulesTest): fields off, blocks untouchable.
        composer.viewModel.editorLive.value = false
        // Clearing the editor flag disables the fields at once, without any reload.
        assertFalse(caption.isEnabled)
        // Taps through real touch events so a lock that swallows touches is exercised;
        // performClick would call the listener directly.
        tap(delete)
        // Gives a delayed dialog 300 ms of main-looper time to appear before checking that none
        // did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(composer.supportFragmentManager.fragments.none { it is DeleteContainerDialog })
        composer.viewModel.editorLive.value = true
        tap(delete)
        // With the editor flag back on, the same tap opens the delete dialog.
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.fragments.any { it is DeleteContainerDialog } })
    }

    /**
     * A press then a release at point (1, 1), both at time 0 with no modifier keys.
     */
    private fun tap(view: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)
        .forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }

    /**
     * Looks up the account whose id equals the user's active_account and returns its uuid; first
     * throws if no account matches.
     */
    private fun accountUuid(): String {
        val user = call("GET", "user", null).getAsJsonObject("data")
        return user.getAsJsonArray("accounts").map { it.asJsonObject }.first { it["id"] == user["active_account"] }["uuid"].asString
    }

    /**
     * Titles are read from each upgrade dialog's title_res argument as strings, so tests compare
     * them with getString.
     */
    private fun upgradeTitles(composer: CreatePageActivity) = composer.supportFragmentManager.fragments
        .filterIsInstance<UpgradeDialog>().map { it.requireArguments().getString("title_res") }

    /** The composer, as the grid opens it, of an Instagram business post of that many images stored at the backend. */
    private fun composer(images: Int, fields: String = ""): CreatePageActivity {
        // The launched main activity supplies the context for both intents built below.
        val main = AppStart.launch()
        val user = call("GET", "user", null).getAsJsonObject("data")
        val account = user.getAsJsonArray("accounts").map { it.asJsonObject }.first { it["id"] == user["active_account"] }
        // One remote URL per image; for images = 2 this gives two entries, for 1.jpg and 2.jpg.
        val medias = (1..images).joinToString(",") { """{"remote_url":"https://cdn.example/$it.jpg"}""" }
        // The body is fields, then account_uuid and the media array; the new container's id is
        // read from the response's data.
        val id = call("POST", "post_containers", """{$fields"account_uuid":"${account["uuid"].asString}","array":[$medias]}""")
            .getAsJsonObject("data")["id"].asInt
        // Builds the route for editing an existing post of this id, on this account and platform.
        val route = CreatePageActivity.createIntent(main, ContainerType.POST, id, account["id"].asInt, "IG_BUSINESS")
        // Only the route's extras are carried over, into the intent that CreatePageContract
        // builds.
        val composer = Robolectric.buildActivity(CreatePageActivity::class.java,
            CreatePageContract().createIntent(main, route.extras!!)).setup().get()
        // Returns only once every image has loaded and the user is marked as editor, so each test
        // starts from a loaded composer.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.medias.size == images && composer.viewModel.state.isEditor })
        return composer
    }

    private fun call(method: String, path: String, json: String?): JsonObject {
        // Every path is relative to the backend's /api/v4/ root.
        val connection = URL(backend.url() + "/api/v4/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        // A body is written only when JSON is given; doOutput must be set before the output stream
        // is opened.
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        // A response status of 400 or more makes inputStream throw, which fails the test;
        // otherwise the whole body is parsed as one JSON object.
        return InputStreamReader(connection.inputStream).use { JsonParser.parseReader(it).asJsonObject }
    }
}
