/*
 * Runs a work function once on its own thread and hands it a shared ThreadLoopState, whose running
 * and waiting flags let other threads stop or wake the loop. terminate clears running when forced
 * or self-called, and wakes the loop; called from another thread, it then polls until the work has
 * returned. Uncaught errors pass through an internal handler, which forwards them to a handler set
 * by the caller, else to the default handler, else to the thread group.
 */
package ly.img.android.pesdk.utils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TerminableThread extends Thread {

    public static final int NO_FLAGS = 0;

    public final Function1 work;

    public final Function0 onTerminated;

    public volatile boolean workRunning;

    public Thread.UncaughtExceptionHandler exceptionHandler;

    public final Thread.UncaughtExceptionHandler internalExceptionHandler;

    public final ThreadLoopState loopState;

    public TerminableThread(String name, Function1 work) {
        super(name);
        // Without a supplied work function, the thread runs the prepareLoop hook with the loop
        // state.
        Function1 loopWork = work;
        if (loopWork == null) {
            loopWork = loop -> { prepareLoop((ThreadLoopState) loop); return Unit.INSTANCE; };
        }
        this.work = loopWork;
        this.internalExceptionHandler = (thread, error) -> {
            Thread.UncaughtExceptionHandler handler = exceptionHandler != null ? exceptionHandler : Thread.getDefaultUncaughtExceptionHandler();
            // With no handler set anywhere the thread's group reports it, as the JVM does.
            (handler != null ? handler : thread.getThreadGroup()).uncaughtException(thread, error);
        };
        this.loopState = new ThreadLoopState();
        this.onTerminated = () -> Unit.INSTANCE;
    }

    public void wakeLoop() {
        ThreadLoopState loopState = this.loopState;
        // waiting is cleared and notifyAll is called while holding the lock, so any thread waiting
        // on that lock wakes and sees the cleared flag.
        synchronized (loopState.lock) {
            loopState.waiting = false;
            loopState.lock.notifyAll();
        }
    }

    // Hook for subclasses.
    public void prepareLoop(ThreadLoopState loop) {
    }

    public final void terminate(boolean forced) {
        try {
            // Called from the work itself, waiting for its own return would never end, so it only
            // signals and returns.
            if (Objects.equals(Thread.currentThread(), this)) {
                this.loopState.running = false;
                wakeLoop();
                return;
            }
            // Without forced, running stays true and the loop is only woken.
            if (forced) {
                this.loopState.running = false;
            }
            wakeLoop();
            // Wait until the work has returned.
            while (getState() != Thread.State.TERMINATED && this.workRunning) {
                Thread.sleep(1);
                wakeLoop();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void run() {
        super.run();
        this.workRunning = true;
        // This goes through the override below, which hands the internal handler to Thread itself.
        Thread.currentThread().setUncaughtExceptionHandler(this.internalExceptionHandler);
        this.work.invoke(this.loopState);
        this.onTerminated.invoke();
        this.workRunning = false;
    }

    @Override
    public final void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        if (Objects.equals(handler, this.internalExceptionHandler)) {
            super.setUncaughtExceptionHandler(handler);
        } else {
            this.exceptionHandler = handler;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
