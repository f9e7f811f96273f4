/*
 * Composes a team presence sheet as one layout node. It first resolves the defaulted parameters,
 * then sets up the node with measurePolicy from v_2.a, using 16 and Alignments.columnAlignment.
 * Inside the node it always places ExpandedTeamPresenceLayout, and places
 * TemporaryExpectationsComponent only when a status message is left after defaulting.
 * appendBooleans and r(false) then close the composer's open work. Last, a restart object holding
 * the resolved arguments is put on the scope returned by t().
 */
package unnamed;

import androidx.compose.foundation.layout.m1_2;
import androidx.compose.foundation.layout.v_2;
import androidx.compose.runtime.d_2;
import androidx.compose.runtime.g2_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.w1_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.l_2;
import androidx.compose.ui.layout.k0;
import androidx.compose.ui.layout.s_2;
import androidx.compose.ui.node.f_2;
import androidx.compose.ui.node.g_2;
import androidx.compose.ui.o_2;

import cr.Function0;
import cr.Function2;

import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponentKt;
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState;
import io.intercom.android.sdk.m5.conversation.ui.components.ExpandedTeamPresenceLayoutKt;

import app.jalmeria.DBUtil;

import composeui.Alignments;

public abstract class TeammateSheetContentKt {
    /**
     * changed and defaults are bitmasks. Only bits 1 and 2 of defaults are read here, and changed
     * feeds only changedBits and the restart object.
     */
    public static final void TeammateSheetContent(o_2 modifier, String statusMessage, TeamPresenceUiState teamPresenceUiState, j_2 composer, int changed, int defaults) {
        io.sentry.util.a.p(teamPresenceUiState, "teamPresenceUiState");
        n_2 composerImpl = (n_2) composer;
        composerImpl.W(-323301099);
        l_2 companion = l_2.b;
        // Bits of defaults mark parameters that take their default value
        o_2 resolvedModifier = (defaults & 1) != 0 ? companion : modifier;
        String resolvedStatus = (defaults & 2) != 0 ? null : statusMessage;
        androidx.compose.foundation.layout.j_2 padding = androidx.compose.foundation.layout.l_2.g(16);
        composerImpl.V(-483455358);
        k0 measurePolicy = v_2.a(padding, Alignments.columnAlignment, composerImpl);
        composerImpl.V(-1323940314);
        int compositeKeyHash = composerImpl.P;
        p1_2 localMap = composerImpl.n();
        g_2.j0.getClass();
        Function0 constructor = f_2.b;
        androidx.compose.runtime.internal.a materialized = s_2.l(resolvedModifier);
        int changedBits = ((changed & 0xe | 0x30) << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composerImpl.a_3 instanceof d_2)) {
            DBUtil.reportInvalidApplier();
            // throw null raises a NullPointerException if reportInvalidApplier returns normally.
            throw null;
        } 
        composerImpl.Y();
        if (composerImpl.O) {
            composerImpl.m(constructor);
        } else {
            composerImpl.k0();
        }
        w_2.w(composerImpl, measurePolicy, f_2.f);
        w_2.w(composerImpl, localMap, f_2.e);
        Function2 setBlock = f_2.g;
        // A new insert or a changed key hash leads to emitGroup, which hands the hash to
        // updateRememberedValue and to apply along with setBlock. An unchanged hash skips both
        // calls.
        if (composerImpl.O || !io.sentry.util.a.j(composerImpl.K(), compositeKeyHash)) {
            ComposeHelpersKt.emitGroup(compositeKeyHash, composerImpl, compositeKeyHash, setBlock);
        }
        materialized.invoke(new g2_2(composerImpl), composerImpl, Integer.valueOf(changedBits >> 3 & 0x70));
        composerImpl.V(2058660585);
        ExpandedTeamPresenceLayoutKt.ExpandedTeamPresenceLayout(teamPresenceUiState, m1_2.f(companion), composerImpl, 56, 0);
        composerImpl.V(1847737983);
        // resolvedStatus is used here rather than statusMessage, so a set bit 2 in defaults hides
        // the component even when a message was passed.
        if (resolvedStatus != null) {
            TemporaryExpectationsComponentKt.TemporaryExpectationsComponent(resolvedStatus, null, composerImpl, 0, 2);
        }
        // The flags make appendBooleans call endReplaceableGroup, endReplaceableGroup, endNode and
        // endReplaceableGroup, in that order.
        ComposeHelpersKt.appendBooleans(composerImpl, false, false, true, false);
        composerImpl.r(false);
        w1_2 scope = composerImpl.t();
        if (scope != null) {
            // The resolved values are stored, not the originals, along with the unchanged changed
            // and defaults masks.
            scope.d = new TeammateSheetContentKt$TeammateSheetContent$2(resolvedModifier, resolvedStatus, teamPresenceUiState, changed, defaults);
        }
    }
}
