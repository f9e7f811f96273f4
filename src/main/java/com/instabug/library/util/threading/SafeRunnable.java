/*
 * Runnable wrapper whose mode decides how failures of the wrapped task are handled. Mode 0, which
 * NamedThreadPoolExecutor uses, catches every Throwable and reports it. Every other mode runs the
 * task only while ThreadPoolManager.getInstance() returns non-null, and logs through InstabugUtils
 * with the IBG-Core tag.
 */
package com.instabug.library.util.threading;

import com.instabug.library.util.InstabugUtils;

import utils.ToastUtils;

public final class SafeRunnable implements Runnable{
    public final Runnable task;
    public final int mode;

    public SafeRunnable(Runnable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                // A null task returns without doing anything.
                if (task != null) {
                    try {
                        task.run();
                    } catch (Throwable e) {
                        // Errors that are not out-of-memory are set to null, so the cast gives
                        // null and only an OutOfMemoryError gets the extra out-of-memory report.
                        Throwable t = e;
                        ToastUtils.reportError(t);
                        if (!(t instanceof OutOfMemoryError)) {
                            t = null;
                        }
                        OutOfMemoryError oom = (OutOfMemoryError) t;
                        if (oom != null) {
                            ToastUtils.reportOutOfMemory(oom);
                        }
                    }
                    break;
                }
                else return;
            case 1:
                if (ThreadPoolManager.getInstance() != null) {
                    try {
                        task.run();
                    } catch (Throwable thr) {
                        if(thr instanceof OutOfMemoryError){
                            InstabugUtils.logErrorWithException("IBG-Core","low memory, can't run i/o task",thr);
                        }else{
                            InstabugUtils.logErrorWithException("IBG-Core","Error while running IO task",thr);
                        }
                    }
                }
                break;
            default:
                if (ThreadPoolManager.getInstance() != null) {
                    try {
                        task.run();
                    } catch (OutOfMemoryError tr) {
                        InstabugUtils.logErrorWithException("IBG-Core","low memory, can't run delayed task",tr);
                    }
                }
        }
    }
}
