package dock;

import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * An installed app as the dock and the app lists show it: its package, label and icon, with the
 * path and version of an icon override when there is one.
 */
public final class DockApp {
    public final String packageName;
    public final String label;
    public final Drawable icon;
    public final String iconPath;
    public final long iconVersion;

    public DockApp(String packageName, String label, Drawable icon, String iconPath, long iconVersion) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.iconPath = iconPath;
        this.iconVersion = iconVersion;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getLabel() {
        return label;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final String getIconPath() {
        return iconPath;
    }

    public final long getIconVersion() {
        return iconVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DockApp)) return false;
        DockApp that = (DockApp) other;
        return packageName.equals(that.packageName) && label.equals(that.label) && Objects.equals(icon, that.icon)
                && Objects.equals(iconPath, that.iconPath) && iconVersion == that.iconVersion;
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, label, icon, iconPath, iconVersion);
    }

    @Override
    public String toString() {
        return "DockApp(packageName=" + packageName + ", label=" + label + ", icon=" + icon + ", iconPath=" + iconPath
                + ", iconVersion=" + iconVersion + ")";
    }
}
