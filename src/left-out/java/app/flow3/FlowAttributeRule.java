package app.flow3;

import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.text.s_2;

import app.apm.logging.ApmLogger;
import app.handler.DatabaseHelper;

import flowconfig.FlowConfig;
import flowconfig.FlowConfigSource;

import settings.CachedNetworkSettings;

public final class FlowAttributeRule extends DatabaseHelper {
    public FlowAttributeRule(CachedNetworkSettings overrides, FlowConfigSource configSource, ApmLogger apmLogger) {
        super("setFlowAttribute", overrides, configSource, apmLogger);
    }

    @Override
    public final boolean check(Object value) {
        return checkItem((Unit) value);
    }

    /**
     * Passes only when the parent check passes and the feature flag is on. Otherwise it returns
     * false.
     */
    @Override
    public final boolean checkItem(Unit item) {
        io.sentry.util.a.p(item, "item");
        if (super.checkItem(item)) {
            FlowConfig flowConfig = (FlowConfig) ((FlowConfigSource) this.config);
            flowConfig.getClass();
            // The index must match the position of the enabled delegate in FlowConfig.properties.
            KProperty property = FlowConfig.properties[3];
            boolean enabled = ((Boolean) flowConfig.enabledDelegate.getValue(flowConfig, property)).booleanValue();
            if (!enabled) {
                ApmLogger apmLogger = (ApmLogger) this.logger;
                String apiName = (String) this.apiName;
                io.sentry.util.a.p(apmLogger, "<this>");
                io.sentry.util.a.p(apiName, "apiName");
                // The error names the api that was skipped because the feature is disabled.
                apmLogger.logError(s_2.A0("%R wasn't called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.", "%R", apiName));
            }
            if (enabled) {
                return true;
            }
        }
        return false;
    }
}
