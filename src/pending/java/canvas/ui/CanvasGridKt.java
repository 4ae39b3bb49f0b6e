/*
 * A composable entry point that decides from per-parameter change flags whether the grid must be
 * recomposed. If so, it forwards sixteen of its arguments to CanvasGridLayout, with the flags
 * renumbered for that function's parameter order. Change state arrives in two int words, three
 * bits per parameter starting above bit 0, and bits the caller left at zero are filled in by
 * asking the Composer. After the group ends, a restart object holding every argument and both
 * original flag words is registered, so the composer can rerun this call by itself.
 */
package canvas.ui;

import android.appwidget.AppWidgetHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.launcher.model.CanvasUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.ScrollState;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function3;

public abstract class CanvasGridKt {

    /** Canvas grid composable; forwards its state and callbacks to the grid layout. */
    public static final void CanvasGrid(CanvasUiState canvasUiState, Function1 function1, Function1 function12, Function2 function2, Function1 function13, Function1 function14, Function3 function3, Function0 function0, Function0 function02, Function1 function15, Modifier modifier, AppWidgetHost appWidgetHost, ScrollState composeModifierHolder, Function1 function16, Function1 function17, Function1 function18, Function2 function22, Composer composer, int inoutByteOffset, int byteOffset) {
        Composer c = composer.startRestartGroup(-826951581);

        int dirty;
        // A slot of 0 means the caller did not know, and only then is the argument compared. Bit 8
        // of the word picks changedInstance over changed for the first argument. A result of 4
        // marks changed and 2 marks unchanged.
        if ((inoutByteOffset & 6) == 0) {
            dirty = inoutByteOffset | (((inoutByteOffset & 8) == 0 ? c.changed(canvasUiState) : c.changedInstance(canvasUiState)) ? 4 : 2);
        } else {
            dirty = inoutByteOffset;
        }
        if ((inoutByteOffset & 48) == 0) {
            dirty |= c.changedInstance(function1) ? 32 : 16;
        }
        if ((inoutByteOffset & 384) == 0) {
            dirty |= c.changedInstance(function12) ? 256 : 128;
        }
        // No slot is filled for function2 (bits 10-12); whatever the caller put there is kept.
        if ((inoutByteOffset & 24576) == 0) {
            dirty |= c.changedInstance(function13) ? 16384 : 8192;
        }
        if ((inoutByteOffset & 196608) == 0) {
            dirty |= c.changedInstance(function14) ? 131072 : 65536;
        }
        if ((inoutByteOffset & 1572864) == 0) {
            dirty |= c.changedInstance(function3) ? 1048576 : 524288;
        }
        if ((inoutByteOffset & 12582912) == 0) {
            dirty |= c.changedInstance(function0) ? 8388608 : 4194304;
        }
        if ((inoutByteOffset & 100663296) == 0) {
            dirty |= c.changedInstance(function02) ? 67108864 : 33554432;
        }
        if ((inoutByteOffset & 805306368) == 0) {
            dirty |= c.changedInstance(function15) ? 536870912 : 268435456;
        }

        int dirty1 = byteOffset;
        if ((byteOffset & 6) == 0) {
            // Same rule as the others, written with the test inverted: unchanged gives 2 and
            // changed gives 4.
            dirty1 |= !c.changed(modifier) ? 2 : 4;
        }
        if ((byteOffset & 48) == 0) {
            dirty1 |= c.changedInstance(appWidgetHost) ? 32 : 16;
        }
        if ((byteOffset & 384) == 0) {
            dirty1 |= c.changed(composeModifierHolder) ? 256 : 128;
        }
        if ((byteOffset & 3072) == 0) {
            dirty1 |= c.changedInstance(function16) ? 2048 : 1024;
        }
        if ((byteOffset & 24576) == 0) {
            dirty1 |= c.changedInstance(function17) ? 16384 : 8192;
        }
        if ((byteOffset & 196608) == 0) {
            dirty1 |= !c.changedInstance(function18) ? 65536 : 131072;
        }
        if ((byteOffset & 1572864) == 0) {
            dirty1 |= c.changedInstance(function22) ? 1048576 : 524288;
        }

        // The masks keep bit 0 and the low bit of each slot. The body is skipped only when every
        // masked slot reads 2 and bit 0 is clear, so a single slot holding 4 makes the body run.
        if (c.shouldExecute((dirty & 306782355) != 306782354 || (dirty1 & 599187) != 599186, dirty & 1)) {
            c.startDefaults();
            // No parameter has a default, so this block does nothing unless bit 0 is set and the
            // defaults are still valid.
            if ((inoutByteOffset & 1) != 0 && !c.getDefaultsInvalid()) {
                c.skipToGroupEnd();
            }
            c.endDefaults();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-826951581, dirty, dirty1, "example.home.canvas.ui.CanvasGrid (CanvasGrid.kt:42)");
            }

            // Change flags remapped to the parameter order of CanvasGridLayout.
            int shifted = dirty >> 3;
            // Worked shift: function13 sits in slot 4 here (bits 13-15) but in slot 3 of
            // CanvasGridLayout, so dirty >> 3 moves it to 0x1c00, and each later first-word
            // argument moves the same way. dirty1 << 27 puts modifier's slot at bits 28-30, its
            // tenth position. dirty1 >> 3 moves appWidgetHost and the five arguments after it down
            // one slot in the second word. The first three arguments keep their slots, and the
            // constant 8 sets that bit in the first one.
            CanvasGridLayoutKt.CanvasGridLayout(canvasUiState, function1, function12, function13, function14, function3, function0, function02, function15, modifier, appWidgetHost, composeModifierHolder, function16, function17, function18, function22, c,
                    dirty & 0xe | 8 | dirty & 0x70 | dirty & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted | 0x380000 & shifted
                    | 0x1c00000 & shifted | shifted & 0xe000000 | dirty1 << 27 & 0x70000000, dirty1 >> 3 & 0x7fffe);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }

        // A non-null scope can rerun this call; it receives an object holding every argument and
        // both incoming flag words.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            androidx.compose.runtime.internal.e_2 restart = new androidx.compose.runtime.internal.e_2(2);
            restart.e = canvasUiState;
            restart.f = function1;
            restart.g = function12;
            restart.h = function2;
            restart.i = function13;
            restart.j = function14;
            restart.k = function3;
            restart.l = function0;
            restart.m = function02;
            restart.n = function15;
            restart.o = modifier;
            restart.p = appWidgetHost;
            restart.q = composeModifierHolder;
            restart.r = function16;
            restart.s = function17;
            restart.t = function18;
            restart.u = function22;
            restart.c = inoutByteOffset;
            restart.d = byteOffset;
            // The fence orders the field writes before the object is handed to updateScope, so no
            // other thread sees it half filled.
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
