/*
 * Draws six toggles and one animated block of the display section in fixed order. Each toggle
 * reads its current value from the PrefsState held by settingsState and gets a remembered
 * SettingsWriter of its own kind, bound to settings, as the change callback. The platform image
 * options sit inside AnimatedVisibility driven by the same flag as toggle five, and the last
 * toggle's description is a remembered AnnotatedString that styles the "@android" match using
 * alpha.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;

import java.lang.invoke.VarHandle;

import androidx.compose.animation.AnimatedVisibilityKt;
import app.core.GameSelectedCallback;
import esde.ui.components.SettingsComponentsKt;
import jr.brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import util.StringUtils;

// Content of the display section in the ROM search settings.
public final class PriteNexSettingsContent2 implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final app.core2.SettingsStore settings = this.settings;
        final androidx.compose.runtime.State settingsState = this.settingsState;
        final androidx.activity.compose.ManagedActivityResultLauncher focusRequesterMap = this.focusRequesterMap;
        final androidx.compose.runtime.MutableState focusRequester = this.focusRequester;
        final long alpha = this.alpha;

        final Composer composer = (Composer) composerArg;
        final int changedFlags = (Integer) changedArg;
        // Here the mask is 3: a changedFlags of 2 gives 2 and allows a skip, while 0, 1 or 3 count
        // as changed.
        final boolean parametersChanged = (changedFlags & 3) != 2;
        final int forceBit = changedFlags & 1;
        // When shouldExecute is false, the else branch calls skipToGroupEnd and none of the
        // toggles below run.
        if (composer.shouldExecute(parametersChanged, forceBit)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1286032182, changedFlags, -1,
                        "jr.brian.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:232)");
            }

            // 1. Black Background
            final String blackBgTitle = StringResources_androidKt.stringResource(R.string.rom_search_settings_black_bg_title, composer, 0);
            final String blackBgDescription = StringResources_androidKt.stringResource(R.string.rom_search_settings_black_bg_description, composer, 0);
            // Read straight from the current PrefsState, so each recomposition shows the stored
            // value; the cast fails if settingsState holds any other type.
            final boolean blackBackground = ((app.prefs.PrefsState)settingsState.getValue()).priteNexBlackBackground;
            // changedInstance compares by identity, so only a different SettingsStore object
            // replaces the writer; an empty slot on first composition also builds one.
            final boolean changedSettings1 = composer.changedInstance(settings);
            // rememberedValue reads slots in call order, so these remember steps must run in the
            // same order on every composition; a conditional one inserted between them would shift
            // every later slot.
            Object cb1 = composer.rememberedValue();
            if (changedSettings1 || cb1 == Composer.Companion.getEmpty()) {
                SettingsWriter closure1 = new SettingsWriter(2);
                closure1.store = settings;
                // Orders the store assignment before the writer is saved in the slot table.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(closure1);
                cb1 = closure1;
            }
            // Writer kind 2 is the callback for this toggle; kinds 3, 4, 5, 6 and 7 serve the
            // toggles after it, in order.
            SettingsComponentsKt.toggleSettingWithIcon(blackBgTitle, blackBgDescription, blackBackground, (Function1)cb1, false, null, null, composer, 0, 0x70);

            // 2. Wallpaper
            final String wallpaperTitle = StringResources_androidKt.stringResource(R.string.rom_search_settings_wallpaper_title, composer, 0);
            final String wallpaperDescription = StringResources_androidKt.stringResource(R.string.rom_search_settings_wallpaper_description, composer, 0);
            final boolean useWallpaper = ((app.prefs.PrefsState)settingsState.getValue()).priteNexUseWallpaper;
            final boolean changedSettings2 = composer.changedInstance(settings);
            Object cb2 = composer.rememberedValue();
            if (changedSettings2 || cb2 == Composer.Companion.getEmpty()) {
                SettingsWriter closure2 = new SettingsWriter(3);
                closure2.store = settings;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(closure2);
                cb2 = closure2;
            }
            SettingsComponentsKt.toggleSettingWithIcon(wallpaperTitle, wallpaperDescription, useWallpaper, (Function1)cb2, false, null, null, composer, 0, 0x70);

            // 3. Hide no image
            final String hideNoImageTitle = StringResources_androidKt.stringResource(R.string.rom_search_settings_hide_no_image_title, composer, 0);
            final String hideNoImageDescription = StringResources_androidKt.stringResource(R.string.rom_search_settings_hide_no_image_description, composer, 0);
            final boolean hideNoImage = ((app.prefs.PrefsState)settingsState.getValue()).priteNexHideNoImage;
            final boolean changedSettings3 = composer.changedInstance(settings);
            Object cb3 = composer.rememberedValue();
            if (changedSettings3 || cb3 == Composer.Companion.getEmpty()) {
                SettingsWriter closure3 = new SettingsWriter(4);
                closure3.store = settings;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(closure3);
                cb3 = closure3;
            }
            SettingsComponentsKt.toggleSettingWithIcon(hideNoImageTitle, hideNoImageDescription, hideNoImage, (Function1)cb3, false, null, null, composer, 0, 0x70);

            // 4. Hide no metadata
            final String hideNoMetadataTitle = StringResources_androidKt.stringResource(R.string.rom_search_settings_hide_no_metadata_title, composer, 0);
            final String hideNoMetadataDescription = StringResources_androidKt.stringResource(R.string.rom_search_settings_hide_no_metadata_description, composer, 0);
            final boolean hideNoMetadata = ((app.prefs.PrefsState)settingsState.getValue()).priteNexHideNoMetadata;
            final boolean changedSettings4 = composer.changedInstance(settings);
            Object cb4 = composer.rememberedValue();
            if (changedSettings4 || cb4 == Composer.Companion.getEmpty()) {
                SettingsWriter closure4 = new SettingsWriter(5);
                closure4.store = settings;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(closure4);
                cb4 = closure4;
            }
            SettingsComponentsKt.toggleSettingWithIcon(hideNoMetadataTitle, hideNoMetadataDescription, hideNoMetadata, (Function1)cb4, false, null, null, composer, 0, 0x70);

            // 5. Platform images master
            final String platformImagesTitle = StringResources_androidKt.stringResource(R.string.rom_search_settings_platform_images_title, composer, 0);
            final String platformImagesDescription = StringResources_androidKt.stringResource(R.string.rom_search_settings_platform_images_description, composer, 0);
            final boolean platformImages = ((app.prefs.PrefsState)settingsState.getValue()).priteNexPlatformImagesEnabled;
            final boolean changedSettings5 = composer.changedInstance(settings);
            Object cb5 = composer.rememberedValue();
            if (changedSettings5 || cb5 == Composer.Companion.getEmpty()) {
                SettingsWriter closure5 = new SettingsWriter(6);
                closure5.store = settings;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(closure5);
                cb5 = closure5;
            }
            SettingsComponentsKt.toggleSettingWithIcon(platformImagesTitle, platformImagesDescription, platformImages, (Function1)cb5, false, null, null, composer, 0, 0x70);

            // 6. Platform image options, shown while platform images are enabled
            final boolean platformImagesVisible = ((app.prefs.PrefsState)settingsState.getValue()).priteNexPlatformImagesEnabled;
            // GameSelectedCallback kind 2 receives the launcher, focus state, settings state and
            // store; a new one is made every run and the keyed lambda below carries it.
            GameSelectedCallback videosContent = new GameSelectedCallback(2);
            videosContent.focusRequesterMap = focusRequesterMap;
            videosContent.focusRequester = focusRequester;
            videosContent.settingsState = settingsState;
            videosContent.settings = settings;
            VarHandle.storeStoreFence();
            ComposableLambda composerOps = ComposableLambdaKt.rememberComposableLambda(-872696414, true, videosContent, composer, 54);
            // Only the visibility flag and content are supplied; the other slots stay null and the
            // trailing integers are passed as given.
            AnimatedVisibilityKt.AnimatedVisibility(platformImagesVisible, null, null, null, null, (kotlin.jvm.functions.Function3) composerOps, composer, 0x180000, 0x1e);

            // 7. Show Android apps, with "@android" highlighted in the description
            String allowText = StringResources_androidKt.stringResource(R.string.rom_search_settings_show_android_apps_description, composer, 0);
            // composer.changed compares by equality, so the AnnotatedString is rebuilt only when
            // the resolved text differs or on first composition.
            final boolean changedAllowText = composer.changed(allowText);
            Object cachedAnnotated = composer.rememberedValue();
            if (changedAllowText || cachedAnnotated == Composer.Companion.getEmpty()) {
                // A negative result means no match, and the text is then kept without any style.
                int idx = StringUtils.indexOf(allowText, "@android", 0, true, 2);
                AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
                builder.append(allowText);
                if (idx >= 0) {
                    // The span runs from idx to idx + 8, the length of "@android"; for "Use
                    // @android tag" idx is 4 and the span covers 4 to 12. alpha goes into the
                    // first SpanStyle argument, its color.
                    builder.addStyle(new SpanStyle(alpha, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65534, null), idx, idx + 8);
                }
                AnnotatedString allowAnn = builder.toAnnotatedString();
                cachedAnnotated = allowAnn;
                composer.updateRememberedValue(cachedAnnotated);
            }

            final String showAndroidAppsTitle = StringResources_androidKt.stringResource(R.string.rom_search_settings_show_android_apps_title, composer, 0);
            final boolean showAndroidApps = ((app.prefs.PrefsState)settingsState.getValue()).priteNexShowAllAndroidApps;
            final boolean changedSettings7 = composer.changedInstance(settings);
            Object cb7 = composer.rememberedValue();
            if (changedSettings7 || cb7 == Composer.Companion.getEmpty()) {
                SettingsWriter closure7 = new SettingsWriter(7);
                closure7.store = settings;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(closure7);
                cb7 = closure7;
            }
            // Unlike the other five, this toggle goes through toggleSetting with the
            // AnnotatedString as its description.
            SettingsComponentsKt.toggleSetting(showAndroidAppsTitle, (AnnotatedString)cachedAnnotated, showAndroidApps, (Function1)cb7, false, composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped path: no strings, remembered values or toggles are touched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public app.core2.SettingsStore settings;
    public androidx.compose.runtime.State settingsState;
    public androidx.activity.compose.ManagedActivityResultLauncher focusRequesterMap;
    public androidx.compose.runtime.MutableState focusRequester;
    public long alpha;
}
