/*
 * Reads the installed app widget providers from AppWidgetManager and turns each into a
 * WidgetProviderInfo with label, preview, app name and description. It then groups them into one
 * WidgetCategory per package. buildWidgetSize separately converts a provider's size fields into
 * cell counts. discoverWidgets is loadWidgetCategories flattened, so both lists share one order.
 */
package app.launcher4;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import widget.model.WidgetCategory;
import widget.model.WidgetProviderInfo;
import widget.model.WidgetSize;

public final class WidgetProviderRepo {
    public final Context context;

    public WidgetProviderRepo(Context context) {
        context.getClass();
        this.context = context;
    }

    /**
     * Missing resources do not stop the build, because the preview and app lookups fall back step
     * by step. A null label from loadLabel, however, throws NullPointerException.
     */
    public static final WidgetProviderInfo buildWidgetInfo(WidgetProviderRepo widgetProviderRepo, AppWidgetProviderInfo providerInfo) {
        Context context = widgetProviderRepo.context;
        PackageManager pm = context.getPackageManager();
        ComponentName componentName = providerInfo.provider;
        String labelText = providerInfo.loadLabel(pm);
        pm.getClass();
        String appName = null;
        Drawable previewImage = null;
        try {
            int previewImageRes = providerInfo.previewImage;
            // A nonzero previewImage is loaded from the provider's package, and a null from
            // getDrawable is kept as is. With no preview resource, the provider icon at the
            // display density is used instead.
            if (previewImageRes != 0) {
                previewImage = pm.getDrawable(providerInfo.provider.getPackageName(), previewImageRes, null);
            } else {
                Resources res = context.getResources();
                previewImage = providerInfo.loadIcon(context, res.getDisplayMetrics().densityDpi);
            }
        } catch (Exception e) {
            // Any exception while loading the preview falls back to the app icon, or to null if
            // the package cannot be found.
            Log.e("WidgetProviderRepo", "Error loading widget preview", e);
            try {
                previewImage = pm.getApplicationIcon(providerInfo.provider.getPackageName());
            } catch (PackageManager.NameNotFoundException noIcon) {
                previewImage = null;
            }
        }
        Drawable drawable = previewImage;
        try {
            // The app name prefers the application label and falls back to the package name. The
            // description falls back to an empty string.
            ApplicationInfo appInfo = pm.getApplicationInfo(componentName.getPackageName(), 0);
            if (appInfo != null) {
                CharSequence applicationLabel = pm.getApplicationLabel(appInfo);
                if (applicationLabel != null) {
                    appName = applicationLabel.toString();
                }
            }
            if (appName == null) {
                String packageName = componentName.getPackageName();
                packageName.getClass();
                appName = packageName;
            }
            CharSequence loadDescription = providerInfo.loadDescription(context);
            String description = loadDescription != null ? loadDescription.toString() : "";
            labelText.getClass();
            String packageName2 = componentName.getPackageName();
            packageName2.getClass();
            return new WidgetProviderInfo(providerInfo, labelText, drawable, appName, packageName2, description);
        } catch (PackageManager.NameNotFoundException e2) {
            // When the package is not found, the package name fills both the app name and the
            // package field.
            String packageName3 = componentName.getPackageName();
            packageName3.getClass();
            appName = packageName3;
            CharSequence loadDescription2 = providerInfo.loadDescription(context);
            String description2 = loadDescription2 != null ? loadDescription2.toString() : "";
            labelText.getClass();
            return new WidgetProviderInfo(providerInfo, labelText, drawable, appName, appName, description2);
        }
    }

    /**
     * Converts the provider's dp sizes into grid cells of 70dp each.
     */
    public static final WidgetSize buildWidgetSize(AppWidgetProviderInfo info) {
        // Integer division truncates, and each minimum is at least one cell. For example, minWidth
        // 250 gives 3, and minHeight 40 gives 0, which is raised to 1.
        int cellMinWidth = info.minWidth / 70;
        int minWidth = Math.max(1, cellMinWidth);
        int cellMinHeight = info.minHeight / 70;
        int minHeight = Math.max(1, cellMinHeight);
        // A target cell count of zero falls back to the minimum.
        int targetWidth = Math.max(info.targetCellWidth, minWidth);
        int targetHeight = Math.max(info.targetCellHeight, minHeight);
        // Maximums are not raised to the minimum: maxResizeWidth 100 gives 1 even when minWidth
        // gives 3. A zero maximum falls back to the target.
        int maxWidth = info.maxResizeWidth > 0 ? info.maxResizeWidth / 70 : targetWidth;
        int maxHeight = info.maxResizeHeight > 0 ? info.maxResizeHeight / 70 : targetHeight;
        // Bit value 1 of widgetFeatures is WIDGET_FEATURE_RECONFIGURABLE.
        boolean reconfigurable = (info.widgetFeatures & 1) != 0;
        return new WidgetSize(minWidth, minHeight, targetWidth, targetHeight, maxWidth, maxHeight, reconfigurable);
    }

    /** The installed widget providers, one after another in the categories' order, as the canvas's picker lists them. */
    public final List<WidgetProviderInfo> discoverWidgets() {
        List<WidgetProviderInfo> widgets = new ArrayList<>();
        for (WidgetCategory category : loadWidgetCategories()) {
            widgets.addAll(category.getWidgets());
        }
        return widgets;
    }

    /**
     * The installed widget providers, one category per app in the order of the apps' names (ignoring case), each
     * app's widgets in the order of their labels, as the widget picker lists them.
     */
    public final List<WidgetCategory> loadWidgetCategories() {
        // LinkedHashMap keeps packages in first-seen order. That order shows only for equal app
        // names, since the later List.sort is stable.
        Map<String, List<WidgetProviderInfo>> byPackage = new LinkedHashMap<>();
        for (AppWidgetProviderInfo provider : AppWidgetManager.getInstance(context).getInstalledProviders()) {
            WidgetProviderInfo widget = buildWidgetInfo(this, provider);
            byPackage.computeIfAbsent(widget.getPackageName(), key -> new ArrayList<>()).add(widget);
        }
        List<WidgetCategory> categories = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (List<WidgetProviderInfo> widgets : byPackage.values()) {
            // buildWidgetInfo never yields a null label, so this case-insensitive comparison
            // cannot throw.
            widgets.sort((a, b) -> a.getLabel().compareToIgnoreCase(b.getLabel()));
            // Every group holds at least one widget, so get(0) cannot fail. The category takes its
            // name from the first widget after sorting.
            WidgetProviderInfo first = widgets.get(0);
            Drawable icon;
            try {
                // A package missing at this point leaves the category icon null.
                icon = pm.getApplicationIcon(first.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                icon = null;
            }
            categories.add(new WidgetCategory(first.getAppName(), first.getPackageName(), icon, widgets));
        }
        categories.sort((a, b) -> a.getAppName().compareToIgnoreCase(b.getAppName()));
        return categories;
    }
}
