/*
 * Bundles five manager groups into one value with field-by-field equals, hashCode and toString.
 * Its fields are public and mutable.
 */
package app.launcher4;

public final class ManagerContainer {
    public PrefStores ui;
    public AppManagers app;
    public PageManagers page;
    public FeatureManagers feature;
    public SystemManagers system;

    public ManagerContainer(PrefStores ui, AppManagers app, PageManagers page, FeatureManagers feature, SystemManagers system) {
        this.ui = ui;
        this.app = app;
        this.page = page;
        this.feature = feature;
        this.system = system;
    }
    /**
     * Identity returns true at once. Otherwise all five fields must be equal, and a null field in
     * this object throws NullPointerException.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ManagerContainer) {
                final ManagerContainer managerContainer = (ManagerContainer)o;
                if (this.ui.equals(managerContainer.ui) && this.app.equals(managerContainer.app) && this.page.equals(managerContainer.page) && this.feature.equals(managerContainer.feature) && this.system.equals(managerContainer.system)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    /**
     * Folds the five field hashes with multiplier 31 in declaration order. Reassigning a field
     * changes the hash, so an instance used as a hash set element or map key must not be mutated.
     */
    @Override
    public final int hashCode() {
        return ( ( ( ( this.ui.hashCode() * 31 ) + this.app.hashCode() ) * 31 + this.page.hashCode() ) * 31 + this.feature.hashCode() ) * 31 + this.system.hashCode();
    }
    @Override
    public final String toString() {
        final PrefStores ui = this.ui;
        final AppManagers app = this.app;
        final PageManagers page = this.page;
        final FeatureManagers feature = this.feature;
        return "ManagerContainer(ui=" + ui + ", app=" + app + ", page=" + page + ", feature=" + feature + ", system=" + this.system + ")";
    }
}
