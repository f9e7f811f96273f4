/*
 * Shows a full-width dialog that lists help entries for seven content strategies and closes from
 * its close icon. onCreateView inflates the layout, the delegated binding is then bound to that
 * view, and onViewCreated wires the close button and fills a vertical RecyclerView through
 * HelpThemeAdapter. onResume resizes the window each time the dialog returns to the foreground.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.strategyHelp

import app.help.HelpThemeAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.core.android.properties.binding.viewBindingFragment
import com.symero.planyourgramScheduler.data.model.strategies.HelpStrategy
import com.symero.planyourgramScheduler.databinding.DialogHelpStrategiesBinding

@Suppress("ktlint:standard:function-signature")
class StrategyHelpDialog : DialogFragment() {
    /**
     * Sets width to fill the screen and height to follow the content before super.onResume, on the
     * dialog's existing window; the edited attributes are assigned back to the window so that the
     * new size is applied.
     */
    override fun onResume() {
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = attributes as WindowManager.LayoutParams
        super.onResume()
    }

    /**
     * Binds to the fragment's root view, so it can be used only after onCreateView has returned
     * the inflated dialog_help_strategies layout, as in onViewCreated.
     */
    private val binding: DialogHelpStrategiesBinding by viewBindingFragment(DialogHelpStrategiesBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_help_strategies, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon only dismisses the fragment; no result is passed back to the caller.
        binding.ivClose.setOnClickListener { dismiss() }

        // Items are added in display order, so a list index is the row position in the
        // RecyclerView. Each entry pairs a colour resource id with the title, description and
        // example strings of one strategy, resolved through getString while the fragment is
        // attached.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val helpItems = mutableListOf<HelpStrategy>()
        helpItems.add(
            HelpStrategy(
                R.color.colorPrimary,
                getString(R.string.strategies_behind_title),
                getString(R.string.strategies_behind_description),
                getString(R.string.strategies_behind_example),
            )
        )
        helpItems.add(
            HelpStrategy(
                R.color.strategy_education,
                getString(R.string.strategies_education_title),
                getString(R.string.strategies_education_description),
                getString(R.string.strategies_education_example),
            )
        )
        helpItems.add(
            HelpStrategy(
                R.color.strategy_product,
                getString(R.string.strategies_product_title),
                getString(R.string.strategies_product_description),
                getString(R.string.strategies_product_example),
            )
        )
        helpItems.add(
            HelpStrategy(
                R.color.strategy_testimonial,
                getString(R.string.strategies_testimonial_title),
                getString(R.string.strategies_testimonial_description),
                getString(R.string.strategies_testimonial_example),
            )
        )
        helpItems.add(
            HelpStrategy(
                R.color.strategy_community,
                getString(R.string.strategies_community_title),
                getString(R.string.strategies_community_description),
                getString(R.string.strategies_community_example),
            )
        )
        helpItems.add(
            HelpStrategy(
                R.color.strategy_inspiration,
                getString(R.string.strategies_inspiration_title),
                getString(R.string.strategies_inspiration_description),
                getString(R.string.strategies_inspiration_example),
            )
        )
        helpItems.add(
            HelpStrategy(
                R.color.strategy_lifestyle,
                getString(R.string.strategies_lifestyle_title),
                getString(R.string.strategies_lifestyle_description),
                getString(R.string.strategies_lifestyle_example),
            )
        )
        // The list is complete before the adapter is created and attached, so all seven rows are
        // present from the start.
        val adapter = HelpThemeAdapter(requireContext(), helpItems)
        binding.recyclerView.adapter = adapter
    }

    companion object
}
