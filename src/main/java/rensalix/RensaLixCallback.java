package rensalix;

/**
 * The host of a brand access list (RensaLixDialog): a row's click is handed to it, which flips the brand's access.
 */
public interface RensaLixCallback {
}
