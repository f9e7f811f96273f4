package sync;

import app.ratelimit.RateLimitSettings;

import com.instabug.early_crash.caching.CrashCache;
import com.instabug.early_crash.caching.EarlyCrashCache;
import com.instabug.early_crash.network.EarlyCrashRequestFactory;
import com.instabug.early_crash.threading.CacheExecutor;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RateLimitedException;
import com.instabug.library.util.InstabugUtils;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import requests.RequestCallbacks;
import ri.ApiRequest;

/**
 * Sends the cached early crashes: a crash's request is made from its JSON and sent unless the crash
 * requests are rate limited. A crash the server took, or one refused while limited, leaves the cache;
 * the server's answer goes to the continuation.
 */
public final class CrashManager implements manager.CrashManager {
    public final CrashCache cacheStore;
    public final EarlyCrashRequestFactory requestFactory;
    public final NetworkManager networkManager;
    public final RateLimitSettings rateLimiter;

    public CrashManager(CrashCache cacheStore, EarlyCrashRequestFactory requestFactory,
                        NetworkManager networkManager, RateLimitSettings rateLimiter) {
        this.cacheStore = cacheStore;
        this.requestFactory = requestFactory;
        this.networkManager = networkManager;
        this.rateLimiter = rateLimiter;
    }

    @Override
    public Object createRunnable(String id, JSONObject jsonObject, CacheExecutor execMode, Function1 continuation) {
        return (Runnable) () -> {
            EarlyCrashCache cache = (EarlyCrashCache) cacheStore;
            if (rateLimiter.f()) {
                // While limited the crash is dropped, not kept for later
                cache.deleteCrash(id, execMode);
                InstabugUtils.logError("IBG-CR", "Crashes sending is rate limited; crash " + id + " deleted");
                return;
            }
            ApiRequest request = (ApiRequest) requestFactory.transform(jsonObject);
            if (request == null) {
                return;
            }
            // The limit the server may answer with counts from this start
            rateLimiter.c(System.currentTimeMillis());
            networkManager.doRequest("CRASH", 1, request, new RequestCallbacks() {
                @Override
                public void onSucceeded(Object response) {
                    rateLimiter.c(0L);
                    cache.deleteCrash(id, execMode);
                    continuation.invoke(response);
                }

                @Override
                public void onFailed(Object error) {
                    if (error instanceof RateLimitedException) {
                        rateLimiter.k(((RateLimitedException) error).getPeriod());
                        cache.deleteCrash(id, execMode);
                    } else {
                        InstabugUtils.logError("IBG-CR", "Failed to send crash " + id + ": " + error);
                    }
                }
            });
        };
    }
}
