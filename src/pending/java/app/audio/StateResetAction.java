/*
 * Writes one preset value into a shared MutableState, chosen by mode: a ColorSpec constant, the
 * AddRepo or SearchRepo singleton, null, a fixed or toggled Boolean, a SystemsNav with its first
 * field replaced, or a notice object. Each instance handles one mode, so valueState must be set
 * before invoke to a state whose value type suits that mode; the state is raw, so a mismatch shows
 * up only as a cast failure in the modes that read the current value.
 */
package app.audio;

import androidx.compose.runtime.MutableState;

import app.systems2.EmptyRoute;
import app.systems2.SystemsNav;

import app.canvas.NoticeError;
import app.canvas.NoticeSuccess;
import app.canvas.NoticeWarning;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {

    public final int mode;

    /**
     * Written once per invoke; only modes 9, 10, 20 and 23 also read its current value, and those
     * casts throw if it holds another type.
     */
    public MutableState valueState;

    public StateResetAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState<Object> mutableState = this.valueState;
        switch (i) {
            case 0:
                mutableState.setValue(ColorSpec.Pack);
                return unit;
            case 1:
                mutableState.setValue(ColorSpec.Game);
                return unit;
            case 2:
                mutableState.setValue(ColorSpec.Platform);
                return unit;
            case 3:
                mutableState.setValue(ColorSpec.File);
                return unit;
            case 4:
                // Modes 4, 5, 6, 11, 17, 19 and 24 all clear the state to null.
                mutableState.setValue(null);
                return unit;
            case 5:
                mutableState.setValue(null);
                return unit;
            case 6:
                mutableState.setValue(null);
                return unit;
            case 7:
                mutableState.setValue(AddRepo.INSTANCE);
                return unit;
            case 8:
                mutableState.setValue(SearchRepo.INSTANCE);
                return unit;
            case 9:
                // copy$default with mask 6 (binary 110) keeps the second and third SystemsNav
                // fields from the current value and replaces only the first with EmptyRoute; mode
                // 10 does the same.
                mutableState.setValue(SystemsNav.copy$default((SystemsNav) mutableState.getValue(), EmptyRoute.INSTANCE, null, null, 6));
                return unit;
            case 10:
                mutableState.setValue(SystemsNav.copy$default((SystemsNav) mutableState.getValue(), EmptyRoute.INSTANCE, null, null, 6));
                return unit;
            case 11:
                mutableState.setValue(null);
                return unit;
            case 12:
                // Modes 12, 14 and 16 store true; 13, 15, 18, 21, 22, 25 and 26 store false.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                // Toggles the current value, so false becomes true and true becomes false; the
                // state must hold a non-null Boolean, or the cast or unboxing throws. Mode 23 does
                // the same.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 23:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 24:
                mutableState.setValue(null);
                return unit;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                // Modes 27 and 28 store the success and warning notices; every other mode number,
                // 29 upward or negative, falls to the error notice.
                mutableState.setValue(NoticeSuccess.INSTANCE);
                return unit;
            case 28:
                mutableState.setValue(NoticeWarning.INSTANCE);
                return unit;
            default:
                mutableState.setValue(NoticeError.INSTANCE);
                return unit;
        }
    }
}
