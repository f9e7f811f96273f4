/*
 * Turns an IBinder into a ReceiverService. When the binder's local interface for the given
 * descriptor already implements ReceiverService, that object is returned; otherwise the binder is
 * wrapped in a new ReceiverServiceProxy.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {
   public static ReceiverService asInterface(IBinder obj) {
      IInterface iInterface = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
      return (!(iInterface instanceof ReceiverService) || iInterface == null)
         ? new ReceiverServiceProxy(obj)
         : (ReceiverService) iInterface;
   }
}
