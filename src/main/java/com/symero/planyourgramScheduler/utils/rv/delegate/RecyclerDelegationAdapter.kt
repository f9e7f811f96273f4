package com.symero.planyourgramScheduler.utils.rv.delegate

import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import logging.PlaybackLogger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Использовать этот адаптер для создания списка из переданных делегатов
 */
class RecyclerDelegationAdapter(
    val scopeProvider: (() -> CoroutineScope?)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Элементы списка, хранятся как [DelegateItem]
     */
    val items = ArrayList<DelegateItem>()

    /**
     * Делегаты, добавляются через [addDelegates]
     */
    val delegates = ArrayList<ItemDelegate>()

    /**
     * Делегаты, сохраняются по view-type по которым они создают view-holder'ы
     */
    private val delegatesByViewType = SparseArray<ItemDelegate>()

    /**
     * Привязка к [onCreateViewHolder],
     * Единый инфлейтер
     */
    private var layoutInflater: LayoutInflater? = null

    /**
     * Рабочая корутина при апдейте, чтобы можно было ее отменить
     */
    private var updateJob: Job? = null

    /**
     * Заменить весь список, с просчетом разности
     */
    fun setItemsWithDiff(
        newItems: List<DelegateItem>,
        diffCallback: DelegatingDiffCallback,
        updatesDispatched: (() -> Unit)? = null
    ) {
        // Empty-to-full and full-to-empty skip the diff and use notifyDataSetChanged;
        // empty-to-empty does nothing and never calls updatesDispatched.
        when {
            // список был пустым
            this.items.isEmpty() -> {
                if (newItems.isNotEmpty()) {
                    this.items.clear()
                    this.items.addAll(newItems)
                    notifyDataSetChanged()
                    updatesDispatched?.invoke()
                }
            }
            // теперь список пустой
            newItems.isEmpty() -> {
                this.items.clear()
                notifyDataSetChanged()
                updatesDispatched?.invoke()
            }
            else -> {
                // получаем скоуп для корутины diffUtil'а
                if (scopeProvider?.invoke() != null && scopeProvider.invoke()!!.isActive) {
                    // отменяем предыдущую работающую корутину
                    this.updateJob?.cancel()

                    // The previous job is cancelled first so an older, slower diff cannot
                    // overwrite items after a newer one.
                    this.updateJob = scopeProvider.invoke()!!.launch {
                        // запускаем корутину работы вычисление разности в другом потоке, чтобы не блокировать UI
                        val diffResult = try {
                            withContext(Dispatchers.Default) {
                                // The diff runs off the main thread while items still hold the old
                                // list, which diffCallback is expected to compare against.
                                suspendCancellableCoroutine<DiffUtil.DiffResult> { continuation ->
                                    try {
                                        val result = DiffUtil.calculateDiff(
                                            diffCallback,
                                            /* detectMoves = */ true
                                        )
                                        // A result that arrives after cancellation is dropped, so
                                        // a stale diff is never applied.
                                        if (!continuation.isCancelled) {
                                            continuation.resume(result)
                                        }
                                    } catch (t: Throwable) {
                                        // ошибка после отмены только логируется
                                        if (!continuation.cancel(t) && continuation.isCancelled) {
                                            Log.getStackTraceString(t)
                                            PlaybackLogger.logError()
                                        } else if (continuation.isActive) {
                                            continuation.resumeWithException(t)
                                        }
                                    }
                                }
                            }
                        } catch (t: Throwable) {
                            // On failure or cancellation the old list and views stay as they were
                            // and updatesDispatched is not called.
                            Log.getStackTraceString(t)
                            PlaybackLogger.logError()
                            // обнуляем ссылку на эту корутину, если она еще текущая
                            if (this@RecyclerDelegationAdapter.updateJob === coroutineContext[Job]) {
                                this@RecyclerDelegationAdapter.updateJob = null
                            }
                            // выходим из корутины
                            return@launch
                        }

                        // обновляем внутренний список
                        this@RecyclerDelegationAdapter.items.clear()
                        // Items are swapped just before dispatching the diff, so the adapter's
                        // count matches the notifications it sends.
                        this@RecyclerDelegationAdapter.items.addAll(newItems)

                        // записываем изменения, с вызовом всех действий
                        diffResult.dispatchUpdatesTo(DragSwipeHelper(this@RecyclerDelegationAdapter,updatesDispatched))

                        // обнуляем ссылку на текущую работающую корутину
                        this@RecyclerDelegationAdapter.updateJob = null
                    }
                } else {
                    // просчитываем разность синхронно на текущем потоке, когда скоуп отсутствует или неактивен

                    // получаем разность диффутилом
                    val diffResult = DiffUtil.calculateDiff(
                        diffCallback,
                        /* detectMoves = */ true
                    )

                    // обновляем внутренний список
                    this.items.clear()
                    // Without an active scope the diff runs synchronously on the calling thread,
                    // which blocks it for large lists.
                    this.items.addAll(newItems)

                    // обновляем элементы списка, через адаптер
                    diffResult.dispatchUpdatesTo(DragSwipeHelper(this@RecyclerDelegationAdapter,updatesDispatched))
                }
            }
        }
    }

    /**
     * Добавить новые делегаты
     */
    fun addDelegates(vararg delegates: ItemDelegate) {
        this.delegates.addAll(delegates)
    }

    fun moveItem(from: Int, to: Int) {

        // A move to the same position is a no-op and sends no notification.
        if (from == to) return
        val forward = to > from
        // Inserting before removing shifts indices: moving 1 to 3 in [A,B,C,D] inserts B at 4
        // giving [A,B,C,D,B], then removes index 1 giving [A,C,D,B].
        val insertAt = if (forward) to + 1 else to
        val removeAt = if (forward) from else from + 1
        this.items.add(insertAt, this.items[from])
        this.items.removeAt(removeAt)

        // Only one move is notified, matching the single element shift in items.
        notifyItemMoved(from,to)

    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Throws when position is outside items.
        val item = this.items[position]

        // находим делегат под этот тип item'а
        val delegate = this.delegates.find { it.isForItem(item) }
            ?: throw NullPointerException("delegate for item ${item.javaClass} is not found")

        // получаем view type, под которым он зарегистрирован
        val viewType = delegate.getViewType()

        // сохраняем в массив с делегатами
        this.delegatesByViewType.put(viewType, delegate)

        // The delegate is cached per view type here; onCreateViewHolder and onBindViewHolder read
        // this cache, so a type must pass through getItemViewType first.
        return viewType
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // получаем делегат по view type
        val delegate = delegatesByViewType.get(holder.itemViewType) as ItemDelegate

        // получаем элемент
        val item = this.items[position]

        // делегат должен отдать ViewHolder соответствующего типа, для внутреннего использования
        delegate.bindViewHolder(holder, item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Null if this view type was never returned by getItemViewType.
        val delegate = this.delegatesByViewType.get(viewType)

        // The inflater is created once from the first parent's context and reused for all later
        // view holders.
        val inflater = this.layoutInflater ?: LayoutInflater.from(parent.context).also {
            this.layoutInflater = it
        }

        return delegate.createViewHolder(inflater, parent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val delegate = this.delegatesByViewType.get(holder.itemViewType) as ItemDelegate

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // получаем делегат по view type
        val delegate = delegatesByViewType.get(holder.itemViewType) as ItemDelegate

        // получаем элемент
        val item = this.items[position]

        // An empty payload list means a full rebind; otherwise only the payload changes are
        // applied.
        if (payloads.isEmpty()) {
            delegate.bindViewHolder(holder, item)
        } else {
            delegate.bindViewHolderWithPayloads(holder, item, payloads)
        }
    }
}
