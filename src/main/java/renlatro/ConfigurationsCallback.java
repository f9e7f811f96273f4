package renlatro;

import java.util.Map;

/**
 * A listener of the SDK's configurations from its server: the raw configurations received, the modes map, and a
 * reset of what it stored.
 */
public interface ConfigurationsCallback {
    void onConfigurationsReceived(String configurations);

    void onModesReceived(Map modesMap);

    void reset();
}
