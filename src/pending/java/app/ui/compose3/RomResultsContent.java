/*
 * Composable content for one result slot: it reads the game entry held in a state and, when one is
 * present, shows its detail screen with the entry's image source, its enabled flag and a set of
 * callbacks. Callbacks bound to an entry-specific function are rebuilt when that function or the
 * entry changes, and those bound only to a state field are built once. A null entry draws nothing.
 * The fields are plain public slots that the creator must fill before the composer invokes this.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import java.lang.invoke.VarHandle;

import app.setup.GameEntry;
import app.prefs.AppSortOrder;
import app.ui.compose.LambdaAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ui.components.dialog.SwitchingLambda;
import kotlin.Unit;

public final class RomResultsContent implements Function3 {
    public MutableState anchorState;
    /**
     * Holds the GameEntry to show, or null for nothing, and is also captured by several of the
     * callbacks built below.
     */
    public MutableState resultState;
    /**
     * Maps the shown entry to the image source passed on. It is called on every run and is not
     * remembered.
     */
    public Function1 imageSourceFor;
    public AppSortOrder defaultImage;
    public MutableState sizeState;
    public boolean isFavorite;
    public boolean isSelectionMode;
    /**
     * Decides from the entry whether the detail screen is enabled. It is evaluated again on every
     * run.
     */
    public Function1 isEnabled;
    public Function1 onItemChanged;
    public Function1 onPlay;
    public Function1 onInfo;
    public Function1 onFavorite;
    public Function1 onShare;
    public Function2 favoriteContent;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // The third argument carries the change flags, which are used here only for tracing; the
        // first argument is never read.
        int intValue = ((Number) obj3).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-141899001, intValue, -1, "jr.brian.home.esde.ui.RomResultsGrid.<anonymous>.<anonymous> (RomResultsGrid.kt:311)");
        }
        GameEntry gameEntry = (GameEntry) this.resultState.getValue();
        if (gameEntry == null) {
            // The null and non-null branches use different group keys, so their remembered slots
            // never mix.
            composer.startReplaceGroup(-1065250892);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1065250891);
            AppSortOrder imageSource2 = (AppSortOrder) this.imageSourceFor.invoke(gameEntry);
            // Remembered values are read slot by slot in call order, so the rememberedValue calls
            // below must keep the same sequence on every run, or each callback would pick up
            // another's slot.
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                PositionedLambda positionedLambda = new PositionedLambda(3);
                rememberedValue = positionedLambda;
                positionedLambda.state = this.resultState;
                // Publish the lambda's fields before it is remembered.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 resultStateAction = (Function0) rememberedValue;
            // The bitwise | makes both changed calls run. Each records its argument in a slot, so
            // short-circuiting would shift every slot that follows.
            boolean changed = composer.changed(this.onPlay) | composer.changed(gameEntry);
            Object rememberedValue2 = composer.rememberedValue();
            // Rebuilt when onPlay or the entry changes, so the stored action always calls the
            // current callback with the current entry.
            if (changed || rememberedValue2 == companion.getEmpty()) {
                RomEntryAction romEntryAction = new RomEntryAction(0);
                rememberedValue2 = romEntryAction;
                romEntryAction.callback = this.onPlay;
                romEntryAction.entry = gameEntry;
                romEntryAction.state = this.resultState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 onPlayAction = (Function0) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                // Built only when the slot is empty, so it keeps the anchor state captured on
                // first composition even if the field is later reassigned.
                PositionedLambda positionedLambda = new PositionedLambda(4);
                rememberedValue3 = positionedLambda;
                positionedLambda.state = this.anchorState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 anchorStateAction = (Function0) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == companion.getEmpty()) {
                PositionedLambda positionedLambda = new PositionedLambda(5);
                rememberedValue4 = positionedLambda;
                positionedLambda.state = this.sizeState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0 sizeStateAction = (Function0) rememberedValue4;
            // The info, favourite and share actions follow the same pattern, each keyed on its own
            // callback together with the entry.
            boolean changed2 = composer.changed(this.onInfo) | composer.changed(gameEntry);
            Object rememberedValue5 = composer.rememberedValue();
            if (changed2 || rememberedValue5 == companion.getEmpty()) {
                RomEntryAction romEntryAction = new RomEntryAction(1);
                rememberedValue5 = romEntryAction;
                romEntryAction.callback = this.onInfo;
                romEntryAction.entry = gameEntry;
                romEntryAction.state = this.resultState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue5);
            }
            Function0 onInfoAction = (Function0) rememberedValue5;
            boolean changed3 = composer.changed(this.onFavorite) | composer.changed(gameEntry);
            Object rememberedValue6 = composer.rememberedValue();
            if (changed3 || rememberedValue6 == companion.getEmpty()) {
                RomEntryAction romEntryAction = new RomEntryAction(2);
                rememberedValue6 = romEntryAction;
                romEntryAction.callback = this.onFavorite;
                romEntryAction.entry = gameEntry;
                romEntryAction.state = this.resultState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue6);
            }
            Function0 onFavoriteAction = (Function0) rememberedValue6;
            boolean changed4 = composer.changed(this.onShare) | composer.changed(gameEntry);
            Object rememberedValue7 = composer.rememberedValue();
            if (changed4 || rememberedValue7 == companion.getEmpty()) {
                RomEntryAction romEntryAction = new RomEntryAction(3);
                rememberedValue7 = romEntryAction;
                romEntryAction.callback = this.onShare;
                romEntryAction.entry = gameEntry;
                romEntryAction.state = this.resultState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue7);
            }
            Function0 onShareAction = (Function0) rememberedValue7;
            boolean changed5 = composer.changed(this.favoriteContent) | composer.changed(gameEntry);
            Object rememberedValue8 = composer.rememberedValue();
            if (changed5 || rememberedValue8 == companion.getEmpty()) {
                // Unlike the actions above, this one is a single-argument function and captures no
                // state, only the content callback and the entry.
                SwitchingLambda switchingLambda = new SwitchingLambda(12);
                rememberedValue8 = switchingLambda;
                switchingLambda.callback = this.favoriteContent;
                switchingLambda.value = gameEntry;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue8);
            }
            Function1 favoriteContentAction = (Function1) rememberedValue8;
            // Computed directly each time rather than cached, so it follows the entry on every
            // run.
            boolean enabled = ((Boolean) this.isEnabled.invoke(gameEntry)).booleanValue();
            boolean changed6 = composer.changed(this.onItemChanged) | composer.changed(gameEntry);
            Object rememberedValue9 = composer.rememberedValue();
            if (changed6 || rememberedValue9 == companion.getEmpty()) {
                // Captures onItemChanged with the entry and is passed as the last callback
                // argument of the detail screen.
                LambdaAction lambdaAction = new LambdaAction(28);
                rememberedValue9 = lambdaAction;
                lambdaAction.callback = this.onItemChanged;
                lambdaAction.value = gameEntry;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedValue9);
            }
            // Arguments are positional, so they must match RomDetailScreen's parameter order;
            // swapping two callbacks would hand one action to another's parameter.
            RomDetailScreenKt.RomDetailScreen(gameEntry, this.isSelectionMode, imageSource2, this.defaultImage, resultStateAction, onPlayAction, anchorStateAction, sizeStateAction, onInfoAction, onFavoriteAction, onShareAction, favoriteContentAction, this.isFavorite, enabled, (Function0) rememberedValue9, composer, 14180352, 0);
            composer.endReplaceGroup();
        }
        // The trace end runs only when tracing is active, so it stays paired with the start above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
