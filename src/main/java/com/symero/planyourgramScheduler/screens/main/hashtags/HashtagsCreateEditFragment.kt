/*
 * Screen for creating a new hashtag set or editing the set passed in its arguments. Words typed
 * into the tag input are split on spaces and added to the adapter when a space or Enter arrives,
 * up to 30 tags. The adapter's list is what gets saved, updated, copied and counted. Save, update
 * and delete go through HashtagViewModel; its navigation and message events pop the screen, and
 * its errorMessages boolean toggles the progress overlay.
 */
package com.symero.planyourgramScheduler.screens.main.hashtags

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.internal.ViewUtils
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagModel
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel
import com.symero.planyourgramScheduler.databinding.FragmentCreateEditHashtagSetBinding
import com.symero.planyourgramScheduler.screens.ScreenState
import com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment.HashtagTagsAdapter
import androidx.core.content.ContextCompat
import app.ui.view.AppUtils

class HashtagsCreateEditFragment : ScreenState() {

    private val binding: FragmentCreateEditHashtagSetBinding by viewBindingFragment(FragmentCreateEditHashtagSetBinding::bind)
    /**
     * Null when the fragment was built without a set, which selects create mode in onViewCreated.
     */
    private val setToEdit by lazy { arguments?.getParcelable<HashtagSetModel?>(TAG_SET_TO_EDIT) }
    /**
     * Must be assigned before viewModel is first read, because the viewModels lambda uses it on
     * that first access, which happens in onViewCreated.
     */
    lateinit var factory: ViewModelProvider.Factory
    val viewModel: HashtagViewModel by viewModels { factory }
    private lateinit var adapter: HashtagTagsAdapter

    override fun isReady(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_create_edit_hashtag_set, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = HashtagTagsAdapter(::onTagRemoved)
        binding.rvTags.adapter = adapter

        binding.rvTags.layoutManager = FlexboxLayoutManager(
            requireContext(),
            FlexDirection.ROW,
            FlexWrap.WRAP
        )

        // Runs on every edit, including the clearing done by addTagsFromText. A trailing space
        // commits the typed words, e.g. typing 'cat dog ' adds cat and dog.
        binding.inputNewTag.doAfterTextChanged {
            validateInput()
            updateTagCounter()

            if (it.toString().endsWith(" ")) {
                addTagsFromText(it.toString())
            }
        }

        // Only the key release commits, so one Enter press adds the tags once; returning true
        // consumes the event.
        binding.inputNewTag.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                addTagsFromText(binding.inputNewTag.text.toString())
                true
            } else {
                false
            }
        }

        binding.inputSetTitle.doAfterTextChanged {
            validateInput()
        }

        binding.buttonCancel.setOnClickListener { onCancelClick() }
        binding.containerClear.setOnClickListener { clearAllTagsAndShowSaveButton() }
        binding.containerCopy.setOnClickListener { copyToClipboard() }

        // Any navigation event hides the keyboard and then pops back from this screen.
        observeInFragment(viewModel.navigationEvents) {
            ViewUtils.hideKeyboard(binding.inputNewTag)
            requireActivity().onBackPressed()
        }

        // The emitted boolean shows or hides the progress overlay.
        observeInFragment(viewModel.errorMessages) { isVisible ->
            binding.layoutProgress.root.visibility = if (isVisible) VISIBLE else GONE
        }

        // Edit mode loads the set's tag names and title and routes Save to an update. It also
        // shows delete, which does nothing when the set has no localId, and any message event then
        // pops the screen.
        setToEdit?.let { set ->
            binding.textTitle.setText(R.string.edit_your_set)
            adapter.setItems(set.tags.map(HashtagModel::name))
            updateTagCounter()
            binding.inputSetTitle.setText(set.name)
            binding.buttonSave.setOnClickListener { updateSet(set) }
            binding.containerDelete.visibility = VISIBLE
            binding.containerDelete.setOnClickListener {
                set.localId?.let { DeleteSetAction(this, it).invoke() }
            }
            viewModel.messageEvents.observe(viewLifecycleOwner, NavigateBackCallback(this))
        } ?: run {
            // In create mode, copy starts disabled until the first tag is added.
            binding.textTitle.setText(R.string.create_new_set)
            binding.buttonSave.setOnClickListener { saveSet() }
            binding.containerDelete.visibility = GONE
            disableSaveButton()
        }

        AppUtils.applySystemBarPadding(binding.rootView)
        // held back until AppUtils.applyWindowInsetsListener is in the build (its listener, camera2.internal.i0_2, is in no file)
        // AppUtils.applyWindowInsetsListener(binding.rootView)
    }

    private fun saveSet() {
        viewModel.saveHashtagSet(adapter.items.map { it }, binding.inputSetTitle.text.toString())
    }

    /**
     * Splits on single spaces and skips pieces that are empty or only '#' characters, e.g. 'a  ##'
     * yields only 'a'; tags already present are not added again. Reaching 30 tags sets an error
     * and returns from the whole method, so the input keeps its text. Otherwise the input is
     * cleared, which runs the text listener again without looping because an empty string has no
     * trailing space.
     */
    private fun addTagsFromText(text: String) {
        text.split(" ")
            .forEach { tagName ->
                val name = tagName.trim()
                if (name.any { char -> char != '#' }) {
                    if (adapter.itemCount == 30) {
                        binding.inputNewTag.error = getString(R.string.tags_limit_reached)
                        return
                    }
                    if (!binding.containerCopy.isEnabled) {
                        binding.containerCopy.isEnabled = true
                        binding.ivCopy.setColorFilter(ContextCompat.getColor(requireContext(), R.color.copy_green))
                    }

                    // Builds a copy of the current list with the new tag appended, then hands it
                    // to setItems.
                    val newList = adapter.items.toMutableList().apply {
                        if (!contains(tagName)) {
                            add(tagName)
                        }
                    }
                    adapter.setItems(newList)
                    updateTagCounter()
                }
            }
        binding.inputNewTag.setText("")
    }

    /**
     * Checks the title first, then the tags, and sets an error only on the first field that fails.
     */
    private fun validateInput(): Boolean {
        if (binding.inputSetTitle.text.toString().trim().isEmpty()) {
            binding.inputSetTitle.error = getString(R.string.filed_required)
            return false
        }

        if (adapter.items.isEmpty()) {
            binding.inputNewTag.error = getString(R.string.tags_required)
            return false
        }
        return true
    }

    private fun updateSet(set: HashtagSetModel) {
        viewModel.updateHashtagSet(set, adapter.items, binding.inputSetTitle.text.toString())
    }

    private fun onCancelClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Only turns off and greys the copy control. Create mode, clearing all tags and removing the
     * last tag all call it.
     */
    private fun disableSaveButton() {
        binding.containerCopy.isEnabled = false
        binding.ivCopy.setColorFilter(ContextCompat.getColor(requireContext(), R.color.blue_light_divider))
    }

    private fun copyToClipboard() {
        // Each tag gets a '#' prefix and tags are joined by spaces, e.g. [cat, dog] becomes '#cat
        // #dog'.
        val textToCopy = adapter.items.joinToString(" ", transform = HashtagPrefixer)
        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
        clipboard?.setPrimaryClip(ClipData.newPlainText(null, textToCopy))
    }

    private fun clearAllTagsAndShowSaveButton() {
        adapter.setItems(emptyList())
        disableSaveButton()
        updateTagCounter()
    }

    private fun updateTagCounter() {
        // Shows the current tag count against the same fixed limit of 30 that addTagsFromText
        // enforces.
        binding.textTagsCoutner.text = getString(R.string.n_of_m_counter, adapter.itemCount, 30)
    }

    /**
     * Callback the adapter runs when a tag is removed.
     */
    private fun onTagRemoved() {
        if (adapter.items.isEmpty()) {
            disableSaveButton()
        }
        updateTagCounter()
    }

    companion object {
        private const val TAG_SET_TO_EDIT = "tag set to edit"

        /**
         * Calling HashtagsCreateEditFragment(set) opens the screen to edit that set; passing null
         * opens create mode.
         */
        operator fun invoke(setToEdit: HashtagSetModel?): HashtagsCreateEditFragment {
            val args = Bundle().apply {
                putParcelable(TAG_SET_TO_EDIT, setToEdit)
            }
            return HashtagsCreateEditFragment().also { it.arguments = args }
        }

    }
}
