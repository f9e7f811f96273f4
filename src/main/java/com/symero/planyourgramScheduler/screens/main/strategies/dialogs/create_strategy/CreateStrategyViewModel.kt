/*
 * Holds the strategy being created or edited in the dialog and sends it to the repository. setup
 * fills the strategy and the label and colour LiveData. The setters and the text watcher replace
 * the strategy with an updated copy and republish the field. createStrategy and updateStrategy set
 * loading true, run the repository call on the IO dispatcher, and on success update the one-time
 * celebration flag and fire dismissEvent. On failure they publish the error message. setup's
 * coroutine overwrites strategy, so it needs to finish before user edits.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.create_strategy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.symero.planyourgramScheduler.data.account.Account
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import com.symero.planyourgramScheduler.data.model.strategies.StrategyCreateBody
import com.symero.planyourgramScheduler.data.source.DataSource
import com.symero.planyourgramScheduler.utils.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateStrategyViewModel(
    private val repository: DataSource,
    private val account: Account
) : ViewModel() {

    /**
     * Never mutated, only swapped for a copy, so each setter sees the latest whole value.
     */
    var strategy: Strategy = Strategy()

    // Turns "#RRGGBB" into comma separated decimal values of each hex pair
    private fun encodeColorHex(color: String?): String? =
        color?.let {
            // Example: "#FF5FC1" gives "255,95,193". An odd digit count leaves a one-digit last
            // chunk, and a non-hex pair makes the result null.
            val hex = it.replace("#", "")

            // Each pair adds "value,", and dropLast removes the trailing comma. "#" alone leaves
            // no pairs and gives "".
            var decimalResult = ""
            hex.chunked(2).forEach { value ->
                val dec = value.toLongOrNull(16) ?: return@let null
                decimalResult += (dec.toString() + ",")
            }

            decimalResult.dropLast(1)
        }

    /**
     * True only when this save was the first to set the account's celebration flag. It is read
     * after dismissEvent fires.
     */
    var celebrationPending: Boolean = false

    val loadingMutable: MutableLiveData<Boolean> = MutableLiveData()
    val loading: LiveData<Boolean> = loadingMutable

    val colorHexMutable: MutableLiveData<String> = MutableLiveData()
    val colorHex: LiveData<String> = colorHexMutable

    val labelMutable: MutableLiveData<String> = MutableLiveData()
    val label: LiveData<String> = labelMutable

    val errorMutable: MutableLiveData<String> = MutableLiveData()
    val error: LiveData<String> = errorMutable

    /**
     * Fires once per save, so a dialog that is recreated does not dismiss again.
     */
    val dismissEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val dismissEventLive: LiveData<Unit> = dismissEvent

    fun setColorHex(color: String) {
        // An empty field becomes "#", so colorHex is never empty after this call.
        val hex = if (color.isNotEmpty()) {
            color
        } else {
            "#"
        }

        // Lowercase input is normalised: "#ff5fc1" is stored and shown as "#FF5FC1".
        strategy = strategy.copy(colorHex = hex.uppercase())
        strategy.colorHex?.let {
            colorHexMutable.value = it
        }
    }

    /**
     * The name typed: kept on the strategy and shown (the dialog does not write an equal text back
     * into its field, so a typed name is not echoed).
     */
    fun setLabel(label: String, fromInput: Boolean) {
        strategy = strategy.copy(label = label)
        labelMutable.value = label
    }

    /** A colour typed or picked, as "#RRGGBB": as [setColorHex]. */
    fun setColor(color: String, fromInput: Boolean) = setColorHex(color)

    fun setup(strategyId: Int) {
        viewModelScope.launch {
            // -1 marks a new strategy with a default colour. Any other id is loaded on IO, and a
            // missing strategy falls back to an empty one.
            strategy = if (strategyId == -1) {
                Strategy(colorHex = "#FF5FC1")
            } else {
                withContext(Dispatchers.IO) { repository.getStrategyById(strategyId) } ?: Strategy()
            }

            // Both new and loaded strategies are sent with orderNum 0.
            strategy = strategy.copy(orderNum = 0)

            // A null label or colour leaves the matching LiveData unchanged, so the fields keep
            // what they showed.
            strategy.label?.let {
                labelMutable.value = it
            }

            strategy.colorHex?.let {
                colorHexMutable.value = it
            }
        }
    }

    fun createStrategy() {
        viewModelScope.launch {
            loadingMutable.value = true

            // Any missing link in user, active account id or account gives a null accountUuid.
            val userSubjectId: String? =
                repository.getLocalUser()?.activeAccountId?.let {
                    repository.getActiveUserAccountWithId(it)
                }?.uuid

            // The repository stores the answer in Room, which refuses the main thread.
            withContext(Dispatchers.IO) { repository.createStrategy(
                StrategyCreateBody(
                    accountUuid = userSubjectId,
                    color = encodeColorHex(strategy.colorHex),
                    label = strategy.label
                )
            ) }.also { result ->
                result.success?.let {
                    // The celebration dialog is shown only once
                    val celebrationShown = account.isCustomStrategyCelebrationDialogShown()
                    if (!celebrationShown) {
                        account.setCustomStrategyCelebrationDialogShown()
                    }
                    // On the first success the flag was false, so it is set and celebrationPending
                    // is true. Later successes read true and give false.
                    celebrationPending = !celebrationShown

                    // Sent after celebrationPending is set, so the observer closing the dialog
                    // sees the final value.
                    dismissEvent.value = Unit
                }
                result.failure?.let {
                    errorMutable.value = it.message
                }
            }

            // Runs after both the success and failure branches, so the spinner always clears.
            loadingMutable.value = false
        }
    }

    fun updateStrategy() {
        viewModelScope.launch {
            loadingMutable.value = true

            // The whole strategy is sent, with its color field replaced by the decimal form, for
            // example "255,95,193". colorHex is left as hex.
            withContext(Dispatchers.IO) { repository.updateStrategy(
                strategy.copy(
                    color = encodeColorHex(strategy.colorHex)
                )
            ) }.also { result ->
                result.success?.let {
                    // The celebration dialog is shown only once
                    val celebrationShown = account.isCustomStrategyCelebrationDialogShown()
                    if (!celebrationShown) {
                        account.setCustomStrategyCelebrationDialogShown()
                    }
                    celebrationPending = !celebrationShown

                    dismissEvent.value = Unit
                }
                result.failure?.let { ex ->
                        if (ex.message != "Strategy not found") {
                            errorMutable.value = ex.message
                        } else {
                            dismissEvent.value = Unit
                        }
                }
            }

            loadingMutable.value = false
        }
    }
}
