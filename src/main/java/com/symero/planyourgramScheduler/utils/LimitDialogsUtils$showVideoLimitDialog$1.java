package com.symero.planyourgramScheduler.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dismiss handler of MediaUtils.showVideoLimitDialog's overload without a callback: it does nothing.
 */
final class LimitDialogsUtils$showVideoLimitDialog$1 implements Function0<Unit> {
    static final LimitDialogsUtils$showVideoLimitDialog$1 INSTANCE = new LimitDialogsUtils$showVideoLimitDialog$1();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
