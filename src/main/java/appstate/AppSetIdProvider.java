package appstate;

import events.BaseEventBus;
/* held back until providers.DefaultProvider is in the build:
import providers.DefaultProvider;
*/

public final class AppSetIdProvider extends BaseEventBus {
    public static AppSetIdProvider instance;
    public static AppSetIdProvider secondaryInstance;

    /**
     * Returns the secondary instance, created lazily without locking; the primary instance is
     * never assigned here.
     */
    public static AppSetIdProvider getInstance() {
        if (secondaryInstance == null) {
            secondaryInstance = new AppSetIdProvider();
        }
        return secondaryInstance;
    }


    public AppSetIdProvider() {
        super(10, 0);
    }

    /* held back until providers.DefaultProvider and the ad services' appsetid.b_2 (R8's merged provider kind 6) are in the build:
    public AppSetIdProvider(int mode) {
        // Mode 1 selects the app set id source; any other mode falls back to the default provider.
        super(mode != 1
                ? (Object) new DefaultProvider(28)
                : new androidx.privacysandbox.ads.adservices.java.appsetid.b_2((Object) null), 6);
    }
    */
}
