/*
 * Shows a dialog pinned to the bottom of the screen for creating a strategy or editing the one
 * whose id arrives in the arguments. The view model is set up with that id. Its loading, error,
 * dismiss, label and colour streams then drive the views, while the name field, the hex field and
 * the colour picker push edits back into it. Label and colour edits therefore make a loop: input
 * goes to the view model and comes back through the observers, which only rewrite a field when its
 * text differs. Saving creates or updates depending on whether the view model's strategy already
 * has an id.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.core.ktx.lifecycle.observeInFragment
import com.symero.planyourgramScheduler.core.ktx.widget.hide
import com.symero.planyourgramScheduler.core.ktx.widget.launchClicks
import com.symero.planyourgramScheduler.core.ktx.widget.show
import app.databinding.DialogCreateStrategyBinding
import com.symero.planyourgramScheduler.utils.dp
import dialogs.setupFullScreen
import insets.getNavigationBarHeight
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import toasts.showToast
import toasts.toast

abstract class CreateStrategyDialog : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Arguments key under which the id of the strategy to edit is passed
    private val argStrategyId = "strategyId"

    val viewModel by viewModels<CreateStrategyViewModel>(factoryProducer = { viewModelFactory })

    private val binding by viewBindingFragment<DialogCreateStrategyBinding>()

    /**
     * Assigned in onViewCreated; reading it before that throws IllegalStateException.
     */
    private var strategyId: Int by Delegates.notNull()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.AppBottomSheetDialogTheme).apply {
            // The window takes the full width and only the height of its content, and sits at the
            // bottom of the screen.
            window?.let { dialogWindow ->
                dialogWindow.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                dialogWindow.setGravity(Gravity.BOTTOM)
            }
            setupFullScreen()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_create_strategy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -1 marks create mode when no id is passed; it picks the title below and is also handed
        // to setup.
        strategyId = arguments?.getInt(argStrategyId, -1) ?: -1

        viewModel.setup(strategyId)

        observeInFragment(viewModel.loading) {
            binding.progress.root.isVisible = it
        }

        observeInFragment(viewModel.error) {
            requireContext().toast(it)
        }

        observeInFragment(viewModel.dismissEventLive) {
            dismiss()
        }

        // The observer also keeps the length counter in step with every label the view model
        // emits.
        observeInFragment(viewModel.label, ::onLabelStrategyChanged)

        observeInFragment(viewModel.colorHex, ::onColorHexChanged)

        binding.textViewTitle.setText(
            if (strategyId == -1) {
                R.string.strategies_dialog_create
            } else {
                R.string.strategies_dialog_update_theme
            }
        )

        binding.textViewBack.launchClicks(lifecycle = lifecycle) {
            dismiss()
        }

        binding.editTextName.addTextChangedListener(
            afterTextChanged = {
                viewModel.viewModelScope.launch {
                    // Each text change launches in the view model's scope with fromInput = true,
                    // the same as the hex field and the picker.
                    viewModel.setLabel(it.toString(), fromInput = true)
                }
            }
        )

        binding.textViewSave.launchClicks(lifecycle = lifecycle) {
            // The blank-name check reads the field text, while the create-or-update choice follows
            // the view model's strategy id, not strategyId.
            if (binding.editTextName.text.toString().isEmpty()) {
                R.string.dialog_create_strategy_error_name.showToast(requireContext())
            } else {
                when (viewModel.strategy.id) {
                    null -> viewModel.createStrategy()
                    else -> viewModel.updateStrategy()
                }
            }
        }

        binding.editTextHexValue.addTextChangedListener(
            afterTextChanged = {
                viewModel.viewModelScope.launch {
                    viewModel.setColor(it.toString(), fromInput = true)
                }
            }
        )

        binding.colorPicker.apply {
            setEnabledAlpha(false)
            subscribe { pickedColor, _, _ ->
                val hex = "#%06X".format(0xFFffff and pickedColor)
                viewModel.viewModelScope.launch {
                    viewModel.setColor(hex, fromInput = true)
                }
            }
        }

        binding.textViewSave.apply {
            val layoutParams: MarginLayoutParams = this.layoutParams as MarginLayoutParams
            // The bottom margin is the navigation bar height plus a 16dp gap, which keeps the save
            // button clear of the bar.
            layoutParams.bottomMargin = getNavigationBarHeight(resources) + 16.dp
            this.layoutParams = layoutParams
        }
    }

    private fun onLabelStrategyChanged(label: String) {
        binding.editTextName.apply {
            // Skipping equal text stops setText from firing afterTextChanged again and re-sending
            // the same label; the cursor is then placed at the end.
            if (label != this.text.toString()) {
                setText(label)
                setSelection(label.length)
            }
        }
        binding.textViewLengthCounter.text = getString(R.string.strategies_length_limit, label.length)
    }

    private fun onColorHexChanged(colorHex: String) {
        binding.textViewSave.apply {
            try {
                binding.editTextHexValue.apply {
                    // The same guard as for the label stops the hex watcher from re-sending a
                    // value it just received.
                    if (colorHex != this.text.toString()) {
                        setText(colorHex)
                        setSelection(colorHex.length)
                    }
                }

                // toColorInt throws IllegalArgumentException for an unparseable string. The field
                // text is already updated above, so the bad input stays visible while the catch
                // block disables saving.
                binding.colorPicker.setInitialColor(colorHex.toColorInt())
                binding.viewColorRect.setBackgroundColor(colorHex.toColorInt())
                binding.editTextHexValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                binding.textViewError.hide()
                this.alpha = 1f
                this.isEnabled = true
            } catch (e: IllegalArgumentException) {
                // Invalid hex value: block saving and show the error
                this.alpha = 0.5f
                this.isEnabled = false
                binding.textViewError.show()
                binding.editTextHexValue.setTextColor(Color.RED)
            }
        }
    }
}
