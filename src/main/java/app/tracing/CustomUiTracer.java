/*
 * Listens for Choreographer frames, battery changes and activity events, holding the two battery
 * sources, a frame clock and a dispatcher it fetches from MilaTiaDependencies. Three callbacks do
 * nothing. doFrame hands each frame time to the frame clock. A multi-window mode change queues a
 * MilaTiaTask on the executor built in the constructor, and that task unregisters this tracer from
 * both battery sources.
 */
package app.tracing;

import android.app.Activity;
import android.view.Choreographer;

import androidx.camera.core.impl.utils.q_2;

import app.animation.ChoreographerDispatcher;
import app.apm.logging.ApmLogger;
import app.battery.BatteryLevelListener;
import app.battery.BatteryLevelReceiver;
import app.battery.BatteryLevelSource;
import app.diagnostics.ConfigProvider;
import app.lifecycle.ActivityLifecycleObserver;
import app.milatia.MilaTiaDependencies;

import com.instabug.apm.di.f_2;
import com.instabug.library.u_2;
import com.instabug.library.util.threading.d_2;

import o3.CollectionViewHolder;

import app.apm.settings.CachedNetworkSettings;

import java.util.concurrent.Executor;

public final class CustomUiTracer implements Choreographer.FrameCallback, BatteryLevelListener,
        ActivityLifecycleObserver {

   public final ApmLogger tracker;
   /**
    * handler and receiver are the two sources that MilaTiaTask later removes this tracer from.
    */
   public final BatteryLevelReceiver handler;
   public final BatteryLevelSource receiver;
   public final ChoreographerDispatcher tracer;
   public final CollectionViewHolder frameClock;
   public final Executor executor;

   public CustomUiTracer(
      BatteryLevelReceiver handler,
      BatteryLevelSource receiver,
      ConfigProvider configProvider,
      CachedNetworkSettings settings,
      ApmLogger tracker,
      CollectionViewHolder frameClock) {
      this.tracker = tracker;
      this.handler = handler;
      this.receiver = receiver;
      this.tracer = MilaTiaDependencies.getMilaTiaDispatcher();
      this.frameClock = frameClock;
      // held back until the APM locator's merged f_2.m() and f_2.e() (its session cache handler), in no file:
      // f_2.m();
      // f_2.e();
      Executor executor;
      // The executor is obtained while holding the monitor of the f_2 class object.
      synchronized (f_2.class) {
         executor = d_2.j("CustomMilaTiaHandler");
      }
      this.executor = executor;
   }

   @Override
   public void onActivityStarted(Activity activity, q_2 state) {
   }

   @Override
   public void onBatteryLevelChanged(int level) {
   }

   @Override
   public void onChargingStateChanged(boolean isCharging) {
   }

   @Override
   public void doFrame(long frameTime) {
      // Choreographer supplies frameTime in nanoseconds.
      Number frameValue = this.frameClock.computeFrameDelta(Float.MAX_VALUE, frameTime);

      if (frameValue != null) {
         frameValue.longValue();
      }
   }

   @Override
   public void onActivityMultiWindowModeChanged(Activity activity, boolean isInMultiWindowMode) {
      // Activities that are u_2 instances are skipped, so no task is queued for them.
      if (activity instanceof u_2) {
         return;
      }
      // Both listener removals are handed to the executor instead of being done inside this
      // callback.
      Runnable task = new MilaTiaTask(this);
      this.executor.execute(task);
   }
}
