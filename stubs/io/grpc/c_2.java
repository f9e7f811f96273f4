/*
 * Stand-in for io.grpc.c_2, R8's merged name of a gRPC class (no library has it): of it only its logger `c`,
 * which app/telemetry/ErrorReporting reads so that the class is set up before its reporter.
 */
package io.grpc;

import java.util.logging.Logger;

public final class c_2 {
    public static final Logger c = Logger.getLogger("io.grpc");

    private c_2() {
    }
}
