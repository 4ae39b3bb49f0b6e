/*
 * Draws the editor's inspector rows: each public function wraps one JarnRowsKt row (navigate,
 * value, slider or toggle) at full width, resolving its title and value text from string resources
 * first. Every function follows the same order: open a restart group, fold each argument's change
 * state into a flags word, skip the body when shouldExecute allows it, then close the group and
 * register a restart object holding the arguments so the composer can call the function again.
 * Each argument owns three bits of the flags word from bit 1 on: 2 means unchanged, 4 changed and
 * 6 static, while bit 0 goes to shouldExecute.
 */
package app.themeeditor;

import app.systems2.CheckContinuation;
import kotlin.ranges.RangesKt;
import kotlin.math.MathKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.canvas.ComposableAction;
import app.nodes.ComposeHelpers;
import app.editor.JarnRowsKt;
import app.systems2.DispatchAction;
import app.ui.ComposableDispatcher;
import app.ui.sections.ActionMapper;

import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import brian.home.R;

import ui.quickdelete.DispatchLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.IntRange;

public abstract class InspectRowsKt {
    /**
     * Draws a full-width navigation action row.
     */
    public static final void inspectActionRow(String label, String str, Modifier modifier, Function0 function0, Composer composer, int i, int i2) {
        int i3;
        // Slot 0 (label) takes bits 1 to 3, then str is slot 1, modifier slot 2 and function0 slot
        // 3, each three bits higher.
        Composer composerImplStartRestartGroup = ComposeHelpers.startRestartGroup(label, function0, composer, 1225620597);
        // A slot the caller already filled, nonzero under its mask, is kept and not compared
        // again.
        if ((i & 6) == 0) {
            i3 = i | (composerImplStartRestartGroup.changed(label) ? 4 : 2);
        } else {
            i3 = i;
        }
        // Bit 1 of i2 marks str as left to its default; a defaulted slot gets 48, its static
        // pattern, instead of being compared.
        int i6 = i2 & 2;
        if (i6 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerImplStartRestartGroup.changed(str) ? 32 : 16;
        }
        // Bit 2 of i2 does the same for modifier, which then gets 384.
        int i7 = i2 & 4;
        if (i7 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImplStartRestartGroup.changed(modifier) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composerImplStartRestartGroup.changedInstance(function0) ? 2048 : 1024;
        }
        // Mask 1171 picks bit 0 and the low bit of each of the four slots; the result equals 1170
        // only when no slot is marked changed and bit 0 is clear, and only then may the body be
        // skipped.
        if (composerImplStartRestartGroup.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            // Defaults are applied only in the executing branch: str becomes null and modifier
            // becomes Modifier.Companion.
            if (i6 != 0) {
                str = null;
            }
            if (i7 != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1225620597, i3, -1, "com.example.calvivio.editor.InspectActionRow (ThemeEditorRows.kt:97)");
            }
            // The flags are re-packed to navigateRow's argument order: i3 & 14 keeps label in slot
            // 0, (i3 >> 6) & 112 moves function0 from slot 3 to slot 1, and (i3 << 6) & 7168 moves
            // str from slot 1 to slot 3; the modifier's flags are not forwarded since a wrapped
            // modifier is passed.
            JarnRowsKt.navigateRow(label, function0, SizeKt.fillMaxWidth(modifier, 1.0f), str, false, false, composerImplStartRestartGroup, (i3 & 14) | ((i3 >> 6) & 112) | ((i3 << 6) & 7168), 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableDispatcher composableDispatcher = new ComposableDispatcher(11);
            // str and modifier are stored after any default was applied, while the flags go in as
            // the incoming i and i2, so a restart sees the same default bits.
            composableDispatcher.argumentA = label;
            composableDispatcher.argumentB = str;
            composableDispatcher.argumentC = modifier;
            composableDispatcher.argumentD = function0;
            composableDispatcher.changedFlags = i;
            composableDispatcher.defaultFlags = i2;
            // The fence orders the field stores before the object is handed to updateScope.
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composableDispatcher);
        }
    }

    /**
     * Draws a full-width choice row that selects from a list of options.
     */
    public static final void inspectChoiceRow(int i, Object obj, List list, Function1 function1, Function1 function12, Composer composer, int i2) {
        int i3;
        String strStringResource;
        // Slots: i is 0, obj 1, list 2, function1 3 and function12 5; slot 4 is set to static
        // below.
        Composer composerImplStartRestartGroup = composer.startRestartGroup(985099837);
        if ((i2 & 6) == 0) {
            i3 = (composerImplStartRestartGroup.changed(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            // When bit 64 of i2 is set, obj is compared by instance rather than with changed.
            i3 |= ((i2 & 64) == 0 ? composerImplStartRestartGroup.changed(obj) : composerImplStartRestartGroup.changedInstance(obj)) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerImplStartRestartGroup.changedInstance(list) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composerImplStartRestartGroup.changedInstance(function1) ? 2048 : 1024;
        }
        // 24576 fixes slot 4 as static, which the valueRow call later forwards through i4 & 57344.
        int i4 = i3 | 24576;
        if ((i2 & 196608) == 0) {
            i4 |= composerImplStartRestartGroup.changedInstance(function12) ? 131072 : 65536;
        }
        // Mask 74899 covers bit 0 and the low bits of slots 0 to 5; 74898 means none of them is
        // marked changed.
        if (composerImplStartRestartGroup.shouldExecute((i4 & 74899) != 74898, i4 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(985099837, i4, -1, "com.example.calvivio.editor.InspectChoiceRow (ThemeEditorRows.kt:25)");
            }
            String strStringResource2 = StringResources_androidKt.stringResource(i, composerImplStartRestartGroup, i4 & 14);
            // function1 maps the current option obj to a string resource id, which becomes the
            // row's value text.
            strStringResource = StringResources_androidKt.stringResource(((Number) function1.invoke(obj)).intValue(), composerImplStartRestartGroup, 0);
            // The click action is rebuilt when function12 is marked changed, list fails
            // changedInstance, or obj is marked changed or fails changedInstance under bit 64;
            // using | instead of || makes changedInstance(list) run on every pass.
            boolean zChangedInstance = (458752 & i4) == 131072 | composerImplStartRestartGroup.changedInstance(list) | ((i4 & 112) == 32 || ((i4 & 64) != 0 && composerImplStartRestartGroup.changedInstance(obj)));
            Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
            // It is also built on the first pass, when nothing is remembered yet.
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                // The DispatchAction holds callback, items and value and serves as valueRow's
                // click handler.
                DispatchAction dispatchAction = new DispatchAction(27);
                objRememberedValue = dispatchAction;
                dispatchAction.callback = function12;
                dispatchAction.items = list;
                dispatchAction.value = obj;
                VarHandle.storeStoreFence();
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // valueRow gets the new modifier as static in slot 3 through 3072, alongside slot 4
            // taken from i4.
            JarnRowsKt.valueRow(strStringResource2, strStringResource, (Function0) objRememberedValue, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, false, false, null, composerImplStartRestartGroup, (i4 & 57344) | 3072, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object keeps i, obj, list and both callbacks along with the incoming i2.
            ComposableDispatcher composableDispatcher = new ComposableDispatcher(12);
            composableDispatcher.changedFlags = i;
            composableDispatcher.argumentA = obj;
            composableDispatcher.argumentB = list;
            composableDispatcher.argumentC = function1;
            composableDispatcher.argumentD = function12;
            composableDispatcher.defaultFlags = i2;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composableDispatcher);
        }
    }

    /**
     * Draws a full-width count row backed by a slider.
     */
    public static final void inspectCountRow(int i, int i2, IntRange iterableRange, Function1 function1, Composer composer, int i3) {
        int i4;
        // Slots: the title resource i is 0, the value i2 1, iterableRange 2 and function1 3.
        Composer composerImplStartRestartGroup = composer.startRestartGroup(1418818708);
        if ((i3 & 6) == 0) {
            i4 = (composerImplStartRestartGroup.changed(i) ? 4 : 2) | i3;
        } else {
            i4 = i3;
        }
        if ((i3 & 48) == 0) {
            i4 |= composerImplStartRestartGroup.changed(i2) ? 32 : 16;
        }
        if ((i3 & 384) == 0) {
            i4 |= composerImplStartRestartGroup.changedInstance(iterableRange) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            i4 |= composerImplStartRestartGroup.changedInstance(function1) ? 2048 : 1024;
        }
        // Mask 1171 and 1170 test bit 0 and the four slots as in inspectActionRow.
        if (composerImplStartRestartGroup.shouldExecute((i4 & 1171) != 1170, i4 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1418818708, i4, -1, "com.example.calvivio.editor.InspectCountRow (ThemeEditorRows.kt:67)");
            }
            // i4 & 14 passes slot 0's flags, since the resource id is stringResource's first
            // argument.
            String strStringResource = StringResources_androidKt.stringResource(i, composerImplStartRestartGroup, i4 & 14);
            // The slider position comes from coerceIn on i2 and iterableRange, while the text on the
            // next line always shows i2 unchanged.
            float fCoerceInRange = RangesKt.coerceIn(i2, iterableRange);
            // With range 2..12 and i2 = 15, the slider sits at 12 while this text reads 15.
            String string = String.valueOf(i2);
            // Only a changed mark on function1 (slot 3 equal to 2048) or an empty slot rebuilds
            // the ActionMapper; an unchanged or static callback keeps the remembered one.
            boolean z = (i4 & 7168) == 2048;
            Object objRememberedValue = composerImplStartRestartGroup.rememberedValue();
            if (z || objRememberedValue == Composer.Companion.getEmpty()) {
                ActionMapper actionMapper = new ActionMapper(17);
                objRememberedValue = actionMapper;
                actionMapper.callback = function1;
                VarHandle.storeStoreFence();
                composerImplStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            // The step count is iterableRange.getLast() - iterableRange.getFirst(), so first = 2 and last = 12 gives 10.
            // 24576 marks the new modifier in slot 4 as static.
            JarnRowsKt.sliderRow(strStringResource, fCoerceInRange, string, (Function1) objRememberedValue, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), RangesKt.rangeTo(iterableRange.getFirst(), iterableRange.getLast()), iterableRange.getLast() - iterableRange.getFirst(), false, false, composerImplStartRestartGroup, 24576, 896);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object keeps i, i2, iterableRange, function1 and the incoming i3.
            DispatchLambda dispatchLambda = new DispatchLambda(1);
            dispatchLambda.titleRes = i;
            dispatchLambda.value = i2;
            dispatchLambda.range = iterableRange;
            dispatchLambda.onChange = function1;
            dispatchLambda.changedFlags = i3;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(dispatchLambda);
        }
    }

    /**
     * Draws a full-width fraction row backed by a slider.
     */
    public static final void inspectFractionRow(int i, float f, ClosedFloatingPointRange editorContentSpec, Function1 function1, Composer composer, int i2, int i3) {
        int i4;
        String strStringResource;
        float fFloatValue;
        // Slots: i is 0, f 1, the range 2 and function1 3; bit 2 of i3 means the range was left to
        // its default.
        Composer composerImplStartRestartGroup = composer.startRestartGroup(573356215);
        if ((i2 & 6) == 0) {
            i4 = (composerImplStartRestartGroup.changed(i) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        if ((i2 & 48) == 0) {
            i4 |= composerImplStartRestartGroup.changed(f) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            // A defaulted range is marked unchanged (128) without calling changed on it.
            i4 |= ((i3 & 4) == 0 && composerImplStartRestartGroup.changed(editorContentSpec)) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i4 |= composerImplStartRestartGroup.changedInstance(function1) ? 2048 : 1024;
        }
        if (composerImplStartRestartGroup.shouldExecute((i4 & 1171) != 1170, i4 & 1)) {
            // startDefaults and endDefaults put the default handling in its own group.
            composerImplStartRestartGroup.startDefaults();
            // When bit 0 of i2 is set and the stored defaults are still valid, the defaults group
            // is skipped and the range passed in is kept, which on a restart is the one stored
            // below after defaulting; -897 clears the range's slot, bits 7 to 9.
            if ((i2 & 1) != 0 && !composerImplStartRestartGroup.getDefaultsInvalid()) {
                composerImplStartRestartGroup.skipToGroupEnd();
                if ((i3 & 4) != 0) {
                    i4 &= -897;
                }
            } else if ((i3 & 4) != 0) {
                // The default range is 0.0f..1.0f.
                editorContentSpec = RangesKt.rangeTo(0.0f, 1.0f);
                // With slot 2 cleared, the new range carries no change mark into sliderRow.
                i4 &= -897;
            }
            composerImplStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(573356215, i4, -1, "com.example.calvivio.editor.InspectFractionRow (ThemeEditorRows.kt:53)");
            }
            strStringResource = StringResources_androidKt.stringResource(i, composerImplStartRestartGroup, i4 & 14);
            // Only the slider position is clamped: f = 1.3 with the default range gives a position
            // of 1.0, while the percent text still reads 130.
            fFloatValue = ((Number) RangesKt.coerceIn(f, editorContentSpec)).floatValue();
            // The percent text uses f times 100 directly, so f = 0.25 gives 25.0 before roundToInt.
            Object[] objArr = {MathKt.roundToInt(f * 100)};
            // The rounded percent fills the format argument of calvivio_settings_percent.
            String percentText = StringResources_androidKt.stringResource(R.string.calvivio_settings_percent, objArr, composerImplStartRestartGroup, 0);
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // A range that is not a ClosedFloatingPointRange at runtime makes this cast throw ClassCastException.
            ClosedFloatingPointRange floatRange = (ClosedFloatingPointRange) editorContentSpec;
            // Steps are (end - start) * 100 through roundToInt, so the default 0 to 1 range gives 100. (i4
            // << 9) & 458752 moves the range flags from slot 2 to slot 5, which is sliderRow's
            // sixth argument.
            JarnRowsKt.sliderRow(strStringResource, fFloatValue, percentText, function1, modifier, editorContentSpec, MathKt.roundToInt(((Float) floatRange.getEndInclusive() - (Float) floatRange.getStart()) * 100), false, false, composerImplStartRestartGroup, (i4 & 7168) | 24576 | ((i4 << 9) & 458752), 896);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object keeps the range after any defaulting, along with f, function1, i2
            // and i3.
            FractionRowUpdate fractionRowUpdate = new FractionRowUpdate();
            fractionRowUpdate.titleRes = i;
            fractionRowUpdate.value = f;
            fractionRowUpdate.range = editorContentSpec;
            fractionRowUpdate.onChange = function1;
            fractionRowUpdate.changedFlags = i2;
            fractionRowUpdate.defaultFlags = i3;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(fractionRowUpdate);
        }
    }

    /**
     * Draws a full-width row showing the list type with the given value.
     */
    public static final void inspectStepRow(int i, Function0 function0, Composer composer, int i2) {
        int i3;
        String strStringResource;
        // Slot 0 is compared against the fixed list-type title resource rather than an argument; i
        // is slot 1 and function0 slot 2.
        Composer composerImplStartRestartGroup = composer.startRestartGroup(-1762061274);
        if ((i2 & 6) == 0) {
            i3 = (composerImplStartRestartGroup.changed(R.string.calvivio_editor_list_type) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composerImplStartRestartGroup.changed(i) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composerImplStartRestartGroup.changedInstance(function0) ? 256 : 128;
        }
        // Mask 147 covers bit 0 and the low bits of slots 0 to 2; 146 means none is marked
        // changed.
        if (composerImplStartRestartGroup.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1762061274, i3, -1, "com.example.calvivio.editor.InspectStepRow (ThemeEditorRows.kt:37)");
            }
            strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_editor_list_type, composerImplStartRestartGroup, i3 & 14);
            // (i3 >> 3) & 14 moves slot 1 into slot 0, since i is stringResource's first argument
            // here.
            String strStringResource2 = StringResources_androidKt.stringResource(i, composerImplStartRestartGroup, (i3 >> 3) & 14);
            // i3 & 896 keeps function0 in slot 2 as valueRow's click argument, and 3072 marks the
            // new modifier static in slot 3.
            JarnRowsKt.valueRow(strStringResource, strStringResource2, function0, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), null, false, false, null, composerImplStartRestartGroup, (i3 & 896) | 3072, 496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object keeps i, function0 and the incoming i2.
            CheckContinuation composeHintLambda = new CheckContinuation(1);
            composeHintLambda.value = i;
            composeHintLambda.onClick = function0;
            composeHintLambda.changedFlags = i2;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composeHintLambda);
        }
    }

    /**
     * Draws a full-width toggle row.
     */
    public static final void inspectToggleRow(int i, boolean z, String str, String str2, Function1 function1, Composer composer, int i2, int i3) {
        int i4;
        // Slots: i is 0, z 1, str 2, str2 3 and function1 4; bit 2 of i3 defaults str to null and
        // bit 3 defaults str2 to the title text of i.
        Composer composerImplStartRestartGroup = composer.startRestartGroup(1428895672);
        if ((i2 & 6) == 0) {
            i4 = (composerImplStartRestartGroup.changed(i) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        if ((i2 & 48) == 0) {
            i4 |= composerImplStartRestartGroup.changed(z) ? 32 : 16;
        }
        int i5 = i3 & 4;
        if (i5 != 0) {
            i4 |= 384;
        } else if ((i2 & 384) == 0) {
            i4 |= composerImplStartRestartGroup.changed(str) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            // A defaulted str2 is marked unchanged without calling changed on it.
            i4 |= ((i3 & 8) == 0 && composerImplStartRestartGroup.changed(str2)) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i4 |= composerImplStartRestartGroup.changedInstance(function1) ? 16384 : 8192;
        }
        // Mask 9363 covers bit 0 and the low bits of slots 0 to 4; 9362 means none is marked
        // changed.
        if (composerImplStartRestartGroup.shouldExecute((i4 & 9363) != 9362, i4 & 1)) {
            composerImplStartRestartGroup.startDefaults();
            if ((i2 & 1) != 0 && !composerImplStartRestartGroup.getDefaultsInvalid()) {
                composerImplStartRestartGroup.skipToGroupEnd();
                if ((i3 & 8) != 0) {
                    // -7169 clears str2's slot, bits 10 to 12, while its value is kept as passed
                    // in.
                    i4 &= -7169;
                }
            } else {
                if (i5 != 0) {
                    str = null;
                }
                if ((i3 & 8) != 0) {
                    // The default label reads the same resource as i, with slot 0's flags.
                    str2 = StringResources_androidKt.stringResource(i, composerImplStartRestartGroup, i4 & 14);
                    i4 &= -7169;
                }
            }
            composerImplStartRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1428895672, i4, -1, "com.example.calvivio.editor.InspectToggleRow (ThemeEditorRows.kt:86)");
            }
            // Flags follow toggleRow's argument order: (i4 >> 9) & 14 moves str2 from slot 3 to 0,
            // i4 & 112 keeps z in slot 1, (i4 >> 6) & 896 moves function1 from slot 4 to 2, (i4 <<
            // 6) & 57344 moves str from slot 2 to 4, and 3072 marks the modifier static in slot 3.
            JarnRowsKt.toggleRow(str2, z, function1, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), str, false, false, null, composerImplStartRestartGroup, ((i4 >> 9) & 14) | 3072 | (i4 & 112) | ((i4 >> 6) & 896) | ((i4 << 6) & 57344), 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImplStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImplStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object stores the five arguments after defaulting, with i2 in width and
            // i3 in changeFlags.
            ComposableAction composableAction = new ComposableAction(1);
            composableAction.tint = i;
            composableAction.enabled = z;
            composableAction.image = str;
            composableAction.content = str2;
            composableAction.action = function1;
            composableAction.width = i2;
            composableAction.changeFlags = i3;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composableAction);
        }
    }
}
