/*
 * Abstract attachment base that adds no members beyond ModelBase.
 */
package app.diagnostics;

public abstract class BaseAttachment extends ModelBase {}
