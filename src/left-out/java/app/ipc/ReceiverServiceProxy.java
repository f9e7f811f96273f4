/*
 * Wraps an IBinder as a ReceiverService whose asBinder returns that same binder object.
 */
package app.ipc;

import android.os.IBinder;

public final class ReceiverServiceProxy implements ReceiverService {

   public final IBinder binder;

   public ReceiverServiceProxy(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public IBinder asBinder() {
      return this.binder;
   }
}
