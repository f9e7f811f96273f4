/*
 * Bus subclass with a static instance slot that is never assigned here and a public mutable
 * configuration field.
 */
package appstate;

import android.content.res.Configuration;

import events.BaseEventBus;

public final class ConfigurationTracker extends BaseEventBus {
    public static ConfigurationTracker instance;

    public Configuration configuration;

    public ConfigurationTracker() {
        super(10, 0);
    }

}
