package com.symero.planyourgramScheduler

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import com.symero.planyourgramScheduler.screens.tagging.location.LocationsFragment
import com.symero.planyourgramScheduler.screens.tagging.location.UpdateLocationDialog
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Tagging a location: in the composer of an Instagram business post with an image, started from the
 * launcher, the location block's action opens the locations picker; a search lists the platform's places, and the
 * one picked is the media's location at the backend. With a location set, the action offers to change or remove it,
 * and removing clears it.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTaggingTest {

    private lateinit var backend: BackendStandIn
    private lateinit var token: String

    @Before
    fun signedIn() {
        backend = AppStart.startBackend()
        token = MainScreenTest.register(backend, "ann@example.com")
        backend.connectAccount("ann@example.com", "IG_BUSINESS", JsonObject())
        // Location tagging is a paid plan's feature, which the trial has.
        backend.startTrial("ann@example.com", 7)
        ClearablePreferences(RuntimeEnvironment.getApplication() as PlannApplication).setToken(token)
    }

    @After
    fun stopBackend() = AppStart.stopBackend(backend)

    @Test
    fun aPlaceSearchedAndPickedIsTheMediasLocation() {
        backend.addPlace("Blue Bottle Coffee", "1 Main St", "Oakland")
        backend.addPlace("Harbour Park", "", "Reno")
        val (composer, containerId, mediaId) = composerWithImage(images = 2)

        // The location block of a carousel opens the picker.
        val block = composer.findViewById<View>(R.id.block_location_tagging)!!
        assertTrue(block.isShown)
        block.performClick()
        pickCoffee(composer, containerId, mediaId)

        // A location is set: the block shows it, and its action offers to change or remove it; removing clears it.
        assertTrue(OnboardingTest.runUntil { composer.binding.statsBinding.subtitleText.text.toString() == "Blue Bottle Coffee" })
        block.performClick()
        shown<UpdateLocationDialog>(composer).binding.buttonDeleteLocation.performClick()
        assertTrue(OnboardingTest.runUntil { location(containerId, mediaId) == null })
    }

    @Test
    fun aSinglePhotosLocationShowsInTheBlockWhileThePhotoIsSelected() {
        backend.addPlace("Blue Bottle Coffee", "1 Main St", "Oakland")
        val (composer, containerId, mediaId) = composerWithImage()
        val block = composer.findViewById<View>(R.id.block_location_tagging)!!
        assertFalse(block.isShown)
        // A tap on the photo in the media list selects it: the block shows, and picks the photo's location.
        CreatePageTest.firstMedia(composer).findViewById<View>(R.id.iv_media)!!.performClick()
        assertTrue(OnboardingTest.runUntil { block.isShown })
        block.performClick()
        pickCoffee(composer, containerId, mediaId)
        assertTrue(OnboardingTest.runUntil { block.isShown && composer.binding.statsBinding.subtitleText.text.toString() == "Blue Bottle Coffee" })
    }

    /** Searches the picker for coffee and picks the one place found: the media's location at the backend, the picker closed. */
    private fun pickCoffee(composer: CreatePageActivity, containerId: Int, mediaId: Int) {
        val picker = shown<LocationsFragment>(composer)
        picker.requireView().findViewById<EditText>(R.id.et_search)!!.setText("coffee")
        val list = picker.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(OnboardingTest.runUntil { list.childCount > 0 && list.adapter!!.itemCount == 1 })
        list.getChildAt(0).performClick()
        assertTrue(OnboardingTest.runUntil { location(containerId, mediaId)?.get("name")?.asString == "Blue Bottle Coffee" })
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.fragments.none { it is LocationsFragment } })
    }

    @Test
    fun anAccountNotOnFacebookLoginGetsNoPicker() {
        backend.connectAccount("ann@example.com", "IG_PERSONAL", JsonObject())
        val (composer, _, _) = composerWithImage("IG_PERSONAL")
        composer.openLocationTagging(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, composer.supportFragmentManager.fragments.count { it is LocationsFragment })
    }

    private inline fun <reified T> shown(composer: CreatePageActivity): T {
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.fragments.any { it is T } })
        shadowOf(Looper.getMainLooper()).idle()
        return composer.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The composer of a post holding images stored at the backend, on the active account (of the platform); the post's id and its first image's. */
    private fun composerWithImage(platform: String = "IG_BUSINESS", images: Int = 1): Triple<CreatePageActivity, Int, Int> {
        val main = AppStart.launch()
        val user = call("GET", "user", null).getAsJsonObject("data")
        val account = user.getAsJsonArray("accounts").map { it.asJsonObject }.first { it["id"] == user["active_account"] }
        val array = (1..images).joinToString(",") { """{"remote_url":"https://cdn.example/$it.jpg"}""" }
        val id = call("POST", "post_containers", """{"account_uuid":"${account["uuid"].asString}","array":[$array]}""")
            .getAsJsonObject("data")["id"].asInt
        val route = CreatePageActivity.createIntent(main, ContainerType.POST, id, account["id"].asInt, platform)
        val composer = Robolectric.buildActivity(CreatePageActivity::class.java,
            CreatePageContract().createIntent(main, route.extras!!)).setup().get()
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.medias.isNotEmpty() && composer.viewModel.state.accountPlatform == platform })
        return Triple(composer, id, composer.viewModel.state.medias.first().id!!)
    }

    private fun location(containerId: Int, id: Int): JsonObject? = call("GET", "post_containers/$containerId", null)
        .getAsJsonObject("data").getAsJsonArray("post_media").map { it.asJsonObject }.first { it["id"].asInt == id }
        .getAsJsonObject("media_tags")?.getAsJsonObject("tags")?.getAsJsonArray("location")?.firstOrNull()?.asJsonObject

    private fun call(method: String, path: String, json: String?): JsonObject {
        val connection = URL(backend.url() + "/api/v4/" + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        return InputStreamReader(connection.inputStream).use { JsonParser.parseReader(it).asJsonObject }
    }
}
