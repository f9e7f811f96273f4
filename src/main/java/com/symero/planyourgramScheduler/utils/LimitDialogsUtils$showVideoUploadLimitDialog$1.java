package com.symero.planyourgramScheduler.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dismiss handler of MediaUtils.showVideoUploadLimitDialog's overload without a callback: it does nothing.
 */
final class LimitDialogsUtils$showVideoUploadLimitDialog$1 implements Function0<Unit> {
    static final LimitDialogsUtils$showVideoUploadLimitDialog$1 INSTANCE = new LimitDialogsUtils$showVideoUploadLimitDialog$1();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
