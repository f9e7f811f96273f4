/*
 * Common shape for these operations: one untyped operand in, one untyped result out.
 */
package app.files.ops;

public interface Operation {

    Object invoke(Object operand);
}
