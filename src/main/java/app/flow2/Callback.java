/*
 * Single-method Object-to-Object callback that AppFlowAction implements and uses as next.
 */
package app.flow2;

public interface Callback {
    Object invoke(Object p1);
}
