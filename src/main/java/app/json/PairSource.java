package app.json;

import kotlin.Pair;

import org.json.JSONException;

/**
 * A diagnostics payload's part: its request parameter paired with whether it had nothing to send.
 */
public interface PairSource {
    Pair toPair() throws JSONException;
}
