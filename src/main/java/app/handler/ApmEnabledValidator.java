package app.handler;

import app.apm.logging.ApmLogger;
import app.apm.settings.CachedNetworkSettings;

import flowsettings.FlowConfig;
import flowsettings.FlowConfigSource;

import validation.Validator;

/**
 * An app flow API's availability check: it passes only while the APM and its app flows are on; otherwise a
 * warning names the API (in place of %R) that was not called.
 */
public class ApmEnabledValidator implements Validator {
    public final String apiName;
    public final CachedNetworkSettings settings;
    public final FlowConfigSource config;
    public final ApmLogger logger;

    public ApmEnabledValidator(String apiName, CachedNetworkSettings settings, FlowConfigSource config, ApmLogger logger) {
        this.apiName = apiName;
        this.settings = settings;
        this.config = config;
        this.logger = logger;
    }

    @Override
    public boolean test(Object value) {
        if (!settings.isApmEnabled()) {
            logger.logWarning("%R wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm".replace("%R", apiName));
            return false;
        }
        if (((FlowConfig) config).isEnabled()) {
            return true;
        }
        logger.logWarning("%R wasn't called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.".replace("%R", apiName));
        return false;
    }
}
