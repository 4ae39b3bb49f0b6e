/*
 * Draws the top row of a settings screen. A back button sits at the start when hiddenAppsPrefs
 * reports expanded, and a clickable version label sits at the end when z is true. If neither is
 * shown, it returns without emitting any layout. The version comes from the package manager, with
 * a fixed fallback string. The click action is built from the context, the floaty-mode state, the
 * caller's callback and a remembered int state. Restart scopes are registered through
 * ComposableRestartAdapter so the header can be re-run with the same arguments.
 */
package ui.components.settings;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.launcher.FloatyModeState;
import app.launcher.HiddenAppsPrefs;
import app.locals.LocalAppSettings2;
import app.locals.SettingsRepositoryKey;
import app.theme.ThemeColors;
import app.ui.compose.UiEventAction;
import app.ui.settings2.BackButtonKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.PaddingKt;

import jr.brian.home.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public abstract class ScreenHeader {
    /**
     * i carries change flags per parameter (z in mask 6, function1 in 48, onBack in 384, bit 1
     * forcing a run); i2 marks omitted parameters, with bit 1 for z and bit 2 for function1.
     */
    public static final void Content(boolean z, Function1 function1, Function0 onBack, Composer composer, int i, int i2) {
        // Fallback used when the package lookup fails or reports no version name.
        String str = "v1.0";
        Composer composerStartRestartGroup = composer.startRestartGroup(-1002873001);
        int i3;
        // An omitted z gets both bits (6), so no change check is made for it.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = i | (composerStartRestartGroup.changed(z) ? 4 : 2);
        } else {
            i3 = i;
        }
        Function1 function12 = function1;
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(function12) ? 32 : 16;
        }
        // onBack has no default, so it is checked whenever the caller left its bits clear.
        if ((i & 384) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(onBack) ? 256 : 128;
        }
        boolean z5 = z;
        // 147 covers the forced bit and each parameter's low bit pair. The body is skipped only at
        // 146, which means every parameter was reported unchanged (2 + 16 + 128) and no run was
        // forced.
        if (composerStartRestartGroup.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            // Defaults apply only on the executing path: z becomes false, and function1 becomes a
            // no-op that is remembered once so its identity stays stable across recompositions.
            if ((i2 & 1) != 0) {
                z5 = false;
            }
            if ((i2 & 2) != 0) {
                Object objRememberedValue = composerStartRestartGroup.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (Function1) (count -> kotlin.Unit.INSTANCE);
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue);
                }
                function12 = (Function1) objRememberedValue;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1002873001, i3, -1, "com.example.home.ui.components.settings.ScreenHeader (ScreenHeader.kt:37)");
            }
            Context context = (Context) composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            HiddenAppsPrefs hiddenAppsPrefs = (HiddenAppsPrefs) composerStartRestartGroup.consume(SettingsRepositoryKey.local);
            FloatyModeState floatyModeState = (FloatyModeState) composerStartRestartGroup.consume(LocalAppSettings2.local);
            boolean zIsExpanded = hiddenAppsPrefs.isExpanded();
            // Nothing to show: neither the back button nor the version label
            if (!zIsExpanded && !z5) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // This early path closes the restart group itself, so it must register its own
                // adapter before returning. The adapter keeps the original i and i2 so defaults
                // are applied again on restart.
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    ComposableRestartAdapter composableRestartAdapter = new ComposableRestartAdapter(0);
                    composableRestartAdapter.flag = z5;
                    composableRestartAdapter.callback = function12;
                    composableRestartAdapter.action = onBack;
                    composableRestartAdapter.changedFlags = i;
                    composableRestartAdapter.extraFlags = i2;
                    scopeUpdateScopeEndRestartGroup.updateScope(composableRestartAdapter);
                    return;
                }
                return;
            }
            try {
                // Any exception from the lookup, such as the package not being found, is swallowed
                // and the fallback is kept.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String str2 = packageInfo.versionName;
                if (str2 != null) {
                    str = str2;
                }
            } catch (Exception unused) {
            }
            // An int state that is remembered once at this call site, starts at 0, and is only
            // passed on to the click action.
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = SnapshotIntStateKt.mutableIntStateOf(0);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            MutableIntState mutableIntState = (MutableIntState) objRememberedValue2;
            Modifier modifierE = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float fConstructor_impl = Dp.constructor_impl(8);
            float fConstructor_impl2 = Dp.constructor_impl(16);
            // The row spans the full width, with 16dp at the start and end and 8dp at the top.
            Modifier modifier = PaddingKt.padding_qDBjuR0$default(modifierE, fConstructor_impl2, fConstructor_impl, fConstructor_impl2, 0.0f, 8, null);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int iHashCode = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // The Box node is created on first composition and reused afterwards; its measure
            // policy, locals, key hash and modifier are then set. endNode below closes it, so
            // every path past this point must reach that call.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
            Updater.set_impl(composerConstructor_impl, measurePolicyD, companion2.getSetMeasurePolicy());
            Updater.set_impl(composerConstructor_impl, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.set_impl(composerConstructor_impl, iHashCode, companion2.getSetCompositeKeyHash());
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, companion2.getSetModifier());
            BoxScopeInstance align = BoxScopeInstance.INSTANCE;
            // Both branches open and close a replace group, even when empty, so each branch keeps
            // its own group when expanded flips.
            if (zIsExpanded) {
                composerStartRestartGroup.startReplaceGroup(-326211124);
                // (i3 >> 6) & 14 moves onBack's change bits from mask 384 down to the
                // first-parameter mask 14 that BackButton reads; e.g. i3 = 256 gives 4, meaning
                // changed.
                BackButtonKt.BackButton(onBack, align.align(Modifier.Companion, Alignment.Companion.getCenterStart()), composerStartRestartGroup, (i3 >> 6) & 14);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(-326064091);
                composerStartRestartGroup.endReplaceGroup();
            }
            if (z5) {
                composerStartRestartGroup.startReplaceGroup(-325996015);
                // The resolved version name is the only format argument of the label resource,
                // drawn at 14sp medium weight in the theme accent color.
                String strStringResource = StringResources_androidKt.stringResource(R.string.settings_version_label, new Object[]{str}, composerStartRestartGroup, 0);
                long themeAccentColor = ThemeColors.getThemeAccentColor(composerStartRestartGroup);
                long sp = TextUnitKt.getSp(14);
                FontWeight medium = FontWeight.Companion.getMedium();
                int center_e0LSkKk = TextAlign.Companion.getCenter_e0LSkKk();
                Modifier modifierAlign2 = align.align(Modifier.Companion, Alignment.Companion.getCenterEnd());
                Object objRememberedValue4 = composerStartRestartGroup.rememberedValue();
                if (objRememberedValue4 == companion.getEmpty()) {
                    objRememberedValue4 = InteractionSourceKt.MutableInteractionSource();
                    composerStartRestartGroup.updateRememberedValue(objRememberedValue4);
                }
                MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) objRememberedValue4;
                // The click action is rebuilt when the context or floaty-mode instance changes, or
                // when function1 was reported changed ((i3 & 112) == 32). Otherwise the remembered
                // action is reused.
                boolean zChangedInstance = composerStartRestartGroup.changedInstance(context) | composerStartRestartGroup.changedInstance(floatyModeState) | (i3 & 112) == 32;
                Object objRememberedValue5 = composerStartRestartGroup.rememberedValue();
                if (zChangedInstance || objRememberedValue5 == companion.getEmpty()) {
                    UiEventAction uiEventAction = new UiEventAction(10);
                    uiEventAction.firstArg = context;
                    uiEventAction.secondArg = floatyModeState;
                    uiEventAction.thirdArg = function12;
                    uiEventAction.fourthArg = mutableIntState;
                    objRememberedValue5 = uiEventAction;
                    composerStartRestartGroup.updateRememberedValue(uiEventAction);
                }
                // The text is made clickable with the remembered interaction source and the
                // remembered action.
                TextKt.Text__4IGK_g(strStringResource, ClickableKt.clickable_O2vRcR0$default(modifierAlign2, mutableInteractionSource, null, false, null, null, (Function0) objRememberedValue5, 28, null), themeAccentColor, sp, null, medium, null, 0L, null, TextAlign.box_impl(center_e0LSkKk), 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, 199680, 0, 130512);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(-325136571);
                composerStartRestartGroup.endReplaceGroup();
            }
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // The normal path registers a kind-1 adapter holding z5 and the resolved callback with the
        // original flags, so a restart re-runs with the same values.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup2 = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup2 != null) {
            ComposableRestartAdapter composableRestartAdapter2 = new ComposableRestartAdapter(1);
            composableRestartAdapter2.flag = z5;
            composableRestartAdapter2.callback = function12;
            composableRestartAdapter2.action = onBack;
            composableRestartAdapter2.changedFlags = i;
            composableRestartAdapter2.extraFlags = i2;
            scopeUpdateScopeEndRestartGroup2.updateScope(composableRestartAdapter2);
        }
    }
}
