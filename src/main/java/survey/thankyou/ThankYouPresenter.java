/*
 * Presenter for the thank-you screen that only passes its view to h0_2.
 */
package survey.thankyou;

import androidx.appcompat.app.h0_2;

public final class ThankYouPresenter extends h0_2 {

    public ThankYouPresenter(ThankYouView view) {
        super(view);
    }

}
