package com.symero.planyourgramScheduler

import android.net.ConnectivityManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.screens.dialogs.upload.UploadPermissions
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import com.symero.planyourgramScheduler.screens.schedule.create_page.copy
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.ReorderTouchCallback
import com.symero.planyourgramScheduler.screens.schedule.rearrange.RearrangeFragment
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * In the composer of a post with two media, started from the launcher, a tap on a media opens the
 * rearrange screen; a media dragged before the other and saved changes the post's order at the backend, and
 * the screen closes; the selected image opens in the viewer.
 */
@RunWith(RobolectricTestRunner::class)
class RearrangeTest {

    /**
     * lateinit fields set before each test; token is both the app's stored session and the bearer
     * for every call request.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var token: String

    @Before
    fun signedUp() {
        backend = AppStart.startBackend()
        token = MainScreenTest.register(backend, "ann@example.com")
    }

    @After
    fun stopBackend() = AppStart.stopBackend(backend)

    /** The rearrange screen of a post with [count] media, opened by a tap on the first in the composer; the media and the list. */
    private fun openRearrange(count: Int = 2): Triple<List<Pair<Int, String>>, CreatePageActivity, RecyclerView> {
        val app = RuntimeEnvironment.getApplication() as PlannApplication
        // The token is stored before launch so the app opens signed in as the registered user.
        ClearablePreferences(app).setToken(token)
        val user = call("GET", "user", null).getAsJsonObject("data")
        // == on Gson elements calls equals, which compares JSON values, so the account whose id
        // equals active_account is picked; first throws when none matches.
        val account = user.getAsJsonArray("accounts").map { it.asJsonObject }.first { it["id"] == user["active_account"] }
        val id = call("POST", "post_containers", """{"account_uuid":"${account["uuid"].asString}","caption":"two"}""")
            .getAsJsonObject("data")["id"].asInt
        // Media are added one at a time in order, so media[0] is the first uploaded; each pair
        // holds the backend id and the public URL.
        val media = (1..count).map { addMedia(id) }

        val main = AppStart.launch()
        // createIntent only builds the route; its extras go through CreatePageContract into the
        // intent Robolectric builds the composer from.
        val route = CreatePageActivity.createIntent(main, ContainerType.POST, id, account["id"].asInt, null)
        val composer = Robolectric.buildActivity(CreatePageActivity::class.java,
            CreatePageContract().createIntent(main, route.extras!!)).setup().get()
        val viewModel = composer.viewModel
        // Waits until the view model has loaded the post with this id before its state is changed
        // below.
        assertTrue(OnboardingTest.runUntil { viewModel.state.updatedContainer?.id == id })
        // The post as the composer holds it once its media are loaded.
        val container = viewModel.state.updatedContainer!!.copy(postMedias = media.mapIndexed { sort, (mediaId, url) ->
            Media(id = mediaId, url = url, sort = sort) })
        // The state and the live value get the same container, with sort taken from the list
        // index, 0 for the first media.
        viewModel.state = viewModel.state.copy(updatedContainer = container)
        viewModel.containerLive.value = container
        // The upload permissions are granted before the tap that opens a media.
        shadowOf(app).grantPermissions(*UploadPermissions.permissions)

        // Opening the first media's URL adds the rearrange fragment under TAG_CREATE_PAGE, which
        // shows once the main looper idles.
        composer.openImage(media[0].second)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = composer.supportFragmentManager.findFragmentByTag("TAG_CREATE_PAGE") as RearrangeFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view_images)!!
        // Each poll measures and lays the list out by hand in a 1000 by 400 box so rows get bound,
        // until a holder exists at position 1; the drags need those holders.
        assertTrue(HomeGridTest.waitFor {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 400)
            list.findViewHolderForAdapterPosition(1) != null
        })
        return Triple(media, composer, list)
    }

    @Test
    fun aMediaDraggedBeforeTheOtherIsSavedInItsNewPlace() {
        val (media, composer, list) = openRearrange()
        val id = composer.viewModel.state.updatedContainer!!.id
        val screen = composer.supportFragmentManager.findFragmentByTag("TAG_CREATE_PAGE") as RearrangeFragment
        // The second media dragged onto the first, as a long press and drag do.
        ReorderTouchCallback(screen).onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        // Save is clicked after the move, so what is sent is the rearranged order.
        screen.requireView().findViewById<android.view.View>(R.id.text_view_save)!!.performClick()

        // The fragment leaves the fragment manager once saving ends; the backend is read only
        // after that.
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.findFragmentByTag("TAG_CREATE_PAGE") == null })
        val saved = call("GET", "post_containers/$id", null).getAsJsonObject("data").getAsJsonArray("post_media")
        // Two media swap: media[1] first, media[0] second, in the order the post_media array lists
        // them.
        assertEquals(listOf(media[1].first, media[0].first), saved.map { it.asJsonObject["id"].asInt })
    }

    @Test
    fun aMediaDraggedBeforeTwoOthersIsSavedInItsNewPlace() {
        val (media, composer, list) = openRearrange(3)
        val id = composer.viewModel.state.updatedContainer!!.id
        val screen = composer.supportFragmentManager.findFragmentByTag("TAG_CREATE_PAGE") as RearrangeFragment
        // The third media dragged onto the first: the two others move down a place each.
        ReorderTouchCallback(screen).onMove(list, list.findViewHolderForAdapterPosition(2)!!, list.findViewHolderForAdapterPosition(0)!!)
        screen.requireView().findViewById<android.view.View>(R.id.text_view_save)!!.performClick()

        // Waits for the fragment to close, as in the two-media test, before the order is read
        // back.
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.findFragmentByTag("TAG_CREATE_PAGE") == null })
        val saved = call("GET", "post_containers/$id", null).getAsJsonObject("data").getAsJsonArray("post_media")
        // Moving position 2 to 0 gives the order 2, 0, 1: the first two shift down a place rather
        // than swapping with the third.
        assertEquals(listOf(media[2].first, media[0].first, media[1].first), saved.map { it.asJsonObject["id"].asInt })
    }

    @Test
    fun theSelectedImageOpensInTheViewerAndOfflineALongPressStartsNoDrag() {
        val (_, composer, list) = openRearrange()
        val screen = composer.supportFragmentManager.findFragmentByTag("TAG_CREATE_PAGE") as RearrangeFragment
        // A tap on a media of the list selects it; the shown image is the selected media's.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.image_view)!!.performClick()
        // The click can rebind rows, so the list is laid out again before the holder at position 1
        // is used further down.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 400)
        // The count before the tap lets the assert see exactly one new dialog, whatever the launch
        // already showed.
        val shown = ShadowDialog.getShownDialogs().size
        screen.requireView().findViewById<android.view.View>(R.id.container_image)!!.performClick()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
        // Dismissed so the offline step starts with no dialog over the screen.
        ShadowDialog.getLatestDialog().dismiss()

        // Offline, a long press on a media tells that the connection is needed.
        val connectivity = composer.getSystemService(ConnectivityManager::class.java)!!
        // A null active network reads as offline for code that checks ConnectivityManager's active
        // network info.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.image_view)!!.performLongClick()
        // The toast text is compared with the app's own string resource, not a literal.
        assertEquals(composer.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast())
    }

    /** A file uploaded as the upload service does (pre-signed URL, PUT) and added to the post; its id and URL. */
    private fun addMedia(containerId: Int): Pair<Int, String> {
        // The declared type and size of 3 match the three bytes sent by the PUT below.
        val signed = call("POST", "s3/generate-presigned-url", """{"path":"a.jpg","content_type":"image/jpeg","filesize":3}""")
            .getAsJsonObject("data")
        // The PUT goes straight to the presigned URL with no bearer header, and must answer 200.
        val put = URL(signed["presigned_url"].asString).openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.setRequestProperty("Content-Type", "image/jpeg")
        put.outputStream.use { it.write(byteArrayOf(1, 2, 3)) }
        assertEquals(200, put.responseCode)
        // The public URL, not the presigned one, is stored on the post media and used later to
        // open the image.
        val url = signed["public_url"].asString
        val media = call("POST", "post_media", """{"container_id":$containerId,"remote_url":"$url"}""")
            .getAsJsonObject("data").getAsJsonArray("post_media")
        // The reply lists all of the post's media, so the last entry is taken as the one just
        // added.
        return media.last().asJsonObject["id"].asInt to url
    }

    /**
     * Sends any method to the API; a body and its JSON header are added only when json is not
     * null, so GET requests send none.
     */
    private fun call(method: String, path: String, json: String?): JsonObject {
        val connection = URL(backend.url() + "/api/v4/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        // use closes the reader after parsing; inputStream throws for an error status, which fails
        // the test at the call.
        return InputStreamReader(connection.inputStream).use { JsonParser.parseReader(it).asJsonObject }
    }
}
