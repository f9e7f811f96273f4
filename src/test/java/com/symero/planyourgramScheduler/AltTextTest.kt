/*
 * Robolectric tests of the alt-text dialog in the post composer, run against a backend started for
 * each test with one FB account. composerWithImage creates a container with one image over REST,
 * opens the composer on it and selects the image; openDialog then taps the alt-text block and
 * returns the dialog. The dialog's content is Compose, so the tests work through its semantics
 * tree. nodes flattens the tree, texts collects shown and editable text, and act runs an
 * accessibility action such as SetText or OnClick on the first matching node, then idles the main
 * looper. media reads the results back from the backend.
 */
package com.symero.planyourgramScheduler

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextDialog
import com.symero.planyourgramScheduler.screens.schedule.alttext.AddAltTextViewModel
import com.symero.planyourgramScheduler.screens.schedule.alttext.OnSaveEvent
import androidx.lifecycle.ViewModelProvider
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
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
 * Alt text: in the composer of a Facebook post with an image, started from the launcher, the alt-text
 * block opens the alt-text dialog (Compose); the text typed and saved is the media's at the backend. Text
 * over the platform's limit is not saved, and an edit is not dropped without asking.
 */
@RunWith(RobolectricTestRunner::class)
class AltTextTest {

    /**
     * A new backend is started in signedIn and stopped in stopBackend; call reads its url for
     * every request.
     */
    private lateinit var backend: BackendStandIn
    /**
     * Bearer token shared by the app's preferences and the call helper.
     */
    private lateinit var token: String

    @Before
    fun signedIn() {
        backend = AppStart.startBackend()
        token = MainScreenTest.register(backend, "ann@example.com")
        // The FB account is the one the composer opens for, and the alt-text block is tested on
        // that platform.
        backend.connectAccount("ann@example.com", "FB", JsonObject())
        ClearablePreferences(RuntimeEnvironment.getApplication() as PlannApplication).setToken(token)
    }

    @After
    fun stopBackend() = AppStart.stopBackend(backend)

    @Test
    fun altTextTypedInTheDialogIsSavedOnTheMedia() {
        val (composer, containerId, mediaId) = composerWithImage()
        val dialog = openDialog(composer)
        // The counter starts at 0/125, where 125 is the limit shown; the list of texts is the
        // failure message.
        assertTrue(texts(dialog).toString(), "0/125" in texts(dialog))
        // An empty text matches the first node that offers SetText, which is the text field.
        act(dialog, "", SemanticsActions.SetText) { it(AnnotatedString("A red bike")) }
        // "A red bike" is 10 characters, so the counter must read 10/125.
        assertTrue(texts(dialog).toString(), OnboardingTest.runUntil { "10/125" in texts(dialog) })
        act(dialog, "Save", SemanticsActions.OnClick) { it() }
        // Before the save, alt_text may be missing or JSON null; either reads as null, so the wait
        // goes on.
        assertTrue(OnboardingTest.runUntil { media(containerId, mediaId)["alt_text"]?.takeIf { !it.isJsonNull }?.asString == "A red bike" })
        // After the save, the dialog must have left the composer.
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.fragments.none { it is AddAltTextDialog } })
    }

    @Test
    fun altTextOverTheLimitIsNotSaved() {
        val (composer, containerId, mediaId) = composerWithImage()
        val dialog = openDialog(composer)
        // 126 characters is one over the 125 limit.
        act(dialog, "", SemanticsActions.SetText) { it(AnnotatedString("x".repeat(126))) }
        assertTrue(texts(dialog).toString(), OnboardingTest.runUntil { "126/125" in texts(dialog) })
        // Save is off; a save that reaches the view model shows the limit instead.
        ViewModelProvider(dialog, dialog.viewModelFactory)[AddAltTextViewModel::class.java].onEvent(OnSaveEvent.INSTANCE)
        // The one-button dialog that appears as a child of the alt-text dialog carries the limit
        // message.
        assertTrue(OnboardingTest.runUntil { dialog.childFragmentManager.fragments.any { it is RegularBottomOneButtonDialog } })
        // Idles the looper so that any pending save would have run before the backend is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // A missing or JSON-null alt text passes; any saved string fails.
        assertTrue(media(containerId, mediaId)["alt_text"]?.isJsonNull ?: true)
    }

    @Test
    fun backAfterAnEditAsksBeforeDiscardingIt() {
        val (composer, _, _) = composerWithImage()
        val dialog = openDialog(composer)
        act(dialog, "", SemanticsActions.SetText) { it(AnnotatedString("Draft")) }
        // The toolbar's back icon: the one clickable without a text.
        nodes(dialog).first { SemanticsActions.OnClick in it.config && texts(it).isEmpty() }.config[SemanticsActions.OnClick].action!!()
        // Instead of closing, the dialog shows a two-option warning.
        assertTrue(OnboardingTest.runUntil { dialog.childFragmentManager.fragments.any { it is RegularWarningBottomTwoOptionsDialog } })
        // The alt-text dialog is still open under the warning.
        assertTrue(composer.supportFragmentManager.fragments.any { it is AddAltTextDialog })
    }

    /** The composer of a Facebook post holding one image stored at the backend; the post's id and the image's. */
    private fun composerWithImage(): Triple<CreatePageActivity, Int, Int> {
        val main = AppStart.launch()
        val user = call("GET", "user", null).getAsJsonObject("data")
        // Picks the account whose id equals the user's active_account; first throws if none
        // matches.
        val account = user.getAsJsonArray("accounts").map { it.asJsonObject }.first { it["id"] == user["active_account"] }
        // Creates a post container holding one remote image; its id comes back under data.id.
        val id = call("POST", "post_containers",
            """{"account_uuid":"${account["uuid"].asString}","array":[{"remote_url":"https://cdn.example/a.jpg"}]}""")
            .getAsJsonObject("data")["id"].asInt
        // The route intent is built only for its extras, which CreatePageContract turns into the
        // intent that starts the composer.
        val route = CreatePageActivity.createIntent(main, ContainerType.POST, id, account["id"].asInt, "FB")
        val composer = Robolectric.buildActivity(CreatePageActivity::class.java,
            CreatePageContract().createIntent(main, route.extras!!)).setup().get()
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.medias.isNotEmpty() })
        // A tap on the image in the media list selects it.
        CreatePageTest.firstMedia(composer).findViewById<View>(R.id.iv_media)!!.performClick()
        // The returned media id is the selected media's id, the same id that media looks up at the
        // backend.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.selectedMediaLive.value != null })
        return Triple(composer, id, composer.viewModel.selectedMediaLive.value!!.id!!)
    }

    /** A tap on the composer's alt-text block, and the dialog it opens. */
    private fun openDialog(composer: CreatePageActivity): AddAltTextDialog {
        val block = composer.findViewById<View>(R.id.layout_alt_text)!!
        // The block must be visible for the FB platform before it is tapped.
        assertEquals(View.VISIBLE, block.visibility)
        block.performClick()
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.fragments.any { it is AddAltTextDialog } })
        // Idles the looper so the dialog's view and its Compose content are built before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if no dialog, or more than one, is open.
        return composer.supportFragmentManager.fragments.filterIsInstance<AddAltTextDialog>().single()
    }

    /**
     * T is the action's lambda type: SetText's takes an AnnotatedString and OnClick's takes none,
     * so run decides how to call it. An empty text matches any node that has the action; otherwise
     * the node's texts must contain text exactly.
     */
    private fun <T : Function<Boolean>> act(dialog: AddAltTextDialog, text: String, key: SemanticsPropertyKey<AccessibilityAction<T>>, run: (T) -> Unit) {
        val node = nodes(dialog).first { key in it.config && (text == "" || texts(it).contains(text)) }
        // The action is invoked directly, without a touch event, and the looper is then idled so
        // its effects run.
        run(node.config[key].action!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(dialog: AddAltTextDialog): List<SemanticsNode> {
        // Depth-first, with each node listed before its children.
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        // The ComposeView's first child is the Compose root. Its unmerged tree keeps every node
        // separate, so a button's text stays on the button's own node.
        return walk(((dialog.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Joins the node's Text entries with its EditableText, if it has one, so the typed value of a
     * text field is found too.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * All the text in the dialog, used by the counter checks.
     */
    private fun texts(dialog: AddAltTextDialog): List<String> = nodes(dialog).flatMap(::texts)

    /**
     * The media with the given id inside the container; first throws if there is no such media.
     */
    private fun media(containerId: Int, id: Int): JsonObject = call("GET", "post_containers/$containerId", null)
        .getAsJsonObject("data").getAsJsonArray("post_media").map { it.asJsonObject }.first { it["id"].asInt == id }

    /**
     * Sends one request to /api/v4/ plus path with the bearer token and parses the JSON object it
     * returns; a body is written only when json is not null.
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
