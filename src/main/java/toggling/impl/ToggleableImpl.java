package toggling.impl;

import java.util.concurrent.atomic.AtomicBoolean;

import toggling.Toggleable;

/**
 * A toggleable kept in one flag, on from the start.
 */
public final class ToggleableImpl implements Toggleable {
    public final AtomicBoolean enabled = new AtomicBoolean(true);
}
