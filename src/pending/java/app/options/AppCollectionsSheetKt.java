/*
 * Compose UI for an app's collection membership: a value row showing an add-to-collection label
 * with the number of collections, a modal sheet whose content is built around a remembered App for
 * the package, and a line of supporting text. Each function opens a restart group, adds its own
 * change checks to the caller's bits, skips its body when every slot reads unchanged and bit 0 is
 * clear, and hands a restart block holding its arguments to updateScope. The row and the sheet
 * resolve the library repository from LibraryThemeListDefaults unless bit 0 is set and the
 * defaults are still valid.
 */
package app.options;

import app.library5.App;
import app.library5.LibraryRepository;
import app.library5.LibraryThemeListDefaults;

import app.canvas.CanvasSheets;

import app.game.flow.GameCollectionsPageKt;

import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.TypeScale;

import app.editor.JarnBasics;
import app.editor.JarnRowsKt;

import app.settings2.ComposeDispatchLambda;

import app.ui.ComposeLambdaHost;

import app.ui2.FocusRequesterFactory;

import app.settings.ComposeModifierHolder;
import app.settings.BackgroundModifiers;

import app.nodes.ComposeHelpers;

import app.layout.SizeModifiers;

import settings.ui.ComposableSettingsLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import java.lang.invoke.VarHandle;
import java.util.Set;

import brian.home.R;

import kotlin.jvm.functions.Function0;

public abstract class AppCollectionsSheetKt {
    /**
     * Each parameter owns a bit slot in changed: packageName bits 1–3 (mask 6 tested), onClick
     * bits 4–6 (48), modifier bits 7–9 (384), artSource bits 10–12 (3072); in each slot the lower
     * code (2, 16, 128, 1024) means same and the next one (4, 32, 256) means changed.
     */
    public static final void AppCollectionsRow(final String packageName, final Function0 onClick, Modifier modifier, LibraryRepository artSource, Composer composer, final int changed) {
        int i;
        int i2;
        LibraryRepository chooseArt;
        Composer startRestartGroup = ComposeHelpers.startRestartGroup(packageName, onClick, composer, 716421465);
        int changed2 = changed;
        // The composer compares packageName only when the caller left its slot empty, adding 4 if
        // it differs from the stored value and 2 if not.
        if ((changed & 6) == 0) {
            if (startRestartGroup.changed((Object) packageName)) {
                i = 4;
            } else {
                i = 2;
            }
            changed2 |= i;
        }
        if ((changed & 48) == 0) {
            // changedInstance compares the lambda by instance, so a new lambda object for the same
            // action still counts as changed (32).
            if (startRestartGroup.changedInstance(onClick)) {
                i2 = 32;
            } else {
                i2 = 16;
            }
            changed2 |= i2;
        }
        if ((changed & 384) == 0) {
            changed2 |= startRestartGroup.changed((Object) modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            // artSource is never compared; its slot always gets the same code 1024, so only the
            // other slots and bit 0 can force this body to run.
            changed2 |= 1024;
        }
        // 1171 = 1024+128+16+2+1 keeps the four same bits and bit 0; skipping is only possible at
        // exactly 1170, e.g. 2|16|128|1024 with bit 0 clear, while any changed code drops a same
        // bit and forces the run.
        if (startRestartGroup.shouldExecute((changed2 & 1171) != 1170, changed2 & 1)) {
            startRestartGroup.startDefaults();
            int changed3;
            // With bit 0 set and valid defaults the passed artSource is kept; in the other branch
            // the repository is always taken from LibraryThemeListDefaults and the passed value is
            // not used.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                // -7169 is ~7168, which clears bits 10–12 (1024+2048+4096), so the artSource slot
                // carries no change information past this point.
                changed3 = changed2 & -7169;
                chooseArt = artSource;
            } else {
                chooseArt = LibraryThemeListDefaults.INSTANCE.getDependencies().getLibraryRepository();
                changed3 = changed2 & -7169;
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(716421465, changed3, -1, "com.example.calvivio.apps.JarnAppCollectionsRow (JarnAppCollectionsSheet.kt:32)");
            }
            // A new App holding only packageName is built on every run of the body;
            // rememberMemberCollections gets it together with the chosen repository.
            App app = new App();
            app.packageName = packageName;
            VarHandle.storeStoreFence();
            Set memberCollections = GameCollectionsPageKt.rememberMemberCollections(chooseArt, app, startRestartGroup, 0);
            String present2 = null;
            Integer count;
            // A null set gives a null count, and the value string then falls back to empty; a set
            // of three collections shows "3".
            if (memberCollections != null) {
                count = memberCollections.size();
            } else {
                count = null;
            }
            String calviVio_app_add_to_collection = StringResources_androidKt.stringResource(R.string.calvivio_app_add_to_collection, startRestartGroup, 0);
            if (count != null) {
                present2 = String.valueOf(count.intValue());
            }
            // (changed3 << 3) & 896 moves onClick's slot from bits 4–6 into bits 7–9, the slot of
            // valueRow's third argument; modifier is not forwarded as a slot because it is wrapped
            // by fillFraction first.
            JarnRowsKt.valueRow(calviVio_app_add_to_collection, present2 == null ? "" : present2, onClick, SizeModifiers.fillFraction(modifier, 1.0F), null, false, false, null, startRestartGroup, (changed3 << 3) & 896, 496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip nothing is emitted, and the incoming artSource is what the restart block
            // captures.
            startRestartGroup.skipToGroupEnd();
            chooseArt = artSource;
        }
        // endRestartGroup may return null, in which case no block is registered; otherwise the
        // block holds the original arguments, the caller's unmodified changed value and the
        // repository chosen above.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ScopeUpdateScope scope = endRestartGroup;
            androidx.compose.runtime.internal.l_2 block = new androidx.compose.runtime.internal.l_2(28);
            block.d = packageName;
            block.e = onClick;
            block.f = modifier;
            block.g = chooseArt;
            block.c = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(block);
        }
    }

    /**
     * Opens a CanvasModalSheet titled with the collections string; onClick is passed straight to
     * the sheet, and the sheet content receives the focus requester, a remembered App and the
     * repository.
     */
    public static final void AppCollectionsSheet(final String packageName, final Function0 onClick, LibraryRepository artSource, Composer composer, final int changed) {
        int i;
        int i2;
        Composer startRestartGroup = ComposeHelpers.startRestartGroup(packageName, onClick, composer, 1903007073);
        int changed2 = changed;
        if ((changed & 6) == 0) {
            if (startRestartGroup.changed((Object) packageName)) {
                i = 4;
            } else {
                i = 2;
            }
            changed2 |= i;
        }
        if ((changed & 48) == 0) {
            if (startRestartGroup.changedInstance(onClick)) {
                i2 = 32;
            } else {
                i2 = 16;
            }
            changed2 |= i2;
        }
        if ((changed & 384) == 0) {
            // artSource (mask 384) is not compared here either and always gets the same code 128.
            changed2 |= 128;
        }
        // 147 = 128+16+2+1; the body can skip only when packageName, onClick and artSource all
        // read same and bit 0 is clear, which is the value 146.
        if (startRestartGroup.shouldExecute((changed2 & 147) != 146, changed2 & 1)) {
            startRestartGroup.startDefaults();
            int changed3;
            // Unlike the row, this branch overwrites the artSource parameter itself, so the
            // restart block at the end stores the resolved repository instead of the value passed
            // in.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
            } else {
                artSource = LibraryThemeListDefaults.INSTANCE.getDependencies().getLibraryRepository();
            }
            // -897 is ~896, clearing bits 7–9, the artSource slot.
            changed3 = changed2 & -897;
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1903007073, changed3, -1, "com.example.calvivio.apps.JarnAppCollectionsSheet (JarnAppCollectionsSheet.kt:48)");
            }
            // Remembered values are read from the composer's slot table in call order, so this
            // read and the one below must keep their order between runs; an empty slot means a
            // first composition and a requester is created.
            Object focusValue = startRestartGroup.rememberedValue();
            FocusRequester createFocusRequester = (FocusRequester) (focusValue == Composer.Companion.getEmpty() ? FocusRequesterFactory.create(startRestartGroup) : focusValue);
            ComposeModifierHolder rememberComposeModifier = BackgroundModifiers.rememberHolder(startRestartGroup);
            // (changed3 & 14) == 4 means packageName is known to have changed; then, or on an
            // empty slot, a new App for the package replaces the stored one, so the same App
            // instance survives runs while the package stays the same.
            boolean invalid = (changed3 & 14) == 4;
            Object it = startRestartGroup.rememberedValue();
            if (invalid || it == Composer.Companion.getEmpty()) {
                App naturalKey = new App();
                it = naturalKey;
                naturalKey.packageName = packageName;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(it);
            }
            App app = (App) it;
            String calviVio_section_collections = StringResources_androidKt.stringResource(R.string.calvivio_section_collections, startRestartGroup, 0);
            // The sheet content captures the modifier holder, the remembered App, the focus
            // requester and the repository; rememberComposableLambda keyed -1134372948 stores it
            // in the composition.
            ComposeLambdaHost block = new ComposeLambdaHost(20);
            block.capture1 = rememberComposeModifier;
            block.capture2 = app;
            block.capture3 = createFocusRequester;
            block.capture4 = artSource;
            VarHandle.storeStoreFence();
            // The same << 3 and & 896 moves onClick into bits 7–9, matching its place as the
            // sheet's third argument.
            CanvasSheets.CanvasModalSheet(calviVio_section_collections, createFocusRequester, onClick, null, ComposableLambdaKt.rememberComposableLambda(-1134372948, true, block, startRestartGroup, 54), startRestartGroup, ((changed3 << 3) & 896) | 24624, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ScopeUpdateScope scope = endRestartGroup;
            ComposeDispatchLambda block = new ComposeDispatchLambda(20);
            block.state = packageName;
            block.content = onClick;
            block.extra = artSource;
            block.changedFlags = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(block);
        }
    }

    public static final void AppCollectionsSupporting(Composer composer, final int changed) {
        Composer startRestartGroup = composer.startRestartGroup(-343292700);
        boolean z = true;
        // With no parameters, any non-zero changed value (for example a replay with bit 0 set)
        // forces the body to run; only changed == 0 allows a skip.
        if (changed != 0) {
            z = false;
        }
        if (!startRestartGroup.shouldExecute(!z, changed & 1)) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-343292700, changed, -1, "com.example.calvivio.apps.JarnAppCollectionsSupporting (JarnAppCollectionsSheet.kt:70)");
            }
            String calviVio_app_collections_supporting = StringResources_androidKt.stringResource(R.string.calvivio_app_collections_supporting, startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1278874834, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)");
            }
            // Type scale and colors come from JarnTheme's composition locals, so the text follows
            // whatever theme is provided above this call.
            TypeScale typeScale = (TypeScale) startRestartGroup.consume(JarnTheme.LocalTypography);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle body = typeScale.getBody();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            ColorScheme colors = (ColorScheme) startRestartGroup.consume(JarnTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            JarnBasics.JarnText_W72HBGU(calviVio_app_collections_supporting, body, colors.getSecondaryText_0d7_KjU(), null, 3, 0, startRestartGroup, 24576, 40);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ScopeUpdateScope scope = endRestartGroup;
            // Only the changed bits are stored, since this function takes no other arguments.
            ComposableSettingsLambda block = new ComposableSettingsLambda(22);
            block.flags = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(block);
        }
    }
}
