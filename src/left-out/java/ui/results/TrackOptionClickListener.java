/*
 * Forwards every click to CreatePageViewModel.handleClick with the stored view model; both switch
 * branches make the same call, so type does not change the outcome.
 */
package ui.results;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {

    public final int type;

    public final CreatePageViewModel viewModel;

    public TrackOptionClickListener(CreatePageViewModel createPageViewModel, int i) {
        this.type = i;
        this.viewModel = createPageViewModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CreatePageViewModel.handleClick(this.viewModel);
                return;
            default:
                CreatePageViewModel.handleClick(this.viewModel);
                return;
        }
    }
}
