package network;

/**
 * A piece of the APM that registers its observers once its feature is on (the lifecycle initializer).
 */
public interface Initializer {
}
