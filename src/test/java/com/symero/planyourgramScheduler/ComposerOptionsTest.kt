/*
 * Opens the composer and drives its per-platform option dialogs: a Reel's audio name, a YouTube
 * video's visibility, license, audience, category, tags and playlists, and a TikTok video's
 * privacy level and content disclosure. Each test checks what the dialog writes into the container
 * being edited. composerOn opens the composer with an empty bundle and sets the container straight
 * into view model state. composerOfAccount connects a platform account at the backend and opens a
 * new post for it, so the view model loads that platform's data. Dialogs are found by tag or type
 * after idling the main looper, and pick taps a row in the most recent dialog's list.
 */
package com.symero.planyourgramScheduler

import android.os.Bundle
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import com.symero.planyourgramScheduler.data.model.ContainerType
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.source.local.preferences.ClearablePreferences
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageActivity
import com.symero.planyourgramScheduler.screens.schedule.create_page.CreatePageContract
import com.symero.planyourgramScheduler.screens.schedule.create_page.copy
import com.symero.planyourgramScheduler.screens.schedule.create_page.MadeForKidsDialogCoroutine
import com.symero.planyourgramScheduler.screens.schedule.create_page.VisibilityDialogCoroutine
import com.symero.planyourgramScheduler.screens.schedule.create_page.YoutubeLicenseClickHandler
import com.symero.planyourgramScheduler.screens.schedule.create_page.showReelAudioNameDialog
import com.symero.planyourgramScheduler.screens.schedule.create_page.YoutubeCategoryClickHandler
import com.symero.planyourgramScheduler.screens.schedule.create_page.YoutubeTagsClickHandler
import com.symero.planyourgramScheduler.screens.schedule.create_page.PlaylistsDialogCoroutine
import com.symero.planyourgramScheduler.screens.schedule.youtube.playlists.YoutubePlaylistsDialog
import com.symero.planyourgramScheduler.screens.schedule.youtube.tags.YoutubeTagsDialog
import com.symero.planyourgramScheduler.data.model.youtube.YoutubeDataItem
import androidx.appcompat.widget.SearchView
import com.symero.planyourgramScheduler.screens.schedule.create_page.showWhoCanViewDialog
import com.symero.planyourgramScheduler.data.model.media.ContainerData
import com.symero.planyourgramScheduler.screens.dialogs.RegularBottomOneButtonDialog
import com.symero.planyourgramScheduler.screens.schedule.tiktok.discloseVideoContent.DiscloseVideoContentDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import com.symero.planyourgramScheduler.data.source.RepositoryDataModule
import java.util.concurrent.Executors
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
 * The composer's platform options, opened from the composer of a signed-in user started
 * from the launcher, and written into the container it edits.
 */
@RunWith(RobolectricTestRunner::class)
class ComposerOptionsTest {

    /**
     * The backend for the current test, replaced in signedIn and stopped in stopBackend after
     * every test.
     */
    private lateinit var backend: BackendStandIn

    /**
     * Only registers and signs in; no account is connected here, and composerOfAccount connects
     * one when a test needs it.
     */
    @Before
    fun signedIn() {
        backend = AppStart.startBackend()
        val token = MainScreenTest.register(backend, "ann@example.com")
        // The token is stored before any activity launches, so the composer opens signed in.
        ClearablePreferences(RuntimeEnvironment.getApplication() as PlannApplication).setToken(token)
    }

    /**
     * Runs after every test, failed ones included.
     */
    @After
    fun stopBackend() = AppStart.stopBackend(backend)

    /**
     * The empty bundle carries no container id or account, so the tests supply the container
     * themselves.
     */
    private fun composerOn(container: MediaContainer): CreatePageActivity {
        val main = AppStart.launch()
        val intent = CreatePageContract().createIntent(main, Bundle())
        val composer = Robolectric.buildActivity(CreatePageActivity::class.java, intent).setup().get()
        // The container being edited, as the composer holds it once loaded.
        composer.viewModel.state = composer.viewModel.state.copy(updatedContainer = container)
        // The composer is returned without waiting for any load, so the tests set the state they
        // need next.
        return composer
    }

    /** The composer of a new post on a [platform] account connected for the user, as the app opens it for the account. */
    private fun composerOfAccount(platform: String): CreatePageActivity {
        // The account is connected before launch so the app's user data includes it as the active
        // account.
        backend.connectAccount("ann@example.com", platform, com.google.gson.JsonObject())
        val main = AppStart.launch()
        // The app's local data source, built by the same module provider the app uses.
        val local = RepositoryDataModule().provideLocalDateSource(RuntimeEnvironment.getApplication() as PlannApplication)
        // The user is read on a worker thread, off the main thread, and the test blocks on get for
        // the active account id.
        val accountId = Executors.newSingleThreadExecutor().submit<Int> { local.getUser()!!.activeAccountId!! }.get()
        // A null container id opens the composer on a new post.
        val route = CreatePageActivity.createIntent(main, ContainerType.POST, null, accountId, platform)
        return Robolectric.buildActivity(CreatePageActivity::class.java,
            CreatePageContract().createIntent(main, route.extras!!)).setup().get()
    }

    /**
     * Idling lets pending fragment transactions commit; the !! then fails the test if no fragment
     * has that tag.
     */
    private fun CreatePageActivity.shown(tag: String): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentByTag(tag)!!
    }

    @Test
    fun aReelsAudioNameIsNamedInItsDialogAndKeptOnTheReel() {
        val composer = composerOn(MediaContainer(containerType = ContainerType.REEL))
        // Opens the audio name dialog directly, as its row would.
        composer.showReelAudioNameDialog()
        val dialog = composer.shown("ReelAudioNameDialog")
        val name = dialog.requireView().findViewById<EditText>(R.id.et_audio_name)!!
        // The dialog starts with this default name.
        assertEquals("Original audio", name.text.toString())
        // An empty name can't be saved.
        val save = dialog.requireView().findViewById<android.view.View>(R.id.text_view_save)!!
        // An empty name must make save unclickable, so it cannot be stored.
        name.setText("")
        assertFalse(save.isClickable)
        name.setText("Summer mix")
        assertTrue(save.isClickable)
        // Saving writes the name into both the state's container and containerLive, and closes the
        // dialog.
        save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Summer mix", composer.viewModel.state.updatedContainer?.containerData?.reelsAudioName)
        assertEquals("Summer mix", composer.viewModel.containerLive.value?.containerData?.reelsAudioName)
        assertNull(composer.supportFragmentManager.findFragmentByTag("ReelAudioNameDialog"))
    }

    /** Picks the option at [position] of the dialog just opened, as a tap on its row does. */
    private fun CreatePageActivity.pick(position: Int, list: Int = R.id.rv_options, count: Int? = null) {
        // Idling first lets the dialog just requested commit before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The last dialog fragment is taken as the most recently opened one.
        val dialog = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val options = dialog.requireView().findViewById<RecyclerView>(list)!!
        // A list adapter works out a new list's changes off the main thread.
        HomeGridTest.waitFor {
            // Each poll measures and lays out the list at 1000 by 2000, because view holders are
            // bound only during layout.
            options.measure(0, 0)
            options.layout(0, 0, 1000, 2000)
            (options.adapter?.itemCount ?: 0).let { if (count != null) it == count else it > position } &&
                options.findViewHolderForAdapterPosition(position) != null
        }
        // A tap on the row's item view, as a user's tap would do.
        options.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Idling lets the pick's state update and the dialog's dismissal finish before the caller
        // checks them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aYouTubeVideosVisibilityLicenseAndAudienceArePickedInTheirDialogs() {
        val composer = composerOn(MediaContainer(containerType = ContainerType.POST))
        // The root frame is passed as the view each handler takes.
        val view = composer.binding.rootFrame
        // invoke suspends, so it is run to completion here.
        runBlocking { VisibilityDialogCoroutine(composer).invoke(view) }
        // Row 2 of the visibility list is the one stored as unlisted, checked below.
        composer.pick(2)
        YoutubeLicenseClickHandler(composer).onClick(view)
        // Row 1 of the license list gives creativeCommon.
        composer.pick(1)
        runBlocking { MadeForKidsDialogCoroutine(composer).invoke(view) }
        // Row 1 of the audience list stores made-for-kids as 0.
        composer.pick(1)
        val data = composer.viewModel.state.updatedContainer?.containerData
        assertEquals("unlisted", data?.youtubeVisibility)
        assertEquals("creativeCommon", data?.youtubeLicense)
        assertEquals(0, data?.youtubeMadeForKids)
        // The live container must carry the same data as the state's container.
        assertEquals(data, composer.viewModel.containerLive.value?.containerData)
        // Each pick closes its dialog, so none is left.
        assertEquals(emptyList<Fragment>(), composer.supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }

    @Test
    fun aTikTokVideosViewersArePickedAmongTheLevelsTheCreatorMayUse() {
        val composer = composerOn(MediaContainer(containerType = ContainerType.POST))
        // The levels the creator's TikTok account allows, as its creator info gives them.
        composer.viewModel.state = composer.viewModel.state.copy(privacyLevelOptionsForTikTok = listOf("SELF_ONLY", "PUBLIC_TO_EVERYONE"))
        // Opens the who-can-view list on the levels set above.
        composer.showWhoCanViewDialog()
        // Row 0 gives PUBLIC_TO_EVERYONE even though SELF_ONLY comes first in the given list, so
        // the dialog orders the levels itself.
        composer.pick(0)
        assertEquals("PUBLIC_TO_EVERYONE", composer.viewModel.state.updatedContainer?.containerData?.tiktokPrivacyLevel)
        assertEquals(emptyList<Fragment>(), composer.supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }

    @Test
    fun aTikTokAccountsComposerOffersTheLevelsItsCreatorInfoGives() {
        val composer = composerOfAccount("TIKTOK")
        // Waits until the account's creator info has filled the levels.
        assertTrue(OnboardingTest.runUntil { composer.viewModel.state.privacyLevelOptionsForTikTok.isNotEmpty() })
        // The creator info also sets the maximum video duration, here 600.
        assertEquals(600, composer.viewModel.state.maxVideoDurationForTikTok)
        composer.showWhoCanViewDialog()
        // The levels in the app's order: followers, everyone, friends, only me.
        composer.pick(3, count = 4)
        // The fourth of four rows is the only-me level.
        assertEquals("SELF_ONLY", composer.viewModel.state.updatedContainer?.containerData?.tiktokPrivacyLevel)
    }

    @Test
    fun brandedContentCannotBeMadePrivate() {
        val composer = composerOn(MediaContainer(containerType = ContainerType.POST, containerData = ContainerData(brandContentToggle = true)))
        composer.viewModel.state = composer.viewModel.state.copy(privacyLevelOptionsForTikTok = listOf("SELF_ONLY", "PUBLIC_TO_EVERYONE"))
        composer.showWhoCanViewDialog()
        // With these two levels, row 1 is SELF_ONLY, as row 0 is PUBLIC_TO_EVERYONE in the earlier
        // test.
        composer.pick(1)
        // The level stays unset, the list stays open and warns why.
        assertNull(composer.viewModel.state.updatedContainer?.containerData?.tiktokPrivacyLevel)
        // The list dialog is still present after the refused pick.
        val dialog = composer.supportFragmentManager.findFragmentByTag("WhoCanViewDialog")!!
        shadowOf(Looper.getMainLooper()).idle()
        // Its one child fragment is the warning shown over the list.
        assertEquals(1, dialog.childFragmentManager.fragments.size)
    }

    /** Taps the TikTok block's disclose switch; a video not yet disclosed opens the disclose dialog. */
    private fun CreatePageActivity.tapDiscloseSwitch() {
        // The disclose switch sits in the binding's feedRecycler block.
        binding.feedRecycler.switchDiscloseContent.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Checks the dialog's box and applies it, as the dialog's Apply does. */
    private fun CreatePageActivity.disclose(box: (DiscloseVideoContentDialog) -> android.view.View) {
        val dialog = shown("DiscloseVideoContentDialog") as DiscloseVideoContentDialog
        // Checks one of the dialog's boxes, chosen by the caller.
        box(dialog).performClick()
        // Its policies line names the policies that apply to the boxes checked.
        val policies = getString(if (dialog.binding.cbBrandedContent.isChecked) R.string.disclose_tiktok_policy_title_branded_content
            else R.string.disclose_tiktok_policy_title_brand)
        // The policies text depends only on whether branded content is checked.
        assertEquals(policies, dialog.binding.tvPolicies.text.toString())
        // Apply writes the disclosure into the container and closes the dialog.
        dialog.binding.buttonApply.performClick()
        // Waits until the dialog has been removed.
        assertTrue(OnboardingTest.runUntil { !dialog.isAdded })
    }

    @Test
    fun aTikTokVideosContentIsDisclosedFromItsSwitchAndClearedAgain() {
        val composer = composerOn(MediaContainer(containerType = ContainerType.POST))
        // The container has no disclosure yet, so the tap opens the dialog.
        composer.tapDiscloseSwitch()
        val dialog = composer.shown("DiscloseVideoContentDialog") as DiscloseVideoContentDialog
        // Until the dialog applies, the switch shows what the post holds; Apply waits for a box.
        assertFalse(composer.binding.feedRecycler.switchDiscloseContent.isChecked)
        // Apply starts disabled because no box is checked yet.
        assertFalse(dialog.binding.buttonApply.isEnabled)
        composer.disclose { it.binding.cbBrandedContent }
        val data = composer.viewModel.state.updatedContainer?.containerData
        // Branded content was checked and the organic brand box was not.
        assertEquals(true, data?.brandContentToggle)
        assertEquals(false, data?.brandOrganicToggle)
        // A disclosed video's switch clears the disclosure at once.
        composer.tapDiscloseSwitch()
        // On a disclosed video the tap clears branded content at once, without opening the dialog.
        assertEquals(false, composer.viewModel.state.updatedContainer?.containerData?.brandContentToggle)
        assertEquals(emptyList<Fragment>(), composer.supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }

    @Test
    fun disclosingAPrivateVideoMakesItVisibleToFollowersAndWarns() {
        // The video starts as only-me.
        val composer = composerOn(MediaContainer(containerType = ContainerType.POST, containerData = ContainerData(tiktokPrivacyLevel = "SELF_ONLY")))
        composer.viewModel.state = composer.viewModel.state.copy(
            privacyLevelOptionsForTikTok = listOf("SELF_ONLY", "FOLLOWER_OF_CREATOR", "PUBLIC_TO_EVERYONE"))
        // Opens the disclose dialog on the private video.
        composer.tapDiscloseSwitch()
        composer.disclose { it.binding.cbBrandOrganic }
        // Disclosing moves the level from only-me to followers, one of the allowed levels.
        assertEquals("FOLLOWER_OF_CREATOR", composer.viewModel.state.updatedContainer?.containerData?.tiktokPrivacyLevel)
        // The organic brand box is stored as checked.
        assertEquals(true, composer.viewModel.state.updatedContainer?.containerData?.brandOrganicToggle)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one one-button dialog warns about the changed level.
        assertEquals(1, composer.supportFragmentManager.fragments.filterIsInstance<RegularBottomOneButtonDialog>().size)
    }

    @Test
    fun aYouTubeVideosCategoryIsSearchedAndPickedFromTheChannelsCategories() {
        // The categories the channel's YouTube data gives.
        val composer = composerOfAccount("YOUTUBE")
        // Waits for the channel's categories, loaded for the account.
        assertTrue(OnboardingTest.runUntil { !composer.viewModel.state.youtubeCategories.isNullOrEmpty() })
        // Opens the category dialog from its row's handler.
        YoutubeCategoryClickHandler(composer).onClick(composer.binding.rootFrame)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = composer.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        // Sets the query without submitting it; the filter leaves one match, which is why the pick
        // below expects a count of 1.
        dialog.requireView().findViewById<SearchView>(R.id.search_view)!!.setQuery("peo", false)
        composer.pick(0, R.id.rv_categories, count = 1)
        // The picked category's id is stored on the container and also kept on the account as its
        // last choice.
        assertEquals("22", composer.viewModel.state.updatedContainer?.containerData?.youtubeCategoryId)
        assertEquals("22", composer.viewModel.account.lastSelectedYoutubeCategoryId)
        // The note block's category row shows the picked category's name.
        assertEquals("People & Blogs", composer.binding.noteBinding.tvYoutubeCategory.text.toString())
    }

    @Test
    fun aYouTubeVideosTagsAreAddedRemovedAndSavedOnTheVideo() {
        val composer = composerOn(MediaContainer(containerType = ContainerType.POST))
        // Opens the tags dialog from its row's handler.
        YoutubeTagsClickHandler(composer).onClick(composer.binding.rootFrame)
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if the dialog opened twice or not at all.
        val dialog = composer.supportFragmentManager.fragments.filterIsInstance<YoutubeTagsDialog>().single()
        val field = dialog.requireView().findViewById<EditText>(R.id.et_tags)!!
        // A one-letter tag is refused, and nothing of that entry is added.
        field.setText("x, travel")
        // The Done action submits the comma-separated entry.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        // The count holds the minimum-length message because x is one letter; nothing from that
        // entry is added.
        assertEquals(R.string.youtube_tags_min_limit, dialog.viewModel.count.value)
        field.setText("travel, food")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
        // Both tags are added, in the order typed.
        assertEquals(listOf("travel", "food"), dialog.viewModel.selected.value)
        // A submitted entry clears the field.
        assertEquals("", field.text.toString())
        // The first tag's remove mark, then Save.
        val tags = dialog.requireView().findViewById<RecyclerView>(R.id.rv_tags)!!
        // Waits until both tag rows are laid out, so the first can be reached.
        assertTrue(HomeGridTest.waitFor {
            tags.measure(0, 0)
            tags.layout(0, 0, 1000, 400)
            tags.findViewHolderForAdapterPosition(1) != null
        })
        // The first row is travel; its remove mark drops it.
        tags.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_remove_tag)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<android.view.View>(R.id.text_view_save)!!.performClick()
        // Save closes the dialog, writing the selection into the container.
        assertTrue(OnboardingTest.runUntil { !dialog.isAdded })
        // Only food is left on the container.
        assertEquals(listOf("food"), composer.viewModel.state.updatedContainer?.containerData?.youtubeTags)
        // Opened again and saved unchanged, the tag is still there the next time.
        repeat(2) {
            // Each pass reopens the dialog from the container's saved tags; two unchanged saves in
            // a row must keep them.
            YoutubeTagsClickHandler(composer).onClick(composer.binding.rootFrame)
            shadowOf(Looper.getMainLooper()).idle()
            val again = composer.supportFragmentManager.fragments.filterIsInstance<YoutubeTagsDialog>().single()
            // The reopened dialog starts from the saved tags.
            assertEquals(listOf("food"), again.viewModel.selected.value)
            again.requireView().findViewById<android.view.View>(R.id.text_view_save)!!.performClick()
            assertTrue(OnboardingTest.runUntil { !again.isAdded })
        }
    }

    @Test
    fun aYouTubeVideosPlaylistsArePickedAndKeptOnTheVideo() {
        val composer = composerOn(MediaContainer(containerType = ContainerType.POST))
        // The playlists the channel's YouTube data gives.
        composer.viewModel.state = composer.viewModel.state.copy(youtubePlaylists = listOf(
            YoutubeDataItem("PL1", "Travel"), YoutubeDataItem("PL2", "Cooking")))
        // Opens the playlists dialog on the two playlists in state.
        runBlocking { PlaylistsDialogCoroutine(composer).invoke(composer.binding.rootFrame) }
        // Row 1 of two is Cooking, with id PL2.
        composer.pick(1, R.id.rv_playlists, count = 2)
        val dialog = composer.supportFragmentManager.fragments.filterIsInstance<YoutubePlaylistsDialog>().last()
        // Closing with the close mark keeps the pick already made.
        dialog.requireView().findViewById<android.view.View>(R.id.iv_close)!!.performClick()
        // Waits until the dialog has been removed.
        assertTrue(OnboardingTest.runUntil { !dialog.isAdded })
        // The video's playlists, beside its tags.
        assertEquals(listOf("PL2"), composer.viewModel.state.updatedContainer?.containerData?.youtubePlaylistIds)
        // Picking playlists leaves the tags unset.
        assertNull(composer.viewModel.state.updatedContainer?.containerData?.youtubeTags)
        // The state keeps the picked playlist items, with titles.
        assertEquals(listOf("Cooking"), composer.viewModel.state.selectedYoutubePlaylists?.map { it.title })
        // The playlists row shows the picked titles.
        assertTrue(OnboardingTest.runUntil { composer.binding.noteBinding.tvYoutubePlaylists.text.toString() == "Cooking" })
    }

    @Test
    fun aSavedYouTubeVideoReopensWithItsCategoryAndPlaylists() {
        // A YouTube account, so the view model loads the channel's categories.
        val composer = composerOfAccount("YOUTUBE")
        // A new video takes the channel's first category.
        assertTrue(OnboardingTest.runUntil { composer.binding.noteBinding.tvYoutubeCategory.text.toString() == "Film & Animation" })
        // Two playlists are put on the channel at the backend; the stored video below also names
        // one that is not there.
        backend.putYoutubePlaylist("ann@example.com", "PL1", "Travel")
        backend.putYoutubePlaylist("ann@example.com", "PL2", "Cooking")
        // The stored video, with its category and playlists (one since deleted on the channel), reopened.
        composer.viewModel.state = composer.viewModel.state.copy(updatedContainer = MediaContainer(containerType = ContainerType.POST,
            containerData = ContainerData(youtubeCategoryId = "19", youtubePlaylistIds = listOf("PL2", "gone"))))
        // Reloads the platform data for the container now in state.
        composer.viewModel.fetchPlatformData()
        // The row shows only Cooking, as the playlist not on the channel is dropped.
        assertTrue(OnboardingTest.runUntil { composer.binding.noteBinding.tvYoutubePlaylists.text.toString() == "Cooking" })
        // The row shows the stored category's name.
        assertEquals("Travel & Events", composer.binding.noteBinding.tvYoutubeCategory.text.toString())
        // The container's playlist ids are pruned to the ones found on the channel.
        assertEquals(listOf("PL2"), composer.viewModel.state.updatedContainer?.containerData?.youtubePlaylistIds)
    }
}
