/*
 * Abstract base type that adds no members of its own to CommonKt.
 */
package app.base;

import app.library.CommonKt;

public abstract class BaseModel extends CommonKt {
}
