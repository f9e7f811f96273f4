/*
 * Deletes one survey row by id inside a database transaction when run, holding the SurveyUtils
 * class lock throughout.
 */
package app.survey;

import database.DatabaseProvider;
import app.handler.SqlDatabase;

public final class DeleteSurveyTask implements Runnable {
    public final long surveyId;

    public DeleteSurveyTask(long surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public final void run() {
        long surveyId = this.surveyId;
        // Runs of this task are serialised with any other code synchronized on SurveyUtils.class.
        synchronized (SurveyUtils.class) {
            SqlDatabase sqlDatabase = DatabaseProvider.getInstance().getDatabase();
            String[] args = {String.valueOf(surveyId)};
            sqlDatabase.beginTransaction();
            try {
                sqlDatabase.delete("surveys_table", args, "survey_id=? ");
                sqlDatabase.setTransactionSuccessful();
            } finally {
                // Runs in finally, so the transaction ends even when delete throws; success is
                // marked only if delete returns.
                sqlDatabase.endTransaction();
                synchronized (sqlDatabase) {
                }
            }
        }
    }
}
