/*
 * Stand-in for com.instabug.library.InstabugCustomTextPlaceHolder, the bug-report SDK's keys of the texts
 * an app may set in place of the SDK's own (the keys the tree's copy names), and the texts set for them.
 */
package com.instabug.library;

import java.util.HashMap;

public final class InstabugCustomTextPlaceHolder {
    final HashMap<Key, String> texts = new HashMap<>();

    public void set(Key key, String text) {
        texts.put(key, text);
    }

    public enum Key {
        COMMENT_FIELD_HINT_FOR_BUG_REPORT,
        COMMENT_FIELD_HINT_FOR_FEEDBACK,
        COMMENT_FIELD_HINT_FOR_FRUSTRATING_EXPERIENCE,
        COMMENT_FIELD_HINT_FOR_QUESTION,
        CONVERSATIONS_LIST_TITLE,
        FRUSTRATING_EXPERIENCE_TITLE,
        REPLIES_NOTIFICATION_DISMISS_BUTTON,
        REPLIES_NOTIFICATION_REPLY_BUTTON,
        REPORT_BUG,
        REPORT_BUG_DESCRIPTION,
        REPORT_FEEDBACK,
        REPORT_FEEDBACK_DESCRIPTION,
        REPORT_QUESTION,
        REPORT_QUESTION_DESCRIPTION,
        REPORT_SUCCESSFULLY_SENT,
        REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE,
        SUCCESS_DIALOG_HEADER,
        SURVEYS_STORE_RATING_THANKS_SUBTITLE,
        SURVEYS_STORE_RATING_THANKS_TITLE,
        VIDEO_RECORDING_FAB_BUBBLE_HINT
    }
}
