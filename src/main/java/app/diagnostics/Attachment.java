package app.diagnostics;

/**
 * An attachment of a report, as ImageAttachment is one.
 */
public abstract class Attachment extends BaseAttachment {
}
