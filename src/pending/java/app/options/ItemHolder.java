/*
 * Mutable pair linking an app repository with one action callback.
 */
package app.options;

import app.actions.AppRepository;

public final class ItemHolder {
    public AppRepository callback;
    public ActionCallback item;
}
