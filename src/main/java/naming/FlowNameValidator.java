package naming;

import app.apm.logging.ApmLogger;

import validation.Validator;

/**
 * An app flow's name check: a name that is null or blank once trimmed is refused, and the refusal logged.
 */
public final class FlowNameValidator implements Validator {
    public final ApmLogger logger;

    public FlowNameValidator(ApmLogger logger) {
        this.logger = logger;
    }

    @Override
    public boolean test(Object value) {
        boolean valid = value != null && kotlin.text.StringsKt.trim((String) value).length() > 0;
        if (!valid) {
            logger.logError("flow wasn't created. flow name can't be empty or null.");
        }
        return valid;
    }
}
