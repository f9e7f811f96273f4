/*
 * Turns a chat object into its id string: k casts its argument to b_2 and hands it to idOf, which
 * returns that object's getId().
 */
package app.mapping;

import androidx.work.z_2;

public final class ChatIdMapper extends z_2 {
    public final int kind;
    public final Object source;

    public ChatIdMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final String k(Object chatObject) {
        // Each kind branch takes the same path, so kind never changes the result; an argument that
        // is not a b_2 throws ClassCastException.
        switch (kind) {
            case 0:
                return idOf((com.instabug.chat.model.b_2) chatObject);
            case 1:
                return idOf((com.instabug.chat.model.b_2) chatObject);
            default:
                return idOf((com.instabug.chat.model.b_2) chatObject);
        }
    }

    public final String idOf(com.instabug.chat.model.b_2 toTarget) {
        switch (kind) {
            case 0:
                return toTarget.getId();
            case 1:
                return toTarget.getId();
            default:
                return toTarget.getId();
        }
    }
}
