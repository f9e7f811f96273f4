package com.symero.planyourgramScheduler.screens.main.strategies.grid

import androidx.lifecycle.LiveData
import com.symero.planyourgramScheduler.data.model.RequestResult
import com.symero.planyourgramScheduler.data.model.strategies.AddToGridBody
import com.symero.planyourgramScheduler.data.model.strategies.Notes
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid
import com.symero.planyourgramScheduler.data.model.strategies.UpdateNotesBody
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType
import com.symero.planyourgramScheduler.screens.models.Photo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The grid screen's names for the view model's live data. */
@Suppress("UNCHECKED_CAST")
val StrategiesGridBaseViewModel.strategies get() = strategiesGridLive as LiveData<List<StrategyGrid>>
@Suppress("UNCHECKED_CAST")
val StrategiesGridBaseViewModel.notes get() = notesLive as LiveData<List<Notes>>
/** The strategy to edit, once the custom-strategy limit allows it. */
@Suppress("UNCHECKED_CAST")
val StrategiesGridBaseViewModel.editStrategyId get() = updateNotesLive as LiveData<Int>
/** The custom-strategy limit reached, with the plan that sets it. */
@Suppress("UNCHECKED_CAST")
val StrategiesGridBaseViewModel.subscriptionLimit get() = uiEventQueue as LiveData<Pair<Int, SubscriptionType>>
@Suppress("UNCHECKED_CAST")
val StrategiesGridBaseViewModel.error get() = pendingLive as LiveData<Pair<String, RequestResult.FailureType>>
@Suppress("UNCHECKED_CAST")
val StrategiesGridBaseViewModel.strategiesMovedToGrid get() = removeLive as LiveData<Boolean>
@Suppress("UNCHECKED_CAST")
val StrategiesGridBaseViewModel.showRateDialog get() = messageLive as LiveData<Boolean>
@Suppress("UNCHECKED_CAST")
val StrategiesGridBaseViewModel.isLoading get() = addItemsLive as LiveData<Boolean>

/** The grid screen's calls; each runs its body in the view model's scope, off the main thread (the bodies read the database). */
fun StrategiesGridBaseViewModel.getNotes(accountId: Int) { launch(Dispatchers.IO) { getNotesBody(accountId) } }

fun StrategiesGridBaseViewModel.updateNotes(accountId: Int, body: UpdateNotesBody) { launch(Dispatchers.IO) { updateNotesBody(accountId, body) } }

fun StrategiesGridBaseViewModel.refreshStrategies(accountId: Int) { launch(Dispatchers.IO) { refreshStrategiesBody(accountId) } }

fun StrategiesGridBaseViewModel.deleteStrategies(accountId: Int, photos: List<Photo>) { launch(Dispatchers.IO) { deleteStrategiesBody(accountId, photos) } }

fun StrategiesGridBaseViewModel.clearStrategiesGrid(accountId: Int) { launch(Dispatchers.IO) { clearStrategiesGridBody(accountId) } }

/** A strategy tile's edit: the strategy's id to edit, or the custom-strategy limit reached (posted, the body reads the database). */
fun StrategiesGridBaseViewModel.onEditStrategy(strategyId: Int) { launch(Dispatchers.IO) { onEditStrategyBody(strategyId) } }

fun StrategiesGridBaseViewModel.sortGrid(accountId: Int, items: List<Int>) { launch(Dispatchers.IO) { sortGridBody(accountId, items) } }

fun launchAddItemsToHomeGrid(viewModel: StrategiesGridBaseViewModel, accountId: Int, body: AddToGridBody) {
    viewModel.launch(Dispatchers.IO) { viewModel.addItemsToHomeGridBody(accountId, body) }
}
