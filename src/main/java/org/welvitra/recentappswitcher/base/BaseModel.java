/*
 * Abstract base for models, requiring each subclass to implement clear.
 */
package org.welvitra.recentappswitcher.base;

public abstract class BaseModel {
    public abstract void clear();
}
