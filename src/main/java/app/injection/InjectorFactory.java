package app.injection;

public interface InjectorFactory {
    /**
     * Creates the injector that fills in the dependencies of the given instance.
     */
    MembersInjector createInjector(Object instance);
}
