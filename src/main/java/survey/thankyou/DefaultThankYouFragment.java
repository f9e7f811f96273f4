/*
 * Concrete thank-you fragment that adds nothing to the behavior inherited from ThankYouFragment.
 */
package survey.thankyou;

public class DefaultThankYouFragment extends ThankYouFragment {

}
