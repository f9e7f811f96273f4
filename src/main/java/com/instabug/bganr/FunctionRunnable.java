/*
 * Adapts a Kotlin no-argument function to a Runnable, with an integer variant picking which branch
 * of run executes. Variants 0 to 11 each null-check the function and invoke it, letting any
 * exception leave run. Any other variant invokes it inside a catch of Throwable and hands a caught
 * throwable to sprig.b.g_2.b.c, so the error does not escape to the thread running it.
 */
package com.instabug.bganr;

import kotlin.jvm.functions.Function0;

import com.instabug.fatalhangs.FatalHangDetector;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionRunnable implements Runnable {
    public final int variant;

    public final Function0 function;

    /**
     * The function comes first and the variant second, the reverse of the field order.
     */
    public FunctionRunnable(Function0 function0, int variant) {
        this.variant = variant;

        this.function = function0;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        final Function0 function = this.function;

        switch (variant) {
            case 0:
                // A null function throws before anything runs; the names passed in the branches
                // only change the error message.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;

            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;

            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;

            case 3: {
                int fatalHangsState = FatalHangDetector.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;
            }

            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;

            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;

            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;

            case 7:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;

            case 8:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;

            case 9: {
                /* held back until the photo editor's ly.img.android.opengl.egl.f_2 (in no file) is in the build:
                int eglState = ly.img.android.opengl.egl.f_2.o;
                */
                Intrinsics.checkNotNullParameter(function, "$r");
                function.invoke();
                return;
            }

            case 10:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;

            case 11:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke();
                return;

            // Any variant outside 0 to 11, such as 12 or -1, lands here, the only branch that
            // stops exceptions from leaving run.
            default: {
                final sprig.b.g_2 sprigInstance = sprig.b.g_2.b;
                Intrinsics.checkNotNullParameter(function, "$function");

                Object value;

                // Catching Throwable stops Errors as well as exceptions here; success is marked
                // with Unit and failure with a Result failure wrapper.
                try {
                    function.invoke();
                    value = Unit.INSTANCE;
                } catch (final Throwable th) {
                    value = ResultKt.createFailure(th);
                }

                final sprig.b.g_2 errorReporter = sprig.b.g_2.b;
                // Unit means the function returned normally, so only a failure value yields a
                // throwable to report.
                final Throwable th = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;

                if (th != null) {
                    errorReporter.c(th);
                }
                return;
            }
        }
    }
}
