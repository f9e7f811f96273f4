package tabs;

import android.content.Context;
import android.content.ServiceConnection;

/** A connection to a Custom Tabs service, with the application context it is bound from. */
public abstract class TabsServiceConnection implements ServiceConnection {
    public Context applicationContext;
}
