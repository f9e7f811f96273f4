/*
 * Concrete McqAdapter. The no-argument constructor passes null for activity, question and
 * listener.
 */
package app.survey3;

import androidx.fragment.app.FragmentActivity;

import com.instabug.survey.models.b_2;

public final class McqAdapterImpl extends McqAdapter {

    protected McqAdapterImpl() {
        super(null, null, null);
    }

    public McqAdapterImpl(FragmentActivity activity, b_2 question, AnswerListener listener) {
        super(activity, question, listener);
    }
}
