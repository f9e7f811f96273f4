package androidx.databinding;

/**
 * The binding component the data-binding runtime passes to the app's bindings; this app's
 * bindings use no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
