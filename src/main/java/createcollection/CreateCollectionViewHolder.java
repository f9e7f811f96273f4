/*
 * Holder for the create-collection row that stores its StatusRowBinding and the callback that
 * CreateCollectionDelegate uses on click; VIEW_TYPE is 0.
 */
package createcollection;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.StatusRowBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CreateCollectionViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final StatusRowBinding binding;
    public final CreateCollectionCallback callback;

    static {
        VIEW_TYPE = 0;
    }

    /**
     * The root view comes from the binding's rootLayout, and the callback must be non-null.
     */
    public CreateCollectionViewHolder(StatusRowBinding statusRowBinding, CreateCollectionCallback createCollectionCallback) {
        super(statusRowBinding.rootLayout);
        Intrinsics.checkNotNullParameter(createCollectionCallback, "callback");
        this.binding = statusRowBinding;
        this.callback = createCollectionCallback;
    }
}
