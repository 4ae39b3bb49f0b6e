/*
 * Renders the bottom sheet for choosing the back button shortcut, and its title text. The sheet
 * function builds an ordered key-to-label map from AppUtils.backButtonShortcutOptions and
 * remembers a focus requester that a one-time LaunchedEffect uses. It passes shortcuts, labels,
 * the map, onSelect and the requester to a LambdaDispatcher that becomes AppBottomSheet's content.
 * Both functions compare their inputs to decide whether to skip, and register a restart lambda
 * carrying the same arguments so the runtime can call them again.
 */
package app.ui.dialog;

import app.esde.AppUtils;
import app.jingle.model.ShortcutOption;
import app.keyboard.FocusRequestLambda;
import app.ui.LambdaDispatcher;
import app.ui2.FocusRequesterFactory;
import settings.ui.ComposableSettingsLambda;

import brian.home.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.compose.material3.TextKt;

/**
 * Bottom sheet for choosing the back button shortcut.
 */
public abstract class BackButtonShortcutPickerSheetKt {
    public static final void BackButtonShortcutPickerSheet(List shortcuts, List labels, Function1 onSelect, Function0 onDismiss, Composer composer, int $changed) {
        // getClass on each argument throws NullPointerException at once if any of the four is
        // null.
        shortcuts.getClass();
        labels.getClass();
        onSelect.getClass();
        onDismiss.getClass();
        Composer $composer = composer.startRestartGroup(1831676498);
        int $dirty = $changed;
        // Each parameter owns a 3-bit slot of $changed. When the caller left a slot at zero, the
        // composer compares the argument by identity and records 4 for different or 2 for same.
        if (($changed & 6) == 0) {
            $dirty |= $composer.changedInstance(shortcuts)?4:2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changedInstance(labels)?32:16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onSelect)?256:128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changedInstance(onDismiss)?2048:1024;
        }
        // 1170 is the 'same' bit of all four slots, so the body is skipped only when every
        // argument is reported unchanged and bit 0, which forces execution, is clear.
        if (!$composer.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1831676498, $dirty, -1, "com.example.home.ui.components.dialog.BackButtonShortcutPickerSheet (BackButtonShortcutPickerSheet.kt:36)");
            }
            Iterable options = AppUtils.backButtonShortcutOptions($composer);
            // Capacity comes from the option count, or 10 when the options are not a Collection,
            // and is raised to at least 16. For example, three options give mapCapacity 5, so 16
            // is used.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(options, 10));
            Map displayLabels = new LinkedHashMap(capacity >= 16 ? capacity : 16);
            for (ShortcutOption option : (Iterable<ShortcutOption>) options) {
                displayLabels.put(option.key, option.getLabel());
            }
            Object focusRequester$iv = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // A requester already held in the remembered slot is reused; otherwise
            // FocusRequesterFactory supplies one.
            if (focusRequester$iv == companion.getEmpty()) {
                focusRequester$iv = FocusRequesterFactory.create($composer);
            }
            FocusRequester focusRequester = (FocusRequester)focusRequester$iv;
            Object execute$iv = $composer.rememberedValue();
            if (execute$iv == companion.getEmpty()) {
                execute$iv = new FocusRequestLambda(4, focusRequester, null);
                $composer.updateRememberedValue(execute$iv);
            }
            // Keyed on Unit, so the effect starts once when the sheet enters composition and is
            // not restarted by recomposition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2)execute$iv, $composer, 6);
            LambdaDispatcher sheetContent = new LambdaDispatcher(5);
            sheetContent.items = shortcuts;
            sheetContent.labels = labels;
            sheetContent.labelMap = displayLabels;
            sheetContent.onSelect = onSelect;
            sheetContent.focusRequester = focusRequester;
            // The fence orders the field writes above before the dispatcher is handed on, so code
            // reading it sees the fields filled in.
            VarHandle.storeStoreFence();
            // $dirty >> 9 & 14 moves onDismiss's slot from bits 10-12 to bits 1-3, because
            // onDismiss is AppBottomSheet's first argument; 3072 adds a fixed flag for the content
            // lambda's slot.
            AppBottomSheetKt.AppBottomSheet(onDismiss, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-784435387, true, (Function2)sheetContent, $composer, 54), $composer, $dirty >> 9 & 14 | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // endRestartGroup yields a scope only when this group may need to re-run. ArtworkType
        // selector 0 then calls this function again with the same four arguments and the original
        // $changed.
        if (endRestartGroup != null) {
            ArtworkType restartLambda = new ArtworkType(0);
            restartLambda.shortcuts = shortcuts;
            restartLambda.labels = labels;
            restartLambda.onSelect = onSelect;
            restartLambda.onDismiss = onDismiss;
            restartLambda.changed = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope((Function2)restartLambda);
        }
    }

    /**
     * With no parameters, any nonzero $changed makes the body run; with zero, the composer may
     * skip it.
     */
    public static final void BackButtonShortcutPickerTitle(Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(1262503356);
        if (!$composer.shouldExecute($changed != 0, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1262503356, $changed, -1, "com.example.home.ui.components.dialog.BackButtonShortcutPickerTitle (BackButtonShortcutPickerSheet.kt:71)");
            }
            // Draws the settings_back_button_shortcut_choose string in white, 20 sp, bold.
            TextKt.Text__4IGK_g(
                StringResources_androidKt.stringResource(R.string.settings_back_button_shortcut_choose, $composer, 0), 
                null, 
                Color.Companion.getWhite_0d7_KjU(), 
                TextUnitKt.getSp(20), null, 
                FontWeight.Companion.getBold(), 
                null, 
                0L, null, 
                null, 
                0L, 
                0, 
                false, 
                0, 
                0, null, 
                null, 
                $composer, 200064, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ComposableSettingsLambda selector 20 carries only $changed, which is all a restart
            // of the title needs.
            ComposableSettingsLambda restartLambda = new ComposableSettingsLambda(20);
            restartLambda.flags = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope((Function2)restartLambda);
        }
    }
}
