/*
 * A Runnable that removes its CustomUiTracer as a listener, first from the tracer's battery source
 * and then from its battery receiver.
 */
package app.tracing;

public final class MilaTiaTask implements Runnable {
   public final CustomUiTracer owner;

   public MilaTiaTask(CustomUiTracer owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      CustomUiTracer tracer = this.owner;
      tracer.receiver.removeListener(tracer);
      tracer.handler.removeListener(tracer);
   }
}
