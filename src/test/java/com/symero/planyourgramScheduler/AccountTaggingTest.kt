/*
 * Robolectric tests of account tagging in the post composer, run against a local backend that the
 * tests reach over HTTP. Before each test, signedIn starts the backend, registers a user, connects
 * an IG_BUSINESS account and stores the token in preferences; stopBackend shuts the backend down
 * afterwards. composerWithImage uses the call helper to create a post container holding one image
 * and can seed tags on it. It then opens the composer on that post, selects the image and returns
 * the activity with both ids. Each test clicks through the UI and checks either the screen or the
 * media's tags, read back with tags.
 */
package com.symero.planyourgramScheduler

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.limits.upgrade.UpgradeDialog
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import com.symero.planyourgramScheduler.screens.tagging.accounts.AccountsTagsActivity
import com.symero.planyourgramScheduler.screens.tagging.accounts.search.AccountsTagsSearchFragment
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
 * Tagging accounts: in the composer of an Instagram business post with a photo, started from the
 * launcher, the photo's account tagging opens the tags' screen; "Tag an account" searches the platform's
 * business accounts, the one picked is tagged, and Save hands the tags back to the composer, which saves them
 * with the media at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTaggingTest {

    /**
     * A new backend is started for each test in signedIn and stopped in stopBackend; call reads
     * its url for every REST request.
     */
    private lateinit var backend: BackendStandIn
    /**
     * Bearer token from registration, used both by the app's preferences and by the call helper,
     * so the UI and the checks act as the same user.
     */
    private lateinit var token: String

    @Before
    fun signedIn() {
        backend = AppStart.startBackend()
        token = MainScreenTest.register(backend, "ann@example.com")
        // Gives the user an IG_BUSINESS account; composerWithImage later requires the composer to
        // be on that platform.
        backend.connectAccount("ann@example.com", "IG_BUSINESS", JsonObject())
        // Stored before any activity is launched, so the app's own requests carry the same token
        // that call sends.
        ClearablePreferences(RuntimeEnvironment.getApplication() as PlannApplication).setToken(token)
    }

    @After
    fun stopBackend() = AppStart.stopBackend(backend)

    @Test
    fun anAccountTaggedOnAPhotoIsSavedWithTheMedia() {
        // Two platform accounts are seeded, so the search for "blue" must narrow the results to
        // exactly one row, not just return something.
        backend.addPlatformAccount("bluebottle", "Blue Bottle", "https://cdn.example/bb.jpg")
        backend.addPlatformAccount("harbourpark", "Harbour Park", "https://cdn.example/hp.jpg")
        val (composer, containerId, mediaId) = composerWithImage()

        composer.findViewById<View>(R.id.block_account_tagging)!!.performClick()
        // The composer may have started other activities for result. The sequence drains the
        // shadow's queue until it reaches the tags screen's intent, and first throws if there is
        // none.
        val started = generateSequence { shadowOf(composer).nextStartedActivityForResult }.first { it.intent.component?.className == AccountsTagsActivity::class.java.name }
        // Robolectric records a started activity without launching it, so the tags screen is built
        // here from the intent the composer started.
        val tagging = Robolectric.buildActivity(AccountsTagsActivity::class.java, started.intent).setup().get()
        tagging.findViewById<View>(R.id.tv_tag_another_account)!!.performClick()
        // The search opens as a fragment inside the tags screen, so the test checks the fragment
        // manager rather than looking for a new activity.
        assertTrue(OnboardingTest.runUntil { tagging.supportFragmentManager.fragments.any { it is AccountsTagsSearchFragment } })
        val search = tagging.supportFragmentManager.fragments.filterIsInstance<AccountsTagsSearchFragment>().single()
        assertTrue(OnboardingTest.runUntil { search.view != null })
        search.requireView().findViewById<EditText>(R.id.et_search)!!.setText("blue")
        val list = search.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // itemCount == 1 shows that the filter was applied, since both seeded accounts would give
        // 2 without it; childCount > 0 makes sure a row is laid out to click.
        assertTrue(OnboardingTest.runUntil { list.childCount > 0 && list.adapter!!.itemCount == 1 })
        // The only row left is bluebottle, so the click picks it as the tag.
        list.getChildAt(0).performClick()

        tagging.findViewById<View>(R.id.text_view_save)!!.performClick()
        assertTrue(OnboardingTest.runUntil { tagging.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(tagging).resultCode)
        // Robolectric does not deliver a finished activity's result to its caller, so the tags
        // screen's result code and intent are passed to the composer by hand; the composer then
        // saves them with the media.
        shadowOf(composer).receiveResult(started.intent, shadowOf(tagging).resultCode, shadowOf(tagging).resultIntent)
        // The save reaches the backend only after the result arrives, so the tags are polled; tags
        // gives null until the media has a tags object.
        assertTrue(OnboardingTest.runUntil { tags(containerId, mediaId)?.size() == 1 })
        val tag = tags(containerId, mediaId)!![0].asJsonObject
        assertEquals("bluebottle", tag["username"].asString)
        // The test sets no position, so 0.5 is the x the app itself gives a picked account.
        assertEquals(0.5f, tag["x"].asFloat)
    }

    /**
     * The seeded tags put the post at both limits, so each add button must show its own limit
     * message and neither may open the search.
     */
    @Test
    fun aPostAtItsTagLimitsOpensNoSearch() {
        // 17 accounts and 3 collaborators on the photo: the post's 20 tags, of which its 3 collaborators.
        val (composer, _, _) = composerWithImage(accounts = 17, collaborators = 3)
        // The composer's block counts the photo's accounts and collaborators.
        assertTrue(OnboardingTest.runUntil { composer.findViewById<TextView>(R.id.tv_block_account_tagging_count)!!.text.toString() == "20" })
        // The same intent hand-off as in the first test: the tags screen is built from the intent
        // the composer started.
        composer.findViewById<View>(R.id.block_account_tagging)!!.performClick()
        val tagging = Robolectric.buildActivity(AccountsTagsActivity::class.java, generateSequence { shadowOf(composer).nextStartedActivityForResult }
            .first { it.intent.component?.className == AccountsTagsActivity::class.java.name }.intent).setup().get()

        // Checked first: with 3 collaborators already on the photo, the collaborator button must
        // show the collaborator limit message.
        tagging.findViewById<View>(R.id.tv_tag_another_collaborator)!!.performClick()
        assertTrue(OnboardingTest.runUntil { limitMessages(tagging).contains(tagging.getString(R.string.accounts_tags_preview_dialog_limit_collaborator_reached_message)) })
        tagging.findViewById<View>(R.id.tv_tag_another_account)!!.performClick()
        assertTrue(OnboardingTest.runUntil { limitMessages(tagging).contains(tagging.getString(R.string.accounts_tags_preview_dialog_limit_reached_message)) })
        // Neither click may have opened the search fragment.
        assertTrue(tagging.supportFragmentManager.fragments.none { it is AccountsTagsSearchFragment })
    }

    /**
     * Collects the "arg_subtitle" argument of every one-button bottom dialog on the tags screen,
     * so a test can look for a given limit message among them.
     */
    private fun limitMessages(tagging: AccountsTagsActivity) = tagging.supportFragmentManager.fragments
        .filterIsInstance<RegularBottomOneButtonDialog>().map { it.requireArguments().getString("arg_subtitle") }

    @Test
    fun theFreePlanOffersTheUpgradeInsteadOfTheTags() {
        val (composer, _, _) = composerWithImage(trial = false)
        // Without startTrial the user stays on the free plan, and the view model must report
        // account tagging as not allowed before the click.
        assertTrue(OnboardingTest.runUntil { !composer.viewModel.state.isAccountTaggingAllowed })

        composer.findViewById<View>(R.id.block_account_tagging)!!.performClick()
        val title = composer.getString(R.string.dialog_limitations_upgradable_auto_post_title)
        // The upgrade dialog's "title_res" argument is compared with the resolved title string.
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.fragments.filterIsInstance<UpgradeDialog>()
            .any { it.requireArguments().getString("title_res") == title } })
        // The tags' screen is not opened.
        assertTrue(generateSequence { shadowOf(composer).nextStartedActivityForResult }.none { it.intent.component?.className == AccountsTagsActivity::class.java.name })
    }

    /**
     * The composer of a post holding one image stored at the backend (with that many account and collaborator
     * tags), on the active account, on the trial (whose plan tags accounts) or the free plan; the post's id and
     * the image's.
     */
    private fun composerWithImage(accounts: Int = 0, collaborators: Int = 0, trial: Boolean = true): Triple<CreatePageActivity, Int, Int> {
        // Skipping startTrial leaves the user on the free plan; 7 is passed to it unchanged.
        if (trial) backend.startTrial("ann@example.com", 7)
        // Launched before the REST calls; the composer's intents are later built from this
        // activity.
        val main = AppStart.launch()
        val user = call("GET", "user", null).getAsJsonObject("data")
        // Picks the account whose id equals the user's active_account; first throws if none
        // matches.
        val account = user.getAsJsonArray("accounts").map { it.asJsonObject }.first { it["id"] == user["active_account"] }
        // Creates a post container holding one remote image for that account; its id comes back
        // under data.id.
        val id = call("POST", "post_containers",
            """{"account_uuid":"${account["uuid"].asString}","array":[{"remote_url":"https://cdn.example/a.jpg"}]}""")
            .getAsJsonObject("data")["id"].asInt
        // Tags are written only when some are asked for, so the default composer starts with no
        // tags.
        if (accounts + collaborators > 0) {
            val media = call("GET", "post_containers/$id", null).getAsJsonObject("data").getAsJsonArray("post_media")[0].asJsonObject
            // names builds count JSON entries, all placed at 0.5,0.5. For example,
            // names("account", 2) gives entries for account1 and account2, and a count of 0 gives
            // an empty string, so the array stays [].
            val names = { prefix: String, count: Int -> (1..count).joinToString(",") { """{"username":"$prefix$it","x":0.5,"y":0.5}""" } }
            // A single PUT on the first media writes both lists.
            call("PUT", "post_media/${media["id"].asInt}",
                """{"tags":{"usernames":[${names("account", accounts)}],"collaborators":[${names("collaborator", collaborators)}]}}""")
        }
        // The route intent is built only for its extras, which CreatePageContract turns into the
        // intent that starts the composer.
        val route = CreatePageActivity.createIntent(main, ContainerType.POST, id, account["id"].asInt, "IG_BUSINESS")
        val composer = Robolectric.buildActivity(CreatePageActivity::class.java,
            CreatePageContract().createIntent(main, route.extras!!)).setup().get()
        // Both the loaded media and the IG_BUSINESS platform must be in the composer's state
        // before the test selects the image.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.medias.isNotEmpty() && composer.viewModel.state.accountPlatform == "IG_BUSINESS" })
        // A tap on the image in the media list selects it: the tagging blocks act on it.
        CreatePageTest.firstMedia(composer).findViewById<View>(R.id.iv_media)!!.performClick()
        assertTrue(OnboardingTest.runUntil { composer.viewModel.selectedMediaLive.value != null })
        // The returned media id is the selected media's id, the same id that tags looks up at the
        // backend.
        return Triple(composer, id, composer.viewModel.selectedMediaLive.value!!.id!!)
    }

    /**
     * Reads the container back and picks the media with the given id; if media_tags or its tags
     * object is missing, the safe calls give null.
     */
    private fun tags(containerId: Int, id: Int): JsonArray? = call("GET", "post_containers/$containerId", null)
        .getAsJsonObject("data").getAsJsonArray("post_media").map { it.asJsonObject }.first { it["id"].asInt == id }
        .getAsJsonObject("media_tags")?.getAsJsonObject("tags")?.getAsJsonArray("usernames")

    /**
     * Sends one request to /api/v4/ plus path with the bearer token and parses the response as a
     * JSON object; a body is written only when json is not null.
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
        // HttpURLConnection's inputStream throws on an error status, so a failed request fails the
        // test.
        return InputStreamReader(connection.inputStream).use { JsonParser.parseReader(it).asJsonObject }
    }
}
