package app.linktree;

/**
 * How a Linktree account's avatar is drawn in the account picker: its picture ({@link UrlAvatar}) or, without one,
 * a coloured initial ({@link ColorAvatar}).
 */
public abstract class AccountAvatar {
}
