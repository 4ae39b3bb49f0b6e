/*
 * Draws the body of the display section: three icon toggles for black background, wallpaper and
 * platform images, an animated block shown while platform images are on, and a text toggle for
 * showing all Android apps whose description highlights "@android" where it occurs. Each toggle
 * reads its flag from the PrefsState in stateHolder and gets a remembered SettingsLambda bound to
 * settingsState, each with its own variant. The whole body is skipped when the composer allows it.
 */
package app.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import java.lang.invoke.VarHandle;

import brian.home.R;

import app.launcher.SettingsLoader;
import app.prefs.PrefsState;
import app.ui.common.ComposableContentLambda;
import esde.ui.components.SettingsComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import kotlin.text.StringsKt;

public final class PriteNexSettingsContent implements Function2 {
    /**
     * The five fields are assigned by the caller before the object is wrapped as a composable
     * lambda; invoke copies them into locals once per run.
     */
    public SettingsLoader settingsState;
    public State stateHolder;
    public ManagedActivityResultLauncher navigationHandler;
    public MutableState scrollState;
    public long colorValue;

    @Override
    public final Object invoke(Object o, Object o1) {
        SettingsLoader settingsState = this.settingsState;
        State stateHolder = this.stateHolder;
        ManagedActivityResultLauncher navigationHandler = this.navigationHandler;
        MutableState scrollState = this.scrollState;
        long colorValue = this.colorValue;
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // The body runs unless the composer can skip, e.g. intValue 2 gives (2 & 3) == 2, which
        // allows skipping when nothing changed.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1286032182, intValue, -1,
                        "com.example.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:233)");
            }
            String blackBgTitle = StringResources_androidKt.stringResource(R.string.rom_search_settings_black_bg_title,
                    composer, 0);
            String blackBgDescription = StringResources_androidKt.stringResource(
                    R.string.rom_search_settings_black_bg_description, composer, 0);
            // Reading stateHolder's value during composition subscribes the body, so a change to
            // PrefsState redraws the toggles with new flags.
            boolean blackBackground = ((PrefsState) stateHolder.getValue()).priteNexBlackBackground;
            // Each toggle callback is remembered separately and rebuilt only when settingsState is
            // a different instance or its slot is empty; the four callbacks differ only in the
            // variant, 2 to 5, passed to SettingsLambda.
            boolean changedInstance = composer.changedInstance(settingsState);
            Object o2 = composer.rememberedValue();
            if (changedInstance || o2 == Composer.Companion.getEmpty()) {
                SettingsLambda action = new SettingsLambda(2);
                o2 = action;
                action.settings = settingsState;
                // The fence makes the settings field visible before the callback is cached and
                // handed out.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o2);
            }
            SettingsComponents.iconToggleSetting(blackBgTitle, blackBgDescription, blackBackground, (Function1) o2,
                    false, null, null, null, composer, 0, 240);
            String wallpaperTitle = StringResources_androidKt.stringResource(R.string.rom_search_settings_wallpaper_title,
                    composer, 0);
            String wallpaperDescription = StringResources_androidKt.stringResource(
                    R.string.rom_search_settings_wallpaper_description, composer, 0);
            boolean useWallpaper = ((PrefsState) stateHolder.getValue()).priteNexUseWallpaper;
            boolean changedInstance1 = composer.changedInstance(settingsState);
            Object o3 = composer.rememberedValue();
            if (changedInstance1 || o3 == Composer.Companion.getEmpty()) {
                SettingsLambda action = new SettingsLambda(3);
                o3 = action;
                action.settings = settingsState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o3);
            }
            SettingsComponents.iconToggleSetting(wallpaperTitle, wallpaperDescription, useWallpaper, (Function1) o3,
                    false, null, null, null, composer, 0, 240);
            String platformImagesTitle = StringResources_androidKt.stringResource(
                    R.string.rom_search_settings_platform_images_title, composer, 0);
            String platformImagesDescription = StringResources_androidKt.stringResource(
                    R.string.rom_search_settings_platform_images_description, composer, 0);
            boolean platformImagesEnabled = ((PrefsState) stateHolder.getValue()).priteNexPlatformImagesEnabled;
            boolean changedInstance2 = composer.changedInstance(settingsState);
            Object o4 = composer.rememberedValue();
            if (changedInstance2 || o4 == Composer.Companion.getEmpty()) {
                SettingsLambda action = new SettingsLambda(4);
                o4 = action;
                action.settings = settingsState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o4);
            }
            SettingsComponents.iconToggleSetting(platformImagesTitle, platformImagesDescription, platformImagesEnabled,
                    (Function1) o4, false, null, null, null, composer, 0, 240);
            // The same priteNexPlatformImagesEnabled flag drives visibility, so the extra block
            // animates in when the platform images toggle turns on and out when it turns off.
            boolean platformImagesVisible = ((PrefsState) stateHolder.getValue()).priteNexPlatformImagesEnabled;
            // This content object is built fresh each run and passed under key -872696414, so the
            // animated block gets the current launcher, scroll state, PrefsState holder and
            // loader.
            ComposableContentLambda platformImagesContent = new ComposableContentLambda(17);
            platformImagesContent.navigationHandler = navigationHandler;
            platformImagesContent.scrollState = scrollState;
            platformImagesContent.stateHolder = stateHolder;
            platformImagesContent.settingsState = settingsState;
            VarHandle.storeStoreFence();
            // ColumnScopeInstance is passed as the receiver, so this AnimatedVisibility is the
            // column variant and the block lays out within the surrounding column.
            AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, platformImagesVisible, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-872696414, true, platformImagesContent, composer, 54), composer, 1572864, 30);
            String androidAppsDescription = StringResources_androidKt.stringResource(
                    R.string.rom_search_settings_show_android_apps_description, composer, 0);
            // The styled description is cached and rebuilt only when the resolved text changes;
            // the cache key is the text alone.
            boolean changed = composer.changed(androidAppsDescription);
            Object o5 = composer.rememberedValue();
            if (changed || o5 == Composer.Companion.getEmpty()) {
                // Highlights the "@android" token of the description
                int index = StringsKt.indexOf$default(androidAppsDescription, "@android", 0, true, 2, null);
                AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                builder.append(androidAppsDescription);
                // With no match indexOf returns -1 and the text is kept without styling.
                if (index >= 0) {
                    // Only the colour is set; every other SpanStyle parameter keeps its default.
                    builder.addStyle(new SpanStyle(colorValue, 0L, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, null, null, 65534, null), index, index + "@android".length());
                }
                o5 = builder.toAnnotatedString();
                composer.updateRememberedValue(o5);
            }
            AnnotatedString description = (AnnotatedString) o5;
            String androidAppsTitle = StringResources_androidKt.stringResource(
                    R.string.rom_search_settings_show_android_apps_title, composer, 0);
            boolean showAllAndroidApps = ((PrefsState) stateHolder.getValue()).priteNexShowAllAndroidApps;
            boolean changedInstance3 = composer.changedInstance(settingsState);
            Object o6 = composer.rememberedValue();
            if (changedInstance3 || o6 == Composer.Companion.getEmpty()) {
                SettingsLambda action = new SettingsLambda(5);
                o6 = action;
                action.settings = settingsState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(o6);
            }
            // Unlike the icon toggles, this row takes the styled AnnotatedString as its
            // description.
            SettingsComponents.toggleSetting(androidAppsTitle, description, showAllAndroidApps, (Function1) o6, false,
                    composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previous output of the whole group, including all four toggles
            // and the animated block.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
