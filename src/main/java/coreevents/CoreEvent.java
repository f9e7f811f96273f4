package coreevents;

/**
 * An event of the SDK's core, posted on the core event bus (`eventbus.CoreEventBus`).
 */
public abstract class CoreEvent {
}
