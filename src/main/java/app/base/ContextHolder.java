/*
 * Holds a typed Android context for subclasses.
 */
package app.base;

import android.content.Context;

public abstract class ContextHolder<T extends Context> {
    public T context;

    public ContextHolder(T t) {
        this.context = t;
    }
}
