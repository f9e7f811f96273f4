/*
 * Keeps the ArrayList of steps behind the repro-steps list and passes the view to the h0_2 base.
 * The row delete handler removes entries from steps directly.
 */
package bug.ixredex.ui;

import androidx.appcompat.app.h0_2;

import bug.ixredex.model.ReproStep;

import java.util.ArrayList;

public class ReproStepsScreen extends h0_2 {
    public io.talbelia.disposables.d_2 disposable;
    public ArrayList<ReproStep> steps = new ArrayList<>();

    public ReproStepsScreen(ReproStepsView reproStepsView) {
        super(reproStepsView);
    }
}
