/*
 * Stand-in for androidx.databinding.q_2, the obfuscated name under which the tree's data-binding
 * classes extend androidx.databinding.ViewDataBinding (databinding-runtime). It hands each member
 * the bindings use on to the real class: b/e/g are executeBindings/hasPendingBindings/invalidateAll,
 * c and j run and request a rebind, i(...) maps the bound views, d is the root, i the containing binding.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.core.TaskHolder;

public abstract class q_2 extends ViewDataBinding {
    /** The root view of the binding. */
    public final View d;
    /** The binding that includes this one, or null. */
    public q_2 i;

    public q_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.d = root;
    }

    public static Object[] i(View root, int numBindings, TaskHolder includes, SparseIntArray viewsWithIds) {
        IncludedLayouts included = null;
        if (includes != null) {
            included = new IncludedLayouts(includes.layouts.length);
            for (int index = 0; index < includes.layouts.length; index++) {
                if (includes.layouts[index] != null) {
                    included.setIncludes(index, includes.layouts[index], includes.indexes[index], includes.layoutIds[index]);
                }
            }
        }
        return mapBindings(null, root, numBindings, included, viewsWithIds);
    }

    public abstract void b();

    public abstract boolean e();

    public abstract void g();

    /** Runs this binding's pending bindings now (as an including binding does for its includes). */
    public final void c() {
        executeBindingsOn(this);
    }

    /** Asks for a rebind, through the including binding if there is one. */
    public final void j() {
        if (i != null) {
            i.j();
        } else {
            requestRebind();
        }
    }

    @Override
    protected final void executeBindings() {
        b();
    }

    @Override
    public final boolean hasPendingBindings() {
        return e();
    }

    @Override
    public final void invalidateAll() {
        g();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
