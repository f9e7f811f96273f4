/*
 * Outcomes of a dialog; DialogButtonListener calls onConfirm for button 0 and onDecline otherwise.
 */
package app.survey.ui;

public interface SurveyActionCallback {

    void onConfirm();

    void onDecline();

    void onDismiss();
}
