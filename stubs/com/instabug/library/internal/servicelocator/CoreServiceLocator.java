/*
 * Stand-in for the bug-report SDK's CoreServiceLocator lambdas (R8 named them CoreServiceLocator$a to $x, and
 * they are in no file): the builders of ServiceLocator's lazy services. Those that a file in the build reads build
 * their service's stand-in; the others build services in no file and no file in the build reads them: asked for,
 * they say so.
 */
package com.instabug.library.internal.servicelocator;

import kotlin.jvm.functions.Function0;

/**
 * Builders of ServiceLocator's lazy services, each kept as a static singleton field: the builders
 * that extend Function0 directly return a new instance of their service on every invoke, caching
 * nothing themselves, while every subclass of this base class returns no object and throws
 * UnsupportedOperationException whose message names its lazy (for example
 * "ServiceLocator.coreLazy: its service is not in the build"), so a caller that asks for one of
 * those services fails at the moment it invokes the builder.
 */
abstract class CoreServiceLocatorWaiting implements Function0<Object> {
    private final String lazy;

    CoreServiceLocatorWaiting(String lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("ServiceLocator." + lazy + ": its service is not in the build");
    }
}

/** Builds the tracking service. */
final class CoreServiceLocator$s implements Function0<Object> {
    static final CoreServiceLocator$s a_3 = new CoreServiceLocator$s();

    @Override
    public Object invoke() {
        return new com.instabug.library.tracking.TrackingService();
    }
}

/** Builds the user steps capture. */
final class CoreServiceLocator$r implements Function0<Object> {
    static final CoreServiceLocator$r a_3 = new CoreServiceLocator$r();

    @Override
    public Object invoke() {
        return new com.instabug.library.visualusersteps.UserStepsCapture();
    }
}

/** Builds the visual user steps manager. */
final class CoreServiceLocator$n implements Function0<Object> {
    static final CoreServiceLocator$n a_3 = new CoreServiceLocator$n();

    @Override
    public Object invoke() {
        return new com.instabug.library.visualusersteps.VisualUserStepsManager();
    }
}

/** Builds the core service. */
final class CoreServiceLocator$o implements Function0<Object> {
    static final CoreServiceLocator$o a_3 = new CoreServiceLocator$o();

    @Override
    public Object invoke() {
        return new com.instabug.library.InstabugCore();
    }
}

/** Builds the diagnostics. */
final class CoreServiceLocator$e implements Function0<Object> {
    static final CoreServiceLocator$e a_3 = new CoreServiceLocator$e();

    @Override
    public Object invoke() {
        return new diagnostics.Diagnostics();
    }
}

final class CoreServiceLocator$u extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$u a = new CoreServiceLocator$u();

    private CoreServiceLocator$u() {
        super("coreLazy");
    }
}

final class CoreServiceLocator$b extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$b a_3 = new CoreServiceLocator$b();

    private CoreServiceLocator$b() {
        super("an unnamed lazy");
    }
}

final class CoreServiceLocator$i extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$i a = new CoreServiceLocator$i();

    private CoreServiceLocator$i() {
        super("providerLazy");
    }
}

final class CoreServiceLocator$a extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$a a = new CoreServiceLocator$a();

    private CoreServiceLocator$a() {
        super("managerLazy");
    }
}

final class CoreServiceLocator$v extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$v a_3 = new CoreServiceLocator$v();

    private CoreServiceLocator$v() {
        super("handlerLazy");
    }
}

final class CoreServiceLocator$p extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$p a_3 = new CoreServiceLocator$p();

    private CoreServiceLocator$p() {
        super("controllerLazy");
    }
}

final class CoreServiceLocator$x extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$x a = new CoreServiceLocator$x();

    private CoreServiceLocator$x() {
        super("an unnamed lazy");
    }
}

final class CoreServiceLocator$d extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$d a = new CoreServiceLocator$d();

    private CoreServiceLocator$d() {
        super("an unnamed lazy");
    }
}

final class CoreServiceLocator$m extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$m a_3 = new CoreServiceLocator$m();

    private CoreServiceLocator$m() {
        super("repositoryLazy");
    }
}

final class CoreServiceLocator$g extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$g a_3 = new CoreServiceLocator$g();

    private CoreServiceLocator$g() {
        super("registryLazy");
    }
}

final class CoreServiceLocator$c extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$c a_3 = new CoreServiceLocator$c();

    private CoreServiceLocator$c() {
        super("monitorLazy");
    }
}

final class CoreServiceLocator$l extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$l a_3 = new CoreServiceLocator$l();

    private CoreServiceLocator$l() {
        super("serviceLazy");
    }
}

final class CoreServiceLocator$f extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$f a_3 = new CoreServiceLocator$f();

    private CoreServiceLocator$f() {
        super("factoryLazy");
    }
}

final class CoreServiceLocator$w extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$w a_3 = new CoreServiceLocator$w();

    private CoreServiceLocator$w() {
        super("storeLazy");
    }
}

final class CoreServiceLocator$k extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$k a_3 = new CoreServiceLocator$k();

    private CoreServiceLocator$k() {
        super("resolverLazy");
    }
}

final class CoreServiceLocator$t extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$t a = new CoreServiceLocator$t();

    private CoreServiceLocator$t() {
        super("helperLazy");
    }
}

final class CoreServiceLocator$h extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$h a = new CoreServiceLocator$h();

    private CoreServiceLocator$h() {
        super("dependencyLazy");
    }
}

final class CoreServiceLocator$q extends CoreServiceLocatorWaiting {
    static final CoreServiceLocator$q a_3 = new CoreServiceLocator$q();

    private CoreServiceLocator$q() {
        super("an unnamed lazy");
    }
}
