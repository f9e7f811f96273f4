/*
 * Passes each edit of a text field in CreateStrategyDialog to that dialog's view model. The mode
 * chosen at construction decides whether the text is the label or the colour.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy

import android.text.Editable
import android.text.TextWatcher

class StrategyTextWatcher(private val dialog: CreateStrategyDialog, private val mode: Int) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //Ignore
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //Ignore
    }

    override fun afterTextChanged(s: Editable?) {
        // Mode 0 edits the label, any other mode edits the colour
        when (mode) {
            0 -> {
                // This writes the strategy and the LiveData directly, with the same effect as the
                // view model's setLabel.
                dialog.viewModel.strategy = dialog.viewModel.strategy.copy(
                    label = s.toString()
                )
                dialog.viewModel.labelMutable.value = s.toString()
            }

            else -> {
                // Going through setColorHex means empty text becomes "#" and letters are
                // uppercased.
                dialog.viewModel.setColorHex(s.toString())
            }
        }
    }
}
