/*
 * Composable body that takes a section key String, a Composer and changed flags, and renders the
 * themed browse view for that key. It looks the key up in sections, falls back to defaultSection,
 * and asks that entry for the ViewSpec of the navigator's category. If no ViewSpec exists, nothing
 * is emitted. Otherwise it builds a LibraryThemedBrowseContent from the stored callbacks and
 * composes it under LocalStripStyle, set from whether the theme has pins for that category.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.filecache.JarnThemeEntry;
import app.library.CommonKt;
import app.theme5.ViewSpec;

import java.lang.invoke.VarHandle;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LibraryBrowseContentLambda implements Function3 {
    public Map sections;
    public JarnThemeEntry defaultSection;
    public ScreenView navigator;
    public Function2 onBack;
    public Function0 modifier;
    /**
     * Passed on as the content's spacing.
     */
    public float padding;
    public Function3 headerContent;
    public Function3 footerContent;
    public Function3 emptyContent;
    public Function3 errorContent;
    public Function3 loadingContent;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Map map = this.sections;
        JarnThemeEntry jarnThemeEntry = this.defaultSection;
        ScreenView screenView = this.navigator;
        Function2 function2 = this.onBack;
        Function0 function0 = this.modifier;
        float f = this.padding;
        Function3 function3 = this.headerContent;
        Function3 function32 = this.footerContent;
        Function3 function33 = this.emptyContent;
        Function3 function34 = this.errorContent;
        Function3 function35 = this.loadingContent;
        String str = (String) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        str.getClass();
        // Bits 1 to 2 being zero means the caller has not said whether str changed, so the
        // composer is asked: 4 means changed, 2 means unchanged.
        int i = intValue & 6;
        if (i == 0) {
            intValue |= composer.changed(str) ? 4 : 2;
        }
        // The body runs unless the flags masked by 19 equal exactly 18. For example, flags 18
        // skip, while flags 20 (str changed) give 16 and run; bit 0 is passed along as well.
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1912356116, intValue, -1, "com.example.calvivio.library.LibraryThemedBrowse.<anonymous> (LibraryBrowse.kt:74)");
            }
            // A key missing from sections keeps defaultSection; a key that is present replaces it.
            JarnThemeEntry jarnThemeEntry2 = (JarnThemeEntry) map.get(str);
            if (jarnThemeEntry2 != null) {
                jarnThemeEntry = jarnThemeEntry2;
            }
            // Category lookup runs against whichever entry was chosen above, so a section entry
            // without this category renders nothing even if defaultSection has it.
            ViewSpec findSystemEntry = jarnThemeEntry.findSystemEntry(CommonKt.toCategory(screenView));
            LibraryBuiltInTheme libraryBuiltInTheme = jarnThemeEntry.getTheme();
            if (findSystemEntry != null) {
                LibraryPrimaryPins primaryPins = (LibraryPrimaryPins) libraryBuiltInTheme.getPins().get(CommonKt.toCategory(screenView));
                // A category with no pins gets a fresh default LibraryPrimaryPins. The header and strip
                // style depend on containsKey, not on this object, so the default never turns them
                // on.
                LibraryPrimaryPins pins = primaryPins == null ? new LibraryPrimaryPins(null, null, 3, null) : primaryPins;
                // This one flag turns on both the header and the strip style for this category.
                boolean containsKey = libraryBuiltInTheme.getPins().containsKey(CommonKt.toCategory(screenView));
                ProvidedValue value = StripStyleLocals.LocalStripStyle.provides(containsKey);
                LibraryThemedBrowseContent libraryThemedBrowseContent = new LibraryThemedBrowseContent();
                libraryThemedBrowseContent.showHeader = containsKey;
                libraryThemedBrowseContent.header = function2;
                libraryThemedBrowseContent.contentModifier = findSystemEntry;
                libraryThemedBrowseContent.onSelect = function0;
                libraryThemedBrowseContent.state = jarnThemeEntry;
                libraryThemedBrowseContent.config = pins;
                libraryThemedBrowseContent.viewModel = screenView;
                libraryThemedBrowseContent.spacing = f;
                // Field names differ between the two classes: footerContent becomes listContent,
                // errorContent becomes footer, and loadingContent becomes overlay.
                libraryThemedBrowseContent.topBar = function3;
                libraryThemedBrowseContent.listContent = function32;
                libraryThemedBrowseContent.emptyContent = function33;
                libraryThemedBrowseContent.footer = function34;
                libraryThemedBrowseContent.overlay = function35;
                // Orders all the field writes above before any later store, so the object is
                // filled before it is handed to the composable lambda.
                VarHandle.storeStoreFence();
                // The content lambda runs inside the provider, so its reads of LocalStripStyle see
                // containsKey.
                CompositionLocalKt.CompositionLocalProvider(value, ComposableLambdaKt.rememberComposableLambda(46364588, true, libraryThemedBrowseContent, composer, 54), composer, ProvidedValue.$stable | 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
