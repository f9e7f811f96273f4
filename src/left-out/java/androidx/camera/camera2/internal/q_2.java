/*
 * Bundles a kind code, a target object and one boolean so that one Runnable can later apply that
 * boolean to one of several unrelated components. The constructor fixes all three fields, and run
 * switches on the kind, casts the target and applies the value. Kinds 0 through 7 each have their
 * own case, and every other kind takes the keyboard-event path. Several cases act only when the
 * new boolean differs from the stored one, so running such a task twice changes nothing more.
 */
package androidx.camera.camera2.internal;

import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.media3.exoplayer.c0_2;

import app.jalmeria.DBUtil;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.instabug.bug.BugReporting;
import controls.ActivatableControl;
import media.MediaUtil;
import app.core2.SdkCallbackHandler;
import sessions.SyncMode;
import unnamed.ComposeHelpersKt;

// Runs one of several boolean callbacks, selected by its kind.
public final class q_2 implements Runnable {
   public q_2(int kind, Object target, boolean enabled) {
      this.b = kind;
      this.d = target;
      this.c = enabled;
   }

   @Override
   public final void run() {
      switch(this.b) {
      case 0:
         b0_2 camera = (b0_2)this.d;
         boolean resuming = this.c;
         // The flag is written before the state test, so it is stored whatever the camera state
         // is. u(false) runs only when the new value is true and the camera is PENDING_OPEN.
         if ((camera.D = resuming) && camera.e == Camera2CameraImpl$InternalState.PENDING_OPEN) {
            camera.u(false);
            return;
         }
         break;
      case 1:
         ActivatableControl control = (ActivatableControl)this.d;
         boolean active = this.c;
         if (control.active != active) {
            control.active = active;
            // Becoming active flushes an update recorded while inactive: i_2 is posted on the
            // control's executor c, and the flag is cleared so the update is not posted again.
            if (active) {
               if (control.pendingUpdate) {
                  o_2 cameraControl = (o_2)control.cameraControl;
                  cameraControl.getClass();
                  cameraControl.c.execute(new i_2(cameraControl, 1));
                  control.pendingUpdate = false;
                  return;
               }
            } else {
               // Becoming inactive fails any outstanding completer with OperationCanceledException
               // and drops it, so it cannot be completed a second time.
               androidx.concurrent.futures.j_2 completer = (androidx.concurrent.futures.j_2)control.pendingCompleter;
               if (completer != null) {
                  completer.b(new CameraControl$OperationCanceledException("The camera control has became inactive."));
                  control.pendingCompleter = null;
               }
            }
         }
         break;
      case 2:
         c0_2 player = (c0_2)((SdkCallbackHandler)this.d).secondary;
         boolean enabled = this.c;
         int apiLevel = MediaUtil.apiLevel;
         androidx.media3.exoplayer.g0_2 playerImpl = player.b;
         // Only a change is stored and announced, as event 23 built from the new value.
         if (playerImpl.a0 != enabled) {
            playerImpl.a0 = enabled;
            playerImpl.l.l(23, new androidx.media3.exoplayer.y_2(enabled, 1));
         }
         break;
      case 3:
         AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher)this.d, this.c);
         break;
      case 4:
         ComposeHelpersKt.throwIfNotNull(this.d);
         BugReporting.b(this.c);
         break;
      case 5:
         com.instabug.library.session.c_2 session = ((com.instabug.library.y_2)this.d).d;
         session.b();
         session.d();
         com.instabug.library.sessionV3.di.a sessionModule = com.instabug.library.sessionV3.di.a.a_3;
         // True selects ENABLED and false selects DISABLED.
         com.instabug.library.sessionV3.sync.h_2.a_3.a(this.c ? SyncMode.ENABLED : SyncMode.DISABLED);
         break;
      case 6:
         com.instabug.library.norlavo.monitoring.p_2 monitor = (com.instabug.library.norlavo.monitoring.p_2)this.d;
         boolean available = this.c;
         io.sentry.util.a.p(monitor, "this$0");
         String message = "\n            [Monitoring] Handling configurations:\n            Current availability: " + monitor.h + "\n            New availability: " + available + "\n        ";
         com.instabug.library.util.extenstions.b_2.b(kotlin.text.o_2.m0(message), "IBG-SR");
         // On a change, becoming available resumes with the pending id g when one is set, and
         // becoming unavailable calls e.
         if (available != monitor.h) {
            monitor.h = available;
            com.instabug.library.norlavo.monitoring.p_2 activeMonitor;
            if (available) {
               activeMonitor = monitor;
            } else {
               activeMonitor = null;
            }

            if (activeMonitor != null) {
               String pendingId = monitor.g;
               if (pendingId != null) {
                  monitor.d(pendingId);
               }
            } else {
               monitor.e();
            }
         }
         break;
      case 7:
         com.instabug.library.util.p_2 listener = (com.instabug.library.util.p_2)this.d;
         Boolean value = this.c;
         com.instabug.library.util.n_2 wrapper = (com.instabug.library.util.n_2)listener;
         int kind = wrapper.a;
         com.instabug.library.util.o_2 state = wrapper.b;
         // Wrapper kind 0 forwards the value to the holder only when it differs from state.c, then
         // records it. Any other kind only records it.
         switch(kind) {
         case 0:
            state.getClass();
            if (value.booleanValue() != state.c) {
               com.instabug.library.util.q_2 holder = (com.instabug.library.util.q_2)state.d;
               boolean booleanValue = value;
               holder.d.f(booleanValue);
               state.c = value;
            }
            break;
         default:
            state.getClass();
            state.c = value;
            break;
         }
         break;
      default:
         com.instabug.library.visualusersteps.h0_2 steps = (com.instabug.library.visualusersteps.h0_2)this.d;
         boolean keyboardOpen = this.c;

         // An Exception from logging the keyboard event is caught and logged, so it does not
         // escape run.
         try {
            steps.r(steps.l(), keyboardOpen);
            return;
         } catch (Exception e) {
            DBUtil.logError(0, "couldn't log keyboard event", e);
         }
      }

   }

   /**
    * The boolean that run applies; what it means depends on the kind.
    */
   public final boolean c;
   /**
    * Selects the case in run; values outside 0 to 7 use the default path.
    */
   public final int b;
   public final Object d;
}
