package com.instabug.early_crash.di

import android.content.Context
import attachments.AttachmentUtils
import com.instabug.crash.di.CrashDiModule
import com.instabug.early_crash.caching.CrashCache
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.configurations.EarlyRenlaTroListener
import com.instabug.early_crash.configurations.EarlyRenlaTroProvider
import com.instabug.early_crash.configurations.EarlyCrashConfigurations
import com.instabug.early_crash.network.EarlyCrashRequestFactory
import com.instabug.library.InstabugContext
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.settings.SdkSettings
import app.camera.CrashGuard
import io.sentry.z2_2
import java.io.File
import sync.CrashManager

/**
 * The Dependency Injection (DI) for [CrashManager] and its dependencies
 */
internal object EarlyCrashDi {

    /**
     * Provides the [CrashCache] for early crash caching
     */
    val cacheStore: CrashCache by lazy { CacheStoreFactory() }

    /**
     * Provides the [EarlyRenlaTroListener] for early crash configurations
     */
    internal val configurationsStore: EarlyRenlaTroListener by lazy { ConfigurationsStoreFactory() }

    /**
     * Provides the [EarlyRenlaTroProvider] for early crash configurations
     */
    internal val configurationsManager: EarlyRenlaTroProvider by lazy { ConfigurationsManagerFactory() }

    /**
     * Creates a new instance of [CrashManager]
     * @return the created [CrashManager]
     */
    fun createCrashManager() = CrashManager(
        cacheStore,
        EarlyCrashRequestFactory(SdkSettings.getInstance()),
        NetworkManager(),
        CrashGuard.getInstance(),
    )

    /**
     * A factory for creating a new instance of [CrashCache], which is basically the disk
     * storage for the crash files
     */
    private object CacheStoreFactory : () -> CrashCache {
        // A new cache is built on the first access of cacheStore only, because the factory runs
        // behind lazy.
        override fun invoke(): CrashCache {
            // the crash directory is resolved from the application context
            // and the internal attachments directory
            val cacheFactory = z2_2(
                ApplicationContext,
                AttachmentDirectory,
            )

            // The cache receives the factory rather than a resolved directory, so the directory is
            // located only when an operation first needs it.
            return EarlyCrashCache(cacheFactory)
        }
    }

    /**
     * A factory for creating a new instance of [EarlyRenlaTroListener]
     */
    private object ConfigurationsStoreFactory : () -> EarlyRenlaTroListener {
        override fun invoke(): EarlyRenlaTroListener {
            // Reading configurationsManager here initializes it lazily if it has not been created
            // yet, so the listener and the provider share one instance.
            return EarlyRenlaTroListener(configurationsManager)
        }
    }

    /**
     * A factory for creating a new instance of [EarlyRenlaTroProvider]
     */
    private object ConfigurationsManagerFactory : () -> EarlyRenlaTroProvider {
        override fun invoke(): EarlyRenlaTroProvider {
            // Built from the application context at first access, so the context must be available
            // by then.
            val settings = EarlyCrashConfigurations(InstabugContext.getApplicationContext())

            return EarlyRenlaTroProvider(
                settings,
                CrashDiModule.crashService,
            )
        }
    }

    /**
     * Provides the application [Context] through [InstabugContext].
     */
    private object ApplicationContext : () -> Context {
        override fun invoke(): Context {
            // Looked up on each call instead of captured, so the current application context is
            // used whenever the directory is resolved.
            return InstabugContext.getApplicationContext()
        }
    }

    /**
     * Resolves the internal attachments directory for the given [Context].
     */
    private object AttachmentDirectory : (Context) -> File {
        override fun invoke(context: Context): File {
            // The crash files live inside the internal attachments directory of the given context.
            return AttachmentUtils.getAttachmentInternalDirectory(context)
        }
    }
}
