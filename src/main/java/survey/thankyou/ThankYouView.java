/*
 * View type for the thank-you screen, adding no members to BaseListener.
 */
package survey.thankyou;

import ui.base.BaseListener;

public interface ThankYouView extends BaseListener {
}
