/*
 * Creates operations from their classes and keeps one instance per class. It links them into a
 * preview chain and an export chain, which share those instances through separate next pointers.
 * render starts at the head of the chosen chain, and operations reach this object as their
 * callback to find renderTarget. Release frees GL resources on the GL thread and unregisters
 * settings listeners, and onRebound registers those listeners again.
 */
package ly.img.android.pesdk.backend.operator.operations;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import ly.img.android.opengl.canvas.GlObject;
import ly.img.android.opengl.egl.GlRenderThread;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.MainThread;

/**
 * This will install an chain of Operations to the Operator, and controls the release and rebind
 * passes.
 */
public final class OperationChain extends GlObject implements OperationCallback {
  @NonNull public final StateHandler stateHandler;
  public final boolean headlessRendered;

  // First operation of the preview chain, rendering starts at the end of its chain
  public Operation normalChainEnd;
  // First operation of the export chain, rendering starts at the end of its chain
  public Operation exportChainEnd;
  /**
   * Insertion-ordered cache with one operation per class, which the release and rebind loops
   * iterate.
   */
  public final LinkedHashMap<Class, Operation> operationsByClass;

  public OperationChain(@NonNull StateHandler stateHandler, boolean headlessRendered) {
    this.stateHandler = stateHandler;
    this.headlessRendered = headlessRendered;
    operationsByClass = new LinkedHashMap<>();
  }


  /**
   * Update the Operation Chain
   *
   * @param classArray operation classes to append in order
   * @param forExport  whether the export chain is built
   */
  public final void appendOperations(@NonNull Class[] classArray, boolean forExport) {
    try {
      if (forExport) {
        exportChainEnd = null;
      } else {
        normalChainEnd = null;
      }

      for (Class aClass : classArray) {
        Operation operation = operationsByClass.get(aClass);
        if (operation == null) {
          operation = (Operation) aClass.newInstance();
          operation.bindStateHandler(stateHandler);
          operation.setCallback(this);
          operation.setHeadlessRendered(headlessRendered);

          stateHandler.registerSettingsEventListener(operation);
          operationsByClass.put(aClass, operation);
        }

        Operation chainEndCopy;
        if (forExport) {
          chainEndCopy = exportChainEnd;
          // Cuts any forward link left from an earlier build; otherwise a later last() walk would
          // run on past this operation.
          operation.setNextExportOperation(null);
          if (chainEndCopy != null) {
            chainEndCopy.lastAtExport().setNextExportOperation(operation);
          }
          // The field keeps the head, not the tail: for classes A, B, C it stays A while the links
          // become A to B to C.
          operation = chainEndCopy != null ? chainEndCopy : operation;
          exportChainEnd = operation;
        } else {
          chainEndCopy = normalChainEnd;
          operation.setNextOperation(null);
          if (chainEndCopy != null) {
            chainEndCopy.last().setNextOperation(operation);
          }
          operation = chainEndCopy != null ? chainEndCopy : operation;
          normalChainEnd = operation;
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public final void onRebound() {
    super.onRebound();
    for (Map.Entry<Class, Operation> classOperationEntry : operationsByClass.entrySet()) {
      stateHandler.registerSettingsEventListener(classOperationEntry.getValue());
    }
  }

  @Override
  public final void onRelease() {
    // GL contexts are released only on the GL render thread. From any other thread the whole
    // method is queued there, so the listener loop below runs now and again later. Without a
    // supervisor, no GL release happens.
    if (Thread.currentThread() instanceof GlRenderThread) {
      for (Operation operation : operationsByClass.values()) {
        operation.releaseGlContext();
      }
    } else {
      GlRenderThread glSupervisor = MainThread.getGlSupervisorIfValid();
      if (glSupervisor != null) {
        // Release again on the GL thread
        glSupervisor.queueEvent(() -> onRelease());
      }
    }
    for (Operation operation : operationsByClass.values()) {
      operation.onOperatorReleased();
      stateHandler.unregisterSettingsEventListener(operation);
    }

  }

  public final void render(boolean forPreview) {
    //Just a shortcut
    Operation operationsByClass;
    if (forPreview) {
      operationsByClass = normalChainEnd;
    } else {
      operationsByClass = exportChainEnd;
    }

    // Both heads start null, so rendering a mode before appending its operations fails here.
    if (operationsByClass == null) {
      throw new RuntimeException("Operator can't render, because it has no Operations");
    }
    operationsByClass.render(forPreview);
  }

  /**
   * When set, Operation.flagAsDirty casts it to PreviewView2 and asks it to render.
   */
  public RenderTarget renderTarget;

  /**
   * The cast targets an erased type parameter, so the original throwable, checked or not, is
   * thrown without wrapping; the return type only lets callers write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
