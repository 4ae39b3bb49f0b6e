/*
 * Wraps a DockApp as a keyed, titled list item, with equality and hash delegated to the wrapped
 * app and key and title taken from its package name and label.
 */
package app.library5;

import dock.DockApp;

public final class AppListItem implements KeyedTitle {

    /**
     * Must be set before equals, hashCode, getKey or getTitle, since each dereferences it.
     */
    public DockApp app;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppListItem)) return false;
        AppListItem that = (AppListItem) o;
        return this.app.equals(that.app);
    }

    @Override
    public int hashCode() {
        return app.hashCode();
    }

    @Override
    public String toString() {
        return "App(app=" + app + ")";
    }

    @Override
    public String getKey() {
        // The key is the package name after an "app:" prefix, so package "p" gives "app:p".
        StringBuilder sb = new StringBuilder("app:");
        String pkg = app.packageName;
        sb.append(pkg);
        return sb.toString();
    }

    @Override
    public String getTitle() {
        return app.label;
    }
}
