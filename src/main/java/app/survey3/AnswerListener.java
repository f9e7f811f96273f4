/*
 * Callback that receives the text of the answer the user picked.
 */
package app.survey3;

public interface AnswerListener {
    void onAnswerSelected(String answer);
}
