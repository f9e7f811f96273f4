package chats;

import app.cache.MemoryCache;

/**
 * The SDK's in-memory cache of its chats ("chats_memory_cache"), by chat id; the in-app chat notification is tried
 * again only while it holds a chat.
 */
public final class ChatCache {
    private static final MemoryCache CACHE = new MemoryCache("chats_memory_cache");

    private ChatCache() {
    }

    public static int getCount() {
        return (int) CACHE.size();
    }
}
