package ui.results;

import android.view.View;

/**
 * A row's click listener under another name: DialogClickDispatcher, which runs the case its kind
 * picks (20, the function it was given: a disabled platform's warning in the recreate dialog).
 */
public final class LambdaClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LambdaClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new DialogClickDispatcher(this.target, this.kind).onClick(view);
    }
}
