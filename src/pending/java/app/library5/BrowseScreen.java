/*
 * Composable body called with a ViewSpec, a Composer and change flags. If Compose reports nothing
 * changed, it skips. Otherwise it packs the captured config, theme, density and five callbacks
 * into a ThemedBrowseContent, remembered as a composable lambda, and draws it with zero padding. A
 * spec with no layers goes through themeLayout; a spec with layers goes through
 * JarnThemeDecorView. libraryProvider and storage are read only on the layered path, so they must
 * be set before a spec with layers arrives.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.filecache.JarnThemeEntry;
import app.theme3.JarnThemeDecorKt;
import app.theme3.JarnThemeLayoutKt;
import app.theme3.ThemeInsets;
import app.theme3.ThemeSource;
import app.theme5.ThemeTintSerializers;
import app.theme5.ViewSpec;

import java.io.File;
import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Themed browse content for one view spec: the theme layout when the spec has
 * no layers, the decorated theme view otherwise.
 */
public final class BrowseScreen implements Function3 {
    public Function0 libraryProvider;
    public JarnThemeEntry storage;
    public LibraryPrimaryPins config;
    public ScreenView theme;
    public float density;
    public Function3 onBack;
    public Function3 onEdit;
    public Function3 onRemove;
    public Function3 onMore;
    public Function3 onRefresh;

    @Override
    public final Object invoke(Object specArg, Object composerArg, Object changedArg) {
        var libraryProvider = this.libraryProvider;
        var storage = this.storage;
        var config = this.config;
        var theme = this.theme;
        var density = this.density;
        var onBack = this.onBack;
        var onEdit = this.onEdit;
        var onRemove = this.onRemove;
        var onMore = this.onMore;
        var onRefresh = this.onRefresh;
        ViewSpec spec = (ViewSpec) specArg;
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        // The 6 mask (values 2 and 4) holds the spec's change state. When both bits are clear the
        // state is unknown, so the composer is asked: by equality, or by identity when the 8 bit
        // is set. The result is recorded as 4 for changed or 2 for unchanged.
        if ((dirty & 6) == 0) {
            dirty |= ((dirty & 8) == 0 ? composer.changed(spec) : composer.changedInstance(spec)) ? 4 : 2;
        }
        // The first argument is false only when the masked bits equal exactly 16+2, meaning the
        // spec is unchanged and the force bit 1 is clear. For example, dirty 18 skips, while 19 or
        // 20 executes.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(609908531, dirty, -1, "com.example.calvivio.library.LibraryThemedBrowse.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LibraryBrowse.kt:82)");
            }
            var content = new ThemedBrowseContent();
            content.spec = spec;
            content.config = config;
            content.theme = theme;
            content.density = density;
            content.onBack = onBack;
            content.onEdit = onEdit;
            content.onRemove = onRemove;
            content.onMore = onMore;
            content.onRefresh = onRefresh;
            // Orders the field writes above before the stores that hand content on, so code
            // reaching content also sees its fields set.
            VarHandle.storeStoreFence();
            ComposableLambda lambda;
            // rememberComposableLambda keeps one lambda instance under this key across
            // recompositions and points it at the new content object.
            lambda = ComposableLambdaKt.rememberComposableLambda(1626807977, true, content, composer, 54);
            boolean shelf = spec.layers.isEmpty();
            ThemeInsets padding = LibraryBrowseKt.zeroPadding;
            if (shelf) {
                // Each branch gets its own replace-group key, so Compose treats the two layouts as
                // different groups when a spec gains or loses layers.
                composer.startReplaceGroup(2073622093);
                ComposableLambda composableLambda = LambdaHolder.cachedLambda;
                ThemeTintSerializers companion = ViewSpec.Companion;
                // Only the spec's own change bits (dirty & 0xe) are merged into the fixed flag
                // value passed on.
                JarnThemeLayoutKt.themeLayout(spec, lambda, composableLambda, null, padding, null, composer, 0x61b8 | dirty & 0xe, 40);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2073758214);
                // The theme source is fetched from the provider each time this branch executes; it
                // is not cached here.
                ThemeSource themeSource = (ThemeSource) libraryProvider.invoke();
                File themeDir = storage.themeDir;
                ThemeTintSerializers companion = ViewSpec.Companion;
                JarnThemeDecorKt.JarnThemeDecorView(spec, themeSource, lambda, null, themeDir, padding, null, composer, 0x30188 | dirty & 0xe);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the composer keeps the group emitted last time.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
