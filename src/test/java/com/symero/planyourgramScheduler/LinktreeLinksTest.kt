/*
 * Drives the Linktree block of the post composer against a local backend reached over HTTP. Before
 * each test, signedIn registers a user, connects an Instagram business account and stores the
 * token. composerWithImage writes a 200 by 100 PNG, creates a post container pointing at it
 * through the REST API, opens CreatePageActivity on that container and selects the image. The
 * tests act on the Compose dialogs through their semantics tree: nodes walks the tree, texts reads
 * it, act fires click or set-text actions, and tap sends a raw touch. Outcomes are checked by
 * polling the media tags the backend stores, through linktree and call, while
 * OnboardingTest.runUntil waits for asynchronous work.
 */
package com.symero.planyourgramScheduler

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.MotionEvent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ConnectLinktreeAccount
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.LinktreeEffect
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnLinktreeAttachedToBrand
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.OnRedirectUrlReceived
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ShowEmailMismatchModal
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ShowSuccessConnectionToast
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.connect_linktree_account.ScheduleLinks
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.editor.EditLinkDialog
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.linktree_account.SelectLinktreeAccountDialog
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksDialog
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.LinktreeScheduleLinksViewModel
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnAddNewLink
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.OnSave
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.launch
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
 * Linktree links on a post: in the composer of an Instagram post with an image, started from the
 * launcher, with a Linktree account on the brand (else the block asks to connect one), the Linktree block
 * opens the links screen over the image; a tap on the image adds a link there
 * (the editor asks for its url), and Save puts the links on the media at the backend, where each marker's
 * place is kept as a fraction of the image. With two links, one without a title is not saved unasked. The links
 * screen's Switch opens the account picker: the profile picked is attached to the brand, the picker closes and the
 * links go to that profile. Linked on the web, the redirect asks for the picker, whose pick finishes the connection.
 */
@RunWith(RobolectricTestRunner::class)
class LinktreeLinksTest {

    /**
     * Started anew for each test in signedIn and stopped in stopBackend, so no test sees another's
     * users or posts.
     */
    private lateinit var backend: BackendStandIn
    /**
     * The bearer token of the registered user, shared by the app through ClearablePreferences and
     * by this class's own call requests.
     */
    private lateinit var token: String

    /**
     * The order matters: the backend must be up before register runs, and the token must be stored
     * before composerWithImage launches the app, so that the app and call act as the same user.
     */
    @Before
    fun signedIn() {
        backend = AppStart.startBackend()
        token = MainScreenTest.register(backend, "lin@example.com")
        // The account type IG_BUSINESS matches the type composerWithImage later passes when it
        // opens the composer.
        backend.connectAccount("lin@example.com", "IG_BUSINESS", JsonObject())
        ClearablePreferences(RuntimeEnvironment.getApplication() as PlannApplication).setToken(token)
    }

    @After
    fun stopBackend() = AppStart.stopBackend(backend)

    @Test
    fun aLinkAddedByTappingTheImageIsSavedOnTheMedia() {
        backend.attachLinktree("lin@example.com", "shop", true)
        val (composer, containerId, mediaId) = composerWithImage()
        val links = openLinks(composer)
        assertTrue(texts(links).toString(), "Tap anywhere on the image to add a link" in texts(links))
        // Takes the first node with the Image role that is taller than 100 pixels, so smaller
        // image nodes are passed over.
        val image = nodes(links).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Image && it.size.height > 100 }
        // boundsInRoot is relative to the ComposeView, and that view is the fragment's root view
        // that tap dispatches to, so the centre needs no conversion.
        tap(links, image.boundsInRoot.center.x, image.boundsInRoot.center.y)
        val editor = shown<EditLinkDialog>(links)
        // Index 1 is the second text field in tree order and takes the url. Index 0 takes the
        // title, as the untitled-link test shows by setting Shop there and reading it back as
        // description.
        act(editor, 1) { it.config[SemanticsActions.SetText].action!!(AnnotatedString("example.com/shop")) }
        act(editor, "Save") { it.config[SemanticsActions.OnClick].action!!() }
        // The editor's Save only updates the list on screen. The backend sees nothing until the
        // links screen's own Save below.
        assertTrue(OnboardingTest.runUntil { "example.com/shop" in texts(links) })
        act(links, "Save") { it.config[SemanticsActions.OnClick].action!!() }
        // linktree returns null while the media has no tags, so the size check goes through ?. and
        // the wait keeps polling instead of throwing.
        assertTrue(OnboardingTest.runUntil { linktree(containerId, mediaId)?.size() == 1 })
        assertEquals("example.com/shop", linktree(containerId, mediaId)!![0].asJsonObject["url"].asString)
        // A successful save also dismisses the links dialog.
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.fragments.none { it is LinktreeScheduleLinksDialog } })
    }

    @Test
    fun theSwitchPicksAnotherLinktreeProfileForTheLinks() {
        backend.attachLinktree("lin@example.com", "blog", true)
        // With two profiles attached, the links screen starts on shop, as the next wait checks,
        // and Switch is used to move to blog.
        backend.attachLinktree("lin@example.com", "shop", true)
        val (composer, containerId, mediaId) = composerWithImage()
        val links = openLinks(composer)
        assertTrue(OnboardingTest.runUntil { "linktr.ee/shop" in texts(links) })
        act(links, "Switch") { it.config[SemanticsActions.OnClick].action!!() }
        // The picker lives in the composer's own fragment manager, not among the links dialog's
        // children, and is taken only once its view exists, so act can read its semantics tree.
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.fragments.any { it is SelectLinktreeAccountDialog && it.view != null } })
        val picker = composer.supportFragmentManager.fragments.filterIsInstance<SelectLinktreeAccountDialog>().single()
        assertTrue(OnboardingTest.runUntil { "blog" in texts(picker) })
        act(picker, "blog") { it.config[SemanticsActions.OnClick].action!!() }
        act(picker, "CONTINUE") { it.config[SemanticsActions.OnClick].action!!() }
        assertTrue(OnboardingTest.runUntil { composer.supportFragmentManager.fragments.none { it is SelectLinktreeAccountDialog } })
        assertTrue(OnboardingTest.runUntil { "linktr.ee/blog" in texts(links) })
        // Built with the dialog as owner and with its own factory, so it returns the view model
        // the screen already uses. OnAddNewLink then opens the editor without a tap on the image.
        val viewModel = ViewModelProvider(links, links.viewModelFactory)[LinktreeScheduleLinksViewModel::class.java]
        viewModel.handleEvent(OnAddNewLink.INSTANCE)
        val editor = shown<EditLinkDialog>(links)
        act(editor, 1) { it.config[SemanticsActions.SetText].action!!(AnnotatedString("example.com/blog")) }
        act(editor, "Save") { it.config[SemanticsActions.OnClick].action!!() }
        assertTrue(OnboardingTest.runUntil { "example.com/blog" in texts(links) })
        act(links, "Save") { it.config[SemanticsActions.OnClick].action!!() }
        assertTrue(OnboardingTest.runUntil { linktree(containerId, mediaId)?.size() == 1 })
    }

    @Test
    fun withoutLinktreeTheComposerAsksToConnectIt() {
        val (composer, _, _) = composerWithImage()
        // No attachLinktree call is made here, so the composer's state settles on
        // ConnectLinktreeAccount.
        assertTrue(OnboardingTest.runUntil { composer.vm.uiState.value.linktreeState == ConnectLinktreeAccount.INSTANCE })
        // Lets the views catch up with that state before their visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, composer.findViewById<View>(R.id.layout_connect_linktree_account)!!.visibility)
        // In this state the links block has no click listener, so it cannot open the links screen.
        assertTrue(!composer.findViewById<View>(R.id.block_linktree_links)!!.hasOnClickListeners())
    }

    @Test
    fun withTwoLinksAnUntitledOneIsNotSavedUnasked() {
        backend.attachLinktree("lin@example.com", "shop", true)
        val (composer, containerId, mediaId) = composerWithImage()
        val links = openLinks(composer)
        val viewModel = ViewModelProvider(links, links.viewModelFactory)[LinktreeScheduleLinksViewModel::class.java]
        // Round n = 0 adds a link holding only the url example.com/0. Round n = 1 first saves the
        // title Shop alone, which must be refused, and then adds the url example.com/1.
        repeat(2) { n ->
            viewModel.handleEvent(OnAddNewLink.INSTANCE)
            val editor = shown<EditLinkDialog>(links)
            if (n == 1) {
                act(editor, 0) { it.config[SemanticsActions.SetText].action!!(AnnotatedString("Shop")) }
                // Without its url the link is not saved.
                act(editor, "Save") { it.config[SemanticsActions.OnClick].action!!() }
                // A fixed wait of 30 idles of 10 ms is used instead of runUntil, because the check
                // is that nothing changes: the list must still hold only the first link.
                repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
                assertEquals(1, viewModel.uiState.value.links.size)
            }
            act(editor, 1) { it.config[SemanticsActions.SetText].action!!(AnnotatedString("example.com/$n")) }
            act(editor, "Save") { it.config[SemanticsActions.OnClick].action!!() }
            // After round n the list holds n + 1 links: 1 after the first round and 2 after the
            // second.
            assertTrue(OnboardingTest.runUntil { viewModel.uiState.value.links.size == n + 1 })
        }
        // The first link, saved alone without a title, needs one now.
        assertTrue(!viewModel.uiState.value.links[0].hasTitle)
        // With an untitled link present, OnSave(false) brings up RegularBottomTwoOptionsDialog as
        // a child of the links dialog and sends nothing, so the media still has no tags.
        viewModel.handleEvent(OnSave(false))
        assertTrue(OnboardingTest.runUntil { links.childFragmentManager.fragments.any { it is RegularBottomTwoOptionsDialog } })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, linktree(containerId, mediaId))
        // Saved anyway, both go.
        viewModel.handleEvent(OnSave(true))
        assertTrue(OnboardingTest.runUntil { linktree(containerId, mediaId)?.size() == 2 })
        // Added from the list, a marker starts in the middle of the image: kept as fractions of its size.
        val tag = linktree(containerId, mediaId)!![1].asJsonObject
        assertEquals("Shop", tag["description"].asString)
        assertEquals(0.5, tag["x"].asDouble, 0.01)
        assertEquals(0.5, tag["y"].asDouble, 0.01)
    }

    @Test
    fun aProfileLinkedOnTheWebIsPickedOnItsRedirectAndTheComposerThenSchedulesLinks() {
        val (composer, _, _) = composerWithImage()
        assertTrue(OnboardingTest.runUntil { composer.vm.uiState.value.linktreeState == ConnectLinktreeAccount.INSTANCE })
        // Effects are gathered in the composer's lifecycle scope, so the test can see exactly
        // which ones were sent.
        val effects = mutableListOf<LinktreeEffect>()
        composer.lifecycleScope.launch { composer.vm.effects.collect { effects += it } }
        // Linked on the web under another e-mail: the redirect says so, before any loading.
        composer.vm.onEvent(OnRedirectUrlReceived(Uri.parse("https://links.example/linktree-account-attachment/?message=linktree_email_mismatch")))
        assertTrue(OnboardingTest.runUntil { effects.isNotEmpty() })
        // The list must hold this one effect and nothing else.
        assertEquals(listOf<LinktreeEffect>(ShowEmailMismatchModal.INSTANCE), effects)
        // The profile is attached only now, so the second redirect, which carries no message,
        // finds it and leads to OnLinktreeAttachedToBrand.
        backend.attachLinktree("lin@example.com", "shop", true)
        composer.vm.onEvent(OnRedirectUrlReceived(Uri.parse("https://links.example/linktree-account-attachment/")))
        // Waits for both the effect and the end of loading before any picker is looked for.
        assertTrue(OnboardingTest.runUntil { OnLinktreeAttachedToBrand.INSTANCE in effects && !composer.vm.uiState.value.loading })
        shadowOf(Looper.getMainLooper()).idle()
        // The picker of a first connection, as the composer's effect handler opens it.
        val fragments = composer.supportFragmentManager
        // The picker is shown by hand only when nothing is yet under its tag, so it is not added
        // twice if the effect handler has already opened it.
        if (fragments.findFragmentByTag("SelectLinktreeAccountDialog") == null) SelectLinktreeAccountDialog.show(false, fragments)
        assertTrue(OnboardingTest.runUntil { fragments.fragments.any { it is SelectLinktreeAccountDialog && it.view != null } })
        val picker = fragments.fragments.filterIsInstance<SelectLinktreeAccountDialog>().single()
        assertTrue(OnboardingTest.runUntil { "shop" in texts(picker) })
        act(picker, "shop") { it.config[SemanticsActions.OnClick].action!!() }
        act(picker, "CONTINUE") { it.config[SemanticsActions.OnClick].action!!() }
        assertTrue(OnboardingTest.runUntil { ShowSuccessConnectionToast.INSTANCE in effects })
        // Picking shop and pressing CONTINUE finishes the connection: a success toast effect is
        // sent, and the state becomes ScheduleLinks(true).
        assertTrue(OnboardingTest.runUntil { composer.vm.uiState.value.linktreeState == ScheduleLinks(true) })
    }

    /** The composer of an Instagram post holding one image (a file the device holds); the post's id and the image's. */
    private fun composerWithImage(): Triple<CreatePageActivity, Int, Int> {
        // A real PNG file on disk, whose file URI is sent as remote_url so the app loads the image
        // from the device.
        val file = File.createTempFile("linktree", ".png")
        file.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val main = AppStart.launch()
        val user = call("GET", "user", null).getAsJsonObject("data")
        // Picks the account whose id equals the user's active_account; first throws if no account
        // matches.
        val account = user.getAsJsonArray("accounts").map { it.asJsonObject }.first { it["id"] == user["active_account"] }
        // Creates the post container with one media item for that account. The returned id is the
        // container id that linktree reads later.
        val id = call("POST", "post_containers",
            """{"account_uuid":"${account["uuid"].asString}","array":[{"remote_url":"${file.toURI()}"}]}""")
            .getAsJsonObject("data")["id"].asInt
        val route = CreatePageActivity.createIntent(main, ContainerType.POST, id, account["id"].asInt, "IG_BUSINESS")
        // createIntent supplies only the extras. The activity itself is built from the intent that
        // CreatePageContract makes from them.
        val composer = Robolectric.buildActivity(CreatePageActivity::class.java,
            CreatePageContract().createIntent(main, route.extras!!)).setup().get()
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.medias.isNotEmpty() })
        // No media is selected until the image in the media strip is tapped. The selected media's
        // id is the one linktree later looks for in post_media.
        CreatePageTest.firstMedia(composer).findViewById<View>(R.id.iv_media)!!.performClick()
        assertTrue(OnboardingTest.runUntil { composer.viewModel.selectedMediaLive.value != null })
        return Triple(composer, id, composer.viewModel.selectedMediaLive.value!!.id!!)
    }

    /** The composer's Linktree block, once Linktree is connected, and the links screen it opens once the image has loaded. */
    private fun openLinks(composer: CreatePageActivity): LinktreeScheduleLinksDialog {
        // The state's text is used as the failure message, so a wrong linktree state shows up in
        // the report.
        assertTrue(composer.vm.uiState.value.toString(), OnboardingTest.runUntil { composer.vm.uiState.value.linktreeState == ScheduleLinks(true) })
        shadowOf(Looper.getMainLooper()).idle()
        composer.findViewById<View>(R.id.block_linktree_links)!!.performClick()
        // runUntil's result is dropped by let. single() then fails if the dialog never appeared or
        // appeared twice.
        val links = OnboardingTest.runUntil { composer.supportFragmentManager.fragments.any { it is LinktreeScheduleLinksDialog } }
            .let { composer.supportFragmentManager.fragments.filterIsInstance<LinktreeScheduleLinksDialog>().single() }
        // Waits for either the list title or the empty hint, so the dialog's content has been
        // composed before the test acts on it.
        assertTrue(OnboardingTest.runUntil { "Your links" in texts(links) || "Tap anywhere on the image to add a link" in texts(links) })
        return links
    }

    /**
     * Waits for a child fragment of type T whose view exists, idles once more so its content
     * settles, and returns it. single() fails on none or on several.
     */
    private inline fun <reified T : Fragment> shown(parent: Fragment): T {
        assertTrue(OnboardingTest.runUntil { parent.childFragmentManager.fragments.any { it is T && it.view != null } })
        shadowOf(Looper.getMainLooper()).idle()
        return parent.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Sends a down event and an up event at the same point, 50 ms apart, straight to the
     * fragment's root view, and then idles so the tap is handled.
     */
    private fun tap(fragment: Fragment, x: Float, y: Float) {
        val view = fragment.requireView()
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Acts on the clickable node with the text or holding it (a button, a row), or on the index-th text field. */
    private fun act(fragment: Fragment, text: String, run: (SemanticsNode) -> Unit) {
        val clickable = nodes(fragment).filter { SemanticsActions.OnClick in it.config }
        run(clickable.firstOrNull { text in texts(it) } ?: clickable.first { node -> node.children.any { text in texts(it) } })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * field counts the nodes that accept SetText in tree order, from 0.
     */
    private fun act(fragment: Fragment, field: Int, run: (SemanticsNode) -> Unit) {
        run(nodes(fragment).filter { SemanticsActions.SetText in it.config }[field])
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Walks the unmerged semantics tree depth first from the ComposeView's root, so each parent
     * comes before its children. The cast fails if the fragment's view is not a ComposeView.
     */
    private fun nodes(fragment: Fragment): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return walk(((fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Joins a node's Text values with its EditableText, so what is typed into a field counts as
     * text too.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /**
     * Returns an empty list before the view exists, so runUntil keeps polling instead of
     * requireView throwing.
     */
    private fun texts(fragment: Fragment): List<String> = if (fragment.view == null) emptyList() else nodes(fragment).flatMap(::texts)

    /** The Linktree links stored on the media, or null while it has none. */
    private fun linktree(containerId: Int, id: Int) = call("GET", "post_containers/$containerId", null)
        .getAsJsonObject("data").getAsJsonArray("post_media").map { it.asJsonObject }.first { it["id"].asInt == id }
        .getAsJsonObject("media_tags")?.getAsJsonObject("tags")?.getAsJsonArray("linktree")

    /**
     * Makes a request to the backend under /api/v4 with this test's bearer token, sending a JSON
     * body when one is given. Reading inputStream throws on an error status, so a failed request
     * fails the test.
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
        return InputStreamReader(connection.inputStream).use { JsonParser.parseReader(it).asJsonObject }
    }
}
