/*
 * Full-screen dialog for editing a list of YouTube tags: the opener's list arrives in the fragment
 * arguments, is seeded into TagsViewModel, and the view model's flows then drive the chip list,
 * the count label, toasts and clearing of the input field. Text typed into the single-line field
 * is submitted through EditorActionHandler. Save hands the view model's current tags to
 * onTagCallback and closes. While hasChanges is true, the back button first asks in a warning
 * dialog whether to keep the edits.
 */
package com.symero.planyourgramScheduler.screens.schedule.youtube.tags

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bumptech.glide.c_2
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.debouncedClicks
import com.symero.planyourgramScheduler.databinding.DialogYoutubeTagsBinding
import com.symero.planyourgramScheduler.screens.dialogs.RegularWarningBottomTwoOptionsDialog
import com.symero.planyourgramScheduler.screens.ellaRio.list.adapter.collections.EditorActionHandler
import com.symero.planyourgramScheduler.utils.ToastUtils
import dialogs.setupFullScreen
import javax.inject.Inject
import util.navigationBarHeight
import util.statusBarHeight
import app.ui.tags.TagAdapter
import app.ui.tags.TagCallback

/**
 * Passes itself to TagAdapter as the TagCallback, so the adapter's events come back to this
 * fragment.
 */
class YoutubeTagsDialog : BaseFragment(), TagCallback {

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = Dialog(requireContext(), R.style.FullScreenDialogWithSlideAnimation).apply {
        setupFullScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_youtube_tags, container, false)

    /**
     * Binds to the root that onCreateView inflated, so it can only be read once onViewCreated has
     * started.
     */
    private val binding: DialogYoutubeTagsBinding by viewBindingFragment(DialogYoutubeTagsBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory must be injected before this is first read in onViewCreated, or the lazy lookup
     * fails on the uninitialized lateinit.
     */
    val viewModel by viewModels<TagsViewModel> { viewModelFactory }

    private val adapter = TagAdapter(this)

    /**
     * No-op defaults keep calls harmless when the dialog is built without newInstance; the opener
     * sets the tags' callback.
     */
    var onTagCallback: (List<String>) -> Unit = {}
    /**
     * newInstance sets this, but the hasChanges observer replaces it once that flow emits.
     */
    private var onBackPressedLambda: () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvTags.adapter = adapter
        binding.rvTags.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }

        // requireArguments throws when the dialog was built without newInstance; a missing list
        // becomes an empty one.
        val tags = requireArguments().getStringArrayList(TAG_LIST_ARG)?.toList().orEmpty()
        // The same opening list fills both fields of TagsViewData.
        viewModel.updateViewData(TagsViewData(tags, tags))

        // Seeding the selected tags makes the chips show at once, before any edit.
        viewModel.mutableSelected.value = viewModel.viewData.tags

        with(binding) {
            textViewSave.debouncedClicks(lifecycle) {
                // Reports viewData.tags, which the view model keeps up to date, rather than the
                // list the dialog was opened with.
                onTagCallback(viewModel.viewData.tags)
                dismiss()
            }
            ivBack.debouncedClicks(lifecycle) {
                onBackPressedLambda()
            }

            // held back until InputTextWatcher has a case for this dialog's binding (its kind 7 takes the CategoryInputBinding, in no file)
            // etTags.addTextChangedListener(
            //     InputTextWatcher(binding, 7)
            // )
            // A single-line field with the Done action sends the submit through the editor action
            // listener instead of inserting a newline.
            etTags.setSingleLine()
            etTags.setImeOptions(EditorInfo.IME_ACTION_DONE)
            etTags.setOnEditorActionListener(
                EditorActionHandler(1, this@YoutubeTagsDialog, binding)
            )
        }

        // Each emitted count value is shown as a toast.
        observeInFragment(
            viewModel.count
        ) { count ->
          ToastUtils.show(count, requireContext())
        }

        observeInFragment(
            viewModel.selected
        ) {
            adapter.submitList(it)
            binding.rvTags.isVisible = it.isNotEmpty()
            // The label shows the result of c_2.s on the tag list over a fixed limit of 500.
            binding.tvCount.text = "${c_2.s(it)}/500"
        }

        observeInFragment(
            viewModel.navigation
        ) {
            // Each navigation event clears the input field, so the next tag starts from an empty
            // field.
            binding.etTags.setText("")
        }

        observeInFragment(
            viewModel.hasChanges
        ) {
            with(binding) {
                // The Save button is shown only while there are unsaved changes.
                textViewSave.isVisible = it
                onBackPressedLambda = when {
                    it -> {
                        {
                            // With changes pending, back opens a two-option warning as a child
                            // dialog instead of closing at once.
                            RegularWarningBottomTwoOptionsDialog.newInstance(
                                getString(R.string.schedule_back_click_dialog_title),
                                getString(R.string.schedule_screen_back_click_dialog_description),
                                R.string.schedule_back_click_dialog_discard_changes,
                                R.string.schedule_back_click_dialog_save
                            ).apply {
                                // This option keeps the edits: it reports the current tags, then
                                // closes the tags dialog.
                                onGrayButtonCallback = {
                                    onTagCallback(viewModel.viewData.tags)
                                    this@YoutubeTagsDialog.dismiss()
                                }
                                // This option closes the tags dialog without calling
                                // onTagCallback, so the edits are lost.
                                onRedButtonCallback = {
                                    this@YoutubeTagsDialog.dismiss()
                                }
                            }.show(childFragmentManager, "")
                        }
                    }
                    else -> {
                        {
                            // With no changes, back just closes the dialog, and the opener's
                            // onBackPressed is no longer called.
                            dismiss()
                        }
                    }
                }
            }

        }

        // The dialog is full screen, so the root is padded by the status bar height at the top and
        // the navigation bar height at the bottom to keep content clear of the system bars.
        binding.root.setPadding(
            binding.root.paddingLeft,
            resources.statusBarHeight(),
            binding.root.paddingRight,
            resources.navigationBarHeight()
        )

    }



    companion object {

        fun newInstance(
            tagList: List<String>,
            onTagCallback: (List<String>) -> Unit,
            onBackPressed: () -> Unit
        ) = YoutubeTagsDialog().also {
            // The list is copied into an ArrayList so bundleOf stores it in a form that
            // getStringArrayList can read back under the same key.
            it.arguments = bundleOf(
                TAG_LIST_ARG to ArrayList(tagList)
            )
            // The callbacks are kept only in fields, not in the arguments bundle.
            it.onTagCallback = onTagCallback
            it.onBackPressedLambda = onBackPressed
        }

        /**
         * The same key is used to write the list in newInstance and to read it in onViewCreated.
         */
        private const val TAG_LIST_ARG = "list_arg"

    }

}
