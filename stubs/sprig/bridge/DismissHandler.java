/*
 * Stand-in for the Sprig survey SDK's answer to the page's dismiss-on-page-change setting (relocated to sprig.bridge,
 * in no file, not served): the setting is kept by the engine (SprigSdk) and the SDK's ready event, with the data the
 * page gave when it was ready, goes to its listeners.
 */
package sprig.bridge;

import com.userleap.EventName;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissHandler implements Function1<Object, Unit> {
    private final String data;

    public DismissHandler(String data) {
        this.data = data;
    }

    @Override
    public Unit invoke(Object dismissOnPageChange) {
        SprigSdk.dismissOnPageChange = (Boolean) dismissOnPageChange;
        SprigSdk.INSTANCE.dispatchEvent(EventName.SDK_READY.name(), data);
        return Unit.INSTANCE;
    }
}
