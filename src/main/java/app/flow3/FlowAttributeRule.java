/*
 * Validates "setFlowAttribute" calls. A call passes only when the ApmEnabledValidator base test
 * passes and the FlowConfig attributes flag is on. When the base test passes but the flag is off,
 * it logs an error naming the API.
 */
package app.flow3;

import kotlin.Unit;

import app.apm.logging.ApmLogger;
import app.apm.settings.CachedNetworkSettings;
import app.handler.ApmEnabledValidator;

import flowsettings.FlowConfig;
import flowsettings.FlowConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class FlowAttributeRule extends ApmEnabledValidator {
    public FlowAttributeRule(CachedNetworkSettings overrides, FlowConfigSource configSource, ApmLogger apmLogger) {
        super("setFlowAttribute", overrides, configSource, apmLogger);
    }

    @Override
    public final boolean test(Object value) {
        // Any argument that is not a Unit throws ClassCastException.
        return checkItem((Unit) value);
    }

    public final boolean checkItem(Unit item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (super.test(item)) {
            // The base config field is cast to FlowConfig, so the config source must supply one.
            FlowConfig flowConfig = (FlowConfig) this.config;
            flowConfig.getClass();
            // The attributes' switch, FlowConfig.PROPERTIES[3].
            boolean enabled = flowConfig.getAttributesEnabled();
            if (!enabled) {
                ApmLogger apmLogger = this.logger;
                String apiName = this.apiName;
                Intrinsics.checkNotNullParameter(apmLogger, "<this>");
                Intrinsics.checkNotNullParameter(apiName, "apiName");
                // The %R placeholder is replaced by apiName, "setFlowAttribute" as passed to the
                // base constructor.
                apmLogger.logError("%R wasn't called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.".replace("%R", apiName));
            }
            if (enabled) {
                return true;
            }
        }
        // Reached either when the base test failed, with nothing logged here, or when the flag was
        // off.
        return false;
    }
}
