/*
 * Holds the views of one reproduction-step row and handles clicks on it. A click on the row builds
 * PreviewArgs from the bound step and passes them to the reporting container activity, but only if
 * the screenshot file exists. A click on the delete button removes the step at this holder's
 * adapter position from the screen's list. It then runs a MultiModeTask built from the step's
 * screenshot URI and pushes the shorter list back to the fragment. The code casts the presenter to
 * ReproStepsFragment, so it must be one.
 */
package bug.ixredex.ui;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.R;
import com.instabug.bug.i_2;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.util.h_2;
import com.instabug.library.visualusersteps.u_2;

import app.reprosteps.PreviewArgs;

import app.instabug.tasks.MultiModeTask;

import bug.ixredex.model.ReproStep;

import callbacks.AsyncLoader;

import chat.ui.DynamicTask;

import storage.DirectoryProvider;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import reporting.ReportingContainer;

public class ReproStepViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView screenshotView;
    public final ImageView deleteButton;

    /**
     * The adapter sets step and stepTitle in onBindViewHolder, and onClick reads both, so the
     * holder must be bound before it is clicked.
     */
    public ReproStep step;
    public String stepTitle;
    public final ReproStepsView presenter;


    public ReproStepViewHolder(View itemView, ReproStepsView presenter) {
        super(itemView);
        titleView = itemView.findViewById(R.id.ib_bug_repro_step_title);
        subtitleView = itemView.findViewById(R.id.ib_bug_repro_step_sub_title);
        screenshotView = itemView.findViewById(R.id.ib_bug_repro_step_screenshot);
        deleteButton = itemView.findViewById(R.id.ib_bug_repro_step_delete);
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // The same holder listens on the whole row and on the delete button, so the clicked view
        // decides which action runs.
        if (v == itemView) {

            ReproStep step = this.step;
            String title = step.title;
            // A step with no title falls back to the numbered label the adapter built, so the
            // preview always gets some text.
            if (title == null) {
                title = stepTitle;
            }

            PreviewArgs previewArgs = new PreviewArgs(stepTitle, step.screenshotUri, title);
            ReproStepsFragment fragment = (ReproStepsFragment) presenter;
            // Every "_e" is stripped from the URI before the existence check; for example
            // "shot_e.png" is checked as "shot.png".
            String screenshotPath = previewArgs.screenshotUri.replace("_e", "");
            // the preview is only shown when the screenshot file is still on disk
            if (new File(screenshotPath).exists()) {
                ReportingContainer container = fragment.reportingContainer;
                // With no reporting container attached, the click does nothing.
                if (container != null) {
                    ((ReportingContainerActivity) container).p0(previewArgs);
                }
            }
        } else if (v.getId() == R.id.ib_bug_repro_step_delete) {
            // The position can be negative once the holder is detached, and the range check below
            // then skips the whole deletion.
            int adapterPosition = getAdapterPosition();
            ReproStep step = this.step;
            ReproStepsFragment fragment = (ReproStepsFragment) presenter;
            ReproStepsScreen screen = (ReproStepsScreen) fragment.presenter;
            if (screen != null && fragment.getContext() != null) {
                fragment.getContext();
                h_2.r0("IBG-BR", "Deleting visual user step, Screen name: " + step);
                if (adapterPosition >= 0 && screen.steps.size() > adapterPosition) {
                    String screenName = step.screenName;
                    ((u_2) com.instabug.library.internal.servicelocator.a.h()).i(screenName);
                    screen.steps.remove(adapterPosition);
                    DynamicTask task = DirectoryProvider.execute(new MultiModeTask(Uri.parse(step.screenshotUri), 12));
                    // The callback gets the screen, so the task result can be tied back to it.
                    i_2 callback = new i_2(screen, 5);
                    ((AsyncLoader) task.loader).run(callback);
                    // The view is held weakly; if it is already gone, the list shrinks but no
                    // refresh is pushed.
                    Reference viewReference = (WeakReference) screen.b_4;
                    if (viewReference != null) {
                        ReproStepsView view = (ReproStepsView) viewReference.get();
                        if (view != null) {
                            ArrayList<ReproStep> steps = screen.steps;
                            ((ReproStepsFragment) view).updateSteps(steps);
                        }
                    }
                }
            }
            fragment.presenter = screen;
        }
    }
}
