/*
 * Callback that, when invoked, overwrites one MutableState with the outcome fixed by its kind and
 * returns Unit. Most kinds store a constant, kinds 11 and 15 flip the current boolean, and kind 22
 * moves a setup flow out of a media-path error into the step matching that error's kind. The state
 * is typed loosely, so the caller must pair each kind with a state holding the matching value
 * type.
 */
package app.keyboard;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableState;

import java.util.Set;

import app.prefs.CompleteStep;
import app.prefs.CreateScriptsStep;
import app.prefs.FolderPickStep;
import app.prefs.MediaFolderStep;
import app.prefs.MediaPathError;
import app.prefs.MediaPathErrorKind;
import app.prefs.SetupStep;
import app.ui.search.NonStandardScriptsSwitchMap;
import app.ui.search.SearchDefaultsKt;
import brian.home.MainActivity;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * Each kind writes one fixed outcome into the held state: false, true, null, the negated boolean,
 * a value from EmptyList, or a setup step. The state's value type must fit the kind.
 */
public final class FlagResetAction implements Function0 {
    /**
     * Values from 0 to 28 have their own branch; any other value, negative included, takes the
     * default branch, which stores null.
     */
    public final int kind;
    /**
     * Public and mutable; it must be non-null before invoke, since every branch writes to it.
     */
    public MutableState flag;

    /**
     * Sets both fields at once, so an instance built here can be invoked right away.
     */
    public FlagResetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.flag = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = null;
        switch (kind) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 7:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                // Requires a non-null Boolean: TRUE becomes FALSE and FALSE becomes TRUE, while
                // null or another type throws.
                this.flag.setValue(Boolean.valueOf(!((Boolean) this.flag.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 13:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 14:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.flag.setValue(Boolean.valueOf(!((Boolean) this.flag.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 16:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 17: {
                MutableSharedFlow sharedState = MainActivity.gameLaunchSignals;
                this.flag.setValue(null);
                return Unit.INSTANCE;
            }
            case 18:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 19:
                // The state must accept a List; this stores the shared empty list instance.
                this.flag.setValue(EmptyList.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 22: {
                MutableState mutableState = this.flag;
                // The state must hold a SetupStep or null; any other value throws
                // ClassCastException.
                SetupStep setupStep = (SetupStep) mutableState.getValue();
                MediaPathError mediaPathError;
                if (setupStep instanceof MediaPathError) {
                    mediaPathError = (MediaPathError) setupStep;
                } else {
                    mediaPathError = null;
                }
                MediaPathErrorKind errorKind = mediaPathError != null ? mediaPathError.kind : null;
                // -1 marks no error (the value is not a MediaPathError, or its kind is null);
                // otherwise the switch map turns the kind's ordinal into the case number tested
                // below.
                int i = errorKind == null ? -1 : NonStandardScriptsSwitchMap.$SwitchMap$app$prefs$MediaPathErrorKind[errorKind.ordinal()];
                // Move from the error to the step matching its kind
                if (i != -1) {
                    if (i == 1) {
                        mutableState.setValue(FolderPickStep.INSTANCE);
                    } else if (i == 2) {
                        mutableState.setValue(MediaFolderStep.INSTANCE);
                    } else if (i == 3) {
                        mutableState.setValue(CreateScriptsStep.INSTANCE);
                    } else {
                        // Any other case number throws NoWhenBranchMatchedException instead of returning the unit
                        // value.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            case 23:
                // Stores the completion step, replacing whatever step the state held.
                this.flag.setValue(CompleteStep.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26: {
                Set defaultSet = SearchDefaultsKt.defaultSet;
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 27:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 28:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            default:
                this.flag.setValue(null);
                return Unit.INSTANCE;
        }
    }

    /**
     * Leaves flag null; it must be assigned before invoke, or every branch throws
     * NullPointerException.
     */
    public FlagResetAction(int i) {
        this.kind = i;
    }
}
