/*
 * Builds the launch monitor around a single launch repository shared across the process. It takes
 * that repository from a static field in CardSelectorMapper, creating it if needed. It then
 * records whether this is the first launch from the supplied check.
 */
package com.instabug.apm.lifecycle;

import kotlin.jvm.functions.Function0;

import com.instabug.apm.di.CardSelectorMapper;

import app.diagnostics.ConfigProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppLaunchMonitor {
    public final ConfigProvider foregroundProvider;
    public final boolean isEnabled;
    public final AppLaunchDataRepository appLaunchData;
    public final Lazy lazyDispatcher;

    public AppLaunchMonitor(final Function0 launchCheck,
                     final boolean isEnabled,
                     final ConfigProvider foregroundProvider) {
        AppLaunchDataRepository repository;
        // The class lock makes the create-once check atomic, so concurrent constructors all
        // receive the same repository.
        synchronized (CardSelectorMapper.class) {
            if (CardSelectorMapper.appLaunchDataRepository == null) {
                CardSelectorMapper.appLaunchDataRepository = new AppLaunchDataRepository();
            }
            repository = CardSelectorMapper.appLaunchDataRepository;
        }
        this.appLaunchData = repository;
        this.lazyDispatcher = LazyKt.lazy(new LazyDispatcherInitializer());
        this.isEnabled = isEnabled;
        this.foregroundProvider = foregroundProvider;

        LazyKt.lazy(new LazyHandlerInitializer());

        // The check must return a non-null Boolean, because the cast and unboxing fail otherwise.
        // A result of true sets isFirstLaunch to false.
        this.appLaunchData.isFirstLaunch = !(Boolean) launchCheck.invoke();
    }
}
