/*
 * Publishes each state passed to a through c, and when the state is a w_2 or a u_2 also hands it
 * to the future d, passing the u_2's s field instead of the state itself.
 */
package androidx.work.impl;

import androidx.lifecycle.q0_2;
import androidx.work.u_2;
import androidx.work.w_2;
import androidx.work.x_2;

import org.slf4j.helpers.g_2;

public final class m_2 implements x_2 {
    public final androidx.work.impl.utils.futures.i_2 d = new androidx.work.impl.utils.futures.i_2();
    public final q0_2 c = new q0_2();

    public m_2() {
        a(x_2.b);
    }

    public final void a(g_2 state) {
        this.c.i(state);
        if (state instanceof w_2) {
            this.d.h((w_2) state);
        } else if (state instanceof u_2) {
            this.d.i(((u_2) state).s);
        }
    }
}
