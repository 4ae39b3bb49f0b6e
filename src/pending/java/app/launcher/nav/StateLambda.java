/*
 * Function0 that reads or writes one shared MutableState, chosen by kind. Some kinds set the state
 * to FALSE or TRUE and return Unit. Others return the state's value as an ArtworkType, that type's
 * value field, a Boolean, or whether a held String is non-null.
 */
package app.launcher.nav;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.library5.ArtworkType;

public final class StateLambda implements Function0 {
    public final int kind;

    /**
     * Must be assigned before invoke. Its content type must fit the kind, or the cast throws
     * ClassCastException.
     */
    public MutableState state;

    public StateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                return (ArtworkType) this.state.getValue();
            case 2:
                return ((ArtworkType) this.state.getValue()).value;
            case 3:
                return ((ArtworkType) this.state.getValue()).value;
            case 4:
                return (Boolean) this.state.getValue();
            case 5:
                return ((ArtworkType) this.state.getValue()).value;
            case 6:
                // Returns a boxed Boolean that is true when the stored String is not null.
                return (String) this.state.getValue() != null;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
