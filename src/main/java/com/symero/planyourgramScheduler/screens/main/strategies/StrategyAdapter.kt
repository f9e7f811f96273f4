/*
 * Shows a list of strategies as rows with a colour swatch and a name, and passes select, edit and
 * delete taps to the three callbacks given at construction. New lists arrive through updateSet,
 * which replaces the adapter's list and redraws all rows. An empty list is applied later on the
 * main thread, and a non-empty list given before then cancels that pending change.
 */
package com.symero.planyourgramScheduler.screens.main.strategies

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.symero.planyourgramScheduler.R
import com.symero.planyourgramScheduler.data.model.strategies.Strategy
import app.databinding.ListItemStrategyBinding

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StrategyAdapter(
    items: MutableList<Strategy>,
    private val onSelectClick: (Strategy) -> Unit,
    val onEditClick: (Strategy) -> Unit,
    val onDeleteClick: (Int, Int) -> Unit,
) : RecyclerView.Adapter<StrategyViewHolder>(), CoroutineScope {

    /**
     * Replaced as a whole by updateSet and never edited in place here, so row positions follow the
     * last list applied.
     */
    var items: MutableList<Strategy> = items
    /**
     * The pending coroutine that applies an empty list, kept so a later non-empty update can
     * cancel it. It is null when nothing is pending.
     */
    private var job: Job? = null
    override val coroutineContext: CoroutineContext = Dispatchers.Main

    fun updateSet(items: List<Strategy>) {
        if (items.isEmpty()) {
            // An empty list is applied from a coroutine on the main dispatcher
            job = launch(Dispatchers.Main) {
                this@StrategyAdapter.items = items.toMutableList()
                notifyDataSetChanged()
            }
        } else {
            job?.cancel()
            job = null

            // Lists compare element by element, so an equal list of the same strategies skips the
            // full redraw.
            if (items != this.items) {
                this.items = items.toMutableList()
                notifyDataSetChanged()
            }
        }
    }


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: StrategyViewHolder, position: Int) {
        // The strategy is captured by the click lambdas below, so each tap reports the strategy
        // bound at that time.
        val itemViewModel: Strategy = items[position]
        holder.apply {
            with(binding) {
                (viewColorRect.background as GradientDrawable).let { gradient ->
                    gradient.setColor(Color.parseColor(itemViewModel.colorHex))
                }

                // Color.parseColor above accepts "#RRGGBB", and the row background must be a
                // GradientDrawable for that cast to succeed.
                textViewName.text = itemViewModel.label

                imageViewEdit.setOnClickListener {
                    onEditClick(itemViewModel)
                }

                // The row is read when the tap happens, not when the row was bound, so it stays
                // right after earlier rows were removed. A strategy without an id is reported as
                // 0.
                imageViewDelete.setOnClickListener {
                    // The strategy's id and its row, which the dialog drops from the list.
                    onDeleteClick(itemViewModel.id ?: 0, holder.bindingAdapterPosition)
                }

                layoutAddContainer.setOnClickListener {
                    onSelectClick(itemViewModel)
                }

            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StrategyViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView adds it to
        // the list itself.
        val binding = ListItemStrategyBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_strategy, parent, false)
        )
        return StrategyViewHolder(this, binding)
    }
}
