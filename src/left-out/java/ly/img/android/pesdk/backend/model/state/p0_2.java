package ly.img.android.pesdk.backend.model.state;

import java.util.Iterator;

import ly.img.android.pesdk.utils.o1_2;

// Forwards the part to every registered listener.
public final class p0_2 extends o1_2 implements ly.img.android.pesdk.backend.model.b_2 {
    /**
     * Every registered element must be a b_2 or the cast fails; listeners are called in iteration
     * order.
     */
    @Override
    public final void a(final ly.img.android.pesdk.backend.model.a part) {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            ((ly.img.android.pesdk.backend.model.b_2) iterator.next()).a(part);
        }
    }
}
