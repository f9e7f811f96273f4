package app.injection;

public interface MembersInjector {
    /**
     * Fills in the dependencies of the given instance.
     */
    void inject(Object instance);
}
