package app.telemetry;

import io.grpc.c_2;
import io.sentry.z2_2;

import java.util.logging.Logger;

public abstract class ErrorReporting {

    public static final z2_2 reporter;

    static {
        // reads the gRPC logger so that class is initialised before the reporter
        Logger logger = c_2.c;
        reporter = new z2_2((Object) null);
    }

}
