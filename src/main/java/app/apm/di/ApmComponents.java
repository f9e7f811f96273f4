/*
 * Groups a database provider, a logger and a config provider built in the constructor into one
 * holder of public final fields; the config provider is exposed through the field typed as a
 * cursor mapper.
 */
package app.apm.di;

import app.apm.logging.ApmLogger;
import app.database.CursorMapper;
import database.DatabaseProvider;
import app.diagnostics.ConfigProvider;

public final class ApmComponents {
    public final DatabaseProvider store;
    public final ApmLogger logger;
    public final CursorMapper executor;

    public ApmComponents(DatabaseProvider databaseProvider, ApmLogger apmLogger) {
        ConfigProvider configProvider = new ConfigProvider(21);
        this.store = databaseProvider;
        this.logger = apmLogger;
        this.executor = configProvider;
    }
}
