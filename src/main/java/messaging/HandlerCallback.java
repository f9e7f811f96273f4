package messaging;

import android.os.Handler;
import android.os.Message;

/**
 * The message callback of an owner's handler (DatabaseHelper's context kind makes kind 0). What messages the owner
 * handles no file shows, so none is handled here and the handler's own handleMessage runs (a guess).
 */
public final class HandlerCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public HandlerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
