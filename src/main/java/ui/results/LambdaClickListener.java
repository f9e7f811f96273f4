package ui.results;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A row's click listener that runs the function it was given: case 20 of DialogClickDispatcher
 * (a disabled platform's warning in the recreate dialog).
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
        ((Function0) this.target).invoke();
    }
}
