/*
 * A LiveData whose value comes from a suspending block run by a BlockRunner in a main-thread
 * scope. Becoming active asks the runner to run, and becoming inactive cancels it. A source passed
 * to emitSource is attached as a disposable source, and only one is held at a time.
 */
package androidx.lifecycle

import app.functions.Function2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * [LiveData] whose value is produced by a coroutine block.
 */
internal class CoroutineLiveData<T>(
    context: CoroutineContext,
    timeoutInMs: Long,
    block: Function2<LiveDataScope<T>, Continuation<Unit>, Any?>
) : MediatorLiveData<T>() {
    private var blockRunner: BlockRunner<T>?
    private var emittedSource: EmittedSource? = null

    init {
        // use an intermediate supervisor job so that if we cancel individual block runs,
        // we don't cancel the parent.
        val supervisorJob = SupervisorJob(context[Job])
        // Dispatchers.Main.immediate comes first so a dispatcher in context overrides it, since a
        // later element in a plus replaces an earlier one with the same key.
        val scope = CoroutineScope(
            Dispatchers.Main.immediate + context + supervisorJob
        )
        blockRunner = BlockRunner(
            liveData = this,
            block = block,
            timeoutInMs = timeoutInMs,
            scope = scope
        ) {
            // Once this callback nulls the field, the safe calls in onActive and onInactive do
            // nothing.
            blockRunner = null
        }
    }

    internal suspend fun clearSource() {
        emittedSource?.disposeNow()
        emittedSource = null
    }

    internal suspend fun emitSource(source: LiveData<T>) {
        // Disposing the previous source before adding the new one keeps at most one emitted source
        // attached.
        clearSource()
        emittedSource = addDisposableSource(source)
    }

    override fun onActive() {
        super.onActive()
        blockRunner?.maybeRun()
    }

    override fun onInactive() {
        super.onInactive()
        blockRunner?.cancel()
    }
}
