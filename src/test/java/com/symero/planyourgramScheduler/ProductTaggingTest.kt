package com.symero.planyourgramScheduler

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.Media
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import com.symero.planyourgramScheduler.screens.tagging.product.ProductTagsActivity
import com.symero.planyourgramScheduler.screens.tagging.product.preview.ProductTagsPreviewFragment
import com.symero.planyourgramScheduler.screens.tagging.product.search.SearchProductTagsFragment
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

/**
 * Tagging products: in the composer of an Instagram business post with a photo, started from the
 * launcher, the photo's product tagging opens the tags' screen; a tag added at the photo's centre opens the
 * search of the shop's catalogue, the product picked is added, and Save hands the tags back to the composer,
 * which saves them with the media at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProductTaggingTest {

    private lateinit var backend: BackendStandIn
    private lateinit var token: String

    @Before
    fun signedIn() {
        backend = AppStart.startBackend()
        token = MainScreenTest.register(backend, "ann@example.com")
        backend.connectAccount("ann@example.com", "IG_BUSINESS", JsonObject())
        ClearablePreferences(RuntimeEnvironment.getApplication() as PlannApplication).setToken(token)
    }

    @After
    fun stopBackend() = AppStart.stopBackend(backend)

    @Test
    fun aProductTaggedOnAPhotoIsSavedWithTheMedia() {
        backend.addCatalogProduct("Tote bag", "https://cdn.example/tote.jpg")
        val mugId = backend.addCatalogProduct("Blue mug", "https://cdn.example/mug.jpg")
        val (composer, containerId, media) = composerWithImage()
        val (started, tagging) = openTagging(composer, media)
        // The preview's add row (ClickHandler case 3) asks this for an image: a tag at its centre.
        preview(tagging).addProductTagAt(0.5f, 0.5f)
        assertTrue(OnboardingTest.runUntil { tagging.supportFragmentManager.fragments.any { it is SearchProductTagsFragment && it.view != null } })
        val search = tagging.supportFragmentManager.fragments.filterIsInstance<SearchProductTagsFragment>().single()
        val list = search.requireView().findViewById<RecyclerView>(R.id.rv_search_tags)!!
        assertTrue(OnboardingTest.runUntil { list.adapter!!.itemCount == 2 && list.childCount == 2 })
        list.getChildAt(1).findViewById<View>(R.id.view_clickable)!!.performClick()
        search.requireView().findViewById<View>(R.id.text_view_add)!!.performClick()
        assertTrue(OnboardingTest.runUntil { tagging.supportFragmentManager.fragments.any { it is ProductTagsPreviewFragment && it.isResumed } && tagging.supportFragmentManager.fragments.none { it is SearchProductTagsFragment } })

        tagging.findViewById<View>(R.id.text_view_save)!!.performClick()
        assertTrue(OnboardingTest.runUntil { tagging.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(tagging).resultCode)
        shadowOf(composer).receiveResult(started, shadowOf(tagging).resultCode, shadowOf(tagging).resultIntent)
        assertTrue(OnboardingTest.runUntil { products(containerId, media.id!!)?.size() == 1 })
        val tag = products(containerId, media.id!!)!![0].asJsonObject
        assertEquals(mugId, tag["product_id"].asLong)
        assertEquals(0.5f, tag["x"].asFloat)
    }

    @Test
    fun aPhotoAtItsProductLimitOpensNoSearch() {
        // The photo holds five products, the most a media takes.
        val (composer, _, media) = composerWithImage(products = 5)
        // The composer's block counts the selected photo's products.
        assertTrue(OnboardingTest.runUntil { composer.findViewById<TextView>(R.id.tv_product_tagging_count)!!.text.toString() == "5" })
        val (_, tagging) = openTagging(composer, media)

        preview(tagging).addProductTagAt(0.5f, 0.5f)
        val message = tagging.getString(R.string.product_tags_preview_dialog_limit_reached_message, 5)
        assertTrue(OnboardingTest.runUntil { tagging.supportFragmentManager.fragments.filterIsInstance<RegularBottomOneButtonDialog>()
            .any { it.requireArguments().getString("arg_subtitle") == message } })
        assertTrue(tagging.supportFragmentManager.fragments.none { it is SearchProductTagsFragment })
    }

    @Test
    fun theFreePlanOffersTheUpgradeInsteadOfTheTags() {
        val (composer, _, _) = composerWithImage(trial = false)
        // The plan's features reach the composer from the feature list: the free plan has no product tagging.
        assertTrue(OnboardingTest.runUntil { !composer.viewModel.state.isProductTaggingAllowed })

        composer.findViewById<View>(R.id.block_product_tagging)!!.performClick()
        val title = composer.getString(R.string.dialog_limitations_product_tagging_title)
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.fragments.filterIsInstance<UpgradeDialog>()
            .any { it.requireArguments().getString("title_res") == title } })
        // The tags' screen is not opened.
        assertTrue(generateSequence { shadowOf(composer).nextStartedActivityForResult }.none { it.intent.component?.className == ProductTagsActivity::class.java.name })
    }

    /**
     * The composer of a post holding one image stored at the backend (with that many product tags), on the
     * trial (whose plan tags products) or the free plan; the post's id and the image.
     */
    private fun composerWithImage(products: Int = 0, trial: Boolean = true): Triple<CreatePageActivity, Int, Media> {
        if (trial) backend.startTrial("ann@example.com", 7)
        val main = AppStart.launch()
        val user = call("GET", "user", null).getAsJsonObject("data")
        val account = user.getAsJsonArray("accounts").map { it.asJsonObject }.first { it["id"] == user["active_account"] }
        val containerId = call("POST", "post_containers",
            """{"account_uuid":"${account["uuid"].asString}","array":[{"remote_url":"https://cdn.example/a.jpg"}]}""")
            .getAsJsonObject("data")["id"].asInt
        if (products > 0) {
            val id = call("GET", "post_containers/$containerId", null).getAsJsonObject("data").getAsJsonArray("post_media")[0].asJsonObject["id"].asInt
            call("PUT", "post_media/$id", """{"tags":{"products":[${(1..products).joinToString(",") { """{"product_id":$it,"product_name":"p$it","x":0.5,"y":0.5}""" }}]}}""")
        }
        val route = CreatePageActivity.createIntent(main, ContainerType.POST, containerId, account["id"].asInt, "IG_BUSINESS")
        val composer = Robolectric.buildActivity(CreatePageActivity::class.java,
            CreatePageContract().createIntent(main, route.extras!!)).setup().get()
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.medias.isNotEmpty() && composer.viewModel.state.accountPlatform == "IG_BUSINESS" })
        // A tap on the image in the media list selects it: the tagging blocks act on it.
        CreatePageTest.firstMedia(composer).findViewById<View>(R.id.iv_media)!!.performClick()
        assertTrue(OnboardingTest.runUntil { composer.viewModel.selectedMediaLive.value != null })
        return Triple(composer, containerId, composer.viewModel.selectedMediaLive.value!!)
    }

    /** The photo's product tagging, opened by the composer's block: the request it started and the tags' screen. */
    private fun openTagging(composer: CreatePageActivity, media: Media): Pair<Intent, ProductTagsActivity> {
        assertEquals(media, composer.viewModel.selectedMediaLive.value)
        // The trial's features reach the composer from the feature list.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.isProductTaggingAllowed })
        composer.findViewById<View>(R.id.block_product_tagging)!!.performClick()
        var started: Intent? = null
        assertTrue(OnboardingTest.runUntil { started = started ?: generateSequence { shadowOf(composer).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == ProductTagsActivity::class.java.name }?.intent; started != null })
        return started!! to Robolectric.buildActivity(ProductTagsActivity::class.java, started).setup().get()
    }

    private fun preview(tagging: ProductTagsActivity) =
        tagging.supportFragmentManager.fragments.filterIsInstance<ProductTagsPreviewFragment>().single()

    private fun products(containerId: Int, id: Int): JsonArray? = call("GET", "post_containers/$containerId", null)
        .getAsJsonObject("data").getAsJsonArray("post_media").map { it.asJsonObject }.first { it["id"].asInt == id }
        .getAsJsonObject("media_tags")?.getAsJsonObject("tags")?.getAsJsonArray("products")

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
