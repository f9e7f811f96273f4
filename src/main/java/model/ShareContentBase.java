/*
 * Abstract subtype of ModelBase that adds no members of its own.
 */
package model;

import app.diagnostics.ModelBase;

public abstract class ShareContentBase extends ModelBase {
}
