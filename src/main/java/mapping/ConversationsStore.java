package mapping;

import app.cache.BaseCache;
import cache.CacheManager;

import java.util.List;

/**
 * The SDK's chats as kept on the device: the conversations of its chats cache ("chats_memory_cache"), there only
 * once the cache is registered with the cache manager.
 */
public final class ConversationsStore {
    private static final String CHATS_CACHE_KEY = "chats_memory_cache";
    private static final ConversationsStore INSTANCE = new ConversationsStore();

    private ConversationsStore() {
    }

    /** Null while no chats cache is registered. */
    public static ConversationsStore getInstance() {
        return CacheManager.getInstance().getCache(CHATS_CACHE_KEY) != null ? INSTANCE : null;
    }

    public static List getConversations() {
        BaseCache cache = CacheManager.getInstance().getCache(CHATS_CACHE_KEY);
        return cache == null ? new java.util.ArrayList() : cache.values();
    }
}
