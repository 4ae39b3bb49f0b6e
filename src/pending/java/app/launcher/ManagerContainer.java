/*
 * Value holder for five manager groups, with equality, hashing and a readable string all built
 * over every one of them.
 */
package app.launcher;

/**
 * Groups the app's managers by area (ui, app, page, feature, system).
 */
public final class ManagerContainer {

	public UiManagers ui;
	public AppManagers app;
	public PageManagers page;
	public FeatureManagers feature;
	public SystemManagers system;

	@Override
	public final boolean equals(Object object) {
		// Every field must be non-null before comparing, since each is dereferenced for equals;
		// two containers are equal only when all five groups are.
		if (this == object) return true;
		if (!(object instanceof ManagerContainer)) return false;
		ManagerContainer managerContainer = (ManagerContainer) object;
		return ui.equals(managerContainer.ui) && app.equals(managerContainer.app) && page.equals(managerContainer.page) && feature.equals(managerContainer.feature) && system.equals(managerContainer.system);
	}

	@Override
	public final int hashCode() {
		// Folds the five hash codes with multiplier 31 in declaration order, so a change in any
		// field alters the result; like equals, it needs non-null fields.
		int result = ui.hashCode();
		result = ((result * 31) + app.hashCode());
		result = ((result * 31) + page.hashCode());
		result = ((result * 31) + feature.hashCode());
		result = ((result * 31) + system.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		UiManagers ui = this.ui;
		AppManagers app = this.app;
		PageManagers page = this.page;
		FeatureManagers feature = this.feature;
		SystemManagers system = this.system;
		return "ManagerContainer(ui=" + ui + ", app=" + app + ", page=" + page + ", feature=" + feature + ", system=" + system + ")";
	}
}
