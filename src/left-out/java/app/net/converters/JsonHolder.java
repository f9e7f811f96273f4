/*
 * Holds the one kotlinx.serialization Json instance that this package's converters share.
 */
package app.net.converters;

import kotlinx.serialization.json.q_2;
import kotlinx.serialization.k_2;

public final class JsonHolder {
    public final k_2 json;

    public JsonHolder(q_2 json) {
        this.json = json;
    }
}
