package norlavo;

/**
 * The session replay steps' callback that IxreDexContract joins with its source and handler; nothing calls a
 * member of it yet.
 */
public interface IxreDexCallback {
}
