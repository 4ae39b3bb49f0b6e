/*
 * Runs one of three composable bodies chosen by kind. Kind 0 draws the system settings section
 * from six Function0 callbacks. Kind 1 draws a library card file whose row binding it builds and
 * caches itself. Any other kind draws a card file wired to the shelf state's play and landJump
 * operations. The untyped fields mean different things per kind, so whoever builds an instance
 * must fill them with the types the chosen branch casts to. Each branch checks the change flags
 * first, skips its group when told to, and otherwise brackets its work with trace events.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.library5.CardFileContentLambda;
import app.library5.CardFileItems;
import app.library5.LibraryCardFileKt;
import app.library5.LibraryDrumGeometry;
import app.library5.LibraryFeed;
import app.library5.LibraryJump;
import app.library5.NameSortKeyFunction;
import app.library5.RowBinding;
import app.library5.ShelfViewState;
import app.library5.TitlePropertyReference2;
import app.library5.WidgetKeyProperty;
import app.ui2.DefaultCallback;
import ui.settings.sections.SettingsSections;
import config.ActionDispatcher;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

import java.lang.invoke.VarHandle;
import java.util.List;
import androidx.compose.foundation.lazy.LazyItemScope;

// Composable content lambdas for the settings and library screens; kind selects which one runs.
public final class ContentLambda3 implements Function3 {
    public final int kind;
    /**
     * Expected types by kind: kind 0 needs a Function0 in primary, secondary, label, extra, owner
     * and state. Kind 1 needs LibraryFeed, Function1, String, Function1, ShelfViewState and State.
     * Other kinds need LibraryFeed, ShelfViewState, String, Function1, LibraryJump and State. A
     * mismatch throws ClassCastException only when invoke runs.
     */
    public Object primary;
    public Object secondary;
    public Object label;
    public Function extra;
    public Object owner;
    public Object state;
    /**
     * Given to SystemSection as its enabled flag in kind 0 and to LibraryCardFile in the other
     * kinds.
     */
    public boolean enabled;

    public ContentLambda3(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument is a LazyItemScope for kind 0 and a LibraryDrumGeometry otherwise; the
     * third is the boxed change-flag int, so passing null fails with NullPointerException on
     * unboxing.
     */
    @Override
    public Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (kind) { case 0: {
            boolean enabled = this.enabled;
            Function0 primaryAction = (Function0) primary;
            Function0 secondaryAction = (Function0) secondary;
            Function0 labelAction = (Function0) label;
            Function0 extraAction = (Function0) extra;
            Function0 ownerAction = (Function0) owner;
            Function0 stateAction = (Function0) state;
            LazyItemScope scope = (LazyItemScope) scopeObject;
            Composer composer = (Composer) composerObject;
            int changed = (Integer) changedObject;
            // Fails fast with NullPointerException on a null scope; the scope is not otherwise
            // used.
            scope.getClass();
            // Mask 17 keeps bits 0 and 4; only the result 16 asks shouldExecute with false, and
            // the group is skipped whenever shouldExecute returns false.
            if (((changed & 17) == 16) ? !composer.shouldExecute(false, changed & 1) : !composer.shouldExecute(true, changed & 1)) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2_064_382_197, changed, -1, "dev.sample.home.ui.screens.SettingsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:566)");
                }
                Object remembered = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // No key is compared, so the DefaultCallback is created on the first composition
                // only and the same instance is handed to SystemSection afterwards.
                if (remembered == companion.getEmpty()) {
                    remembered = new DefaultCallback(8);
                    composer.updateRememberedValue(remembered);
                }

                Function0 callback = (Function0) remembered;
                SettingsSections.SystemSection(callback, enabled, primaryAction, secondaryAction, labelAction, extraAction, ownerAction, stateAction, composer, 54);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            return Unit.INSTANCE;
        } case 1: {
            LibraryFeed feed = (LibraryFeed) primary;
            Function1 onSelect = (Function1) secondary;
            String label = (String) this.label;
            Function1 onLongPress = (Function1) extra;
            ShelfViewState viewState = (ShelfViewState) owner;
            boolean style = enabled;
            NameSortKeyFunction nameSortKeyFunction = NameSortKeyFunction.INSTANCE;
            State showLetterPicker = (State) state;
            LibraryDrumGeometry geometry = (LibraryDrumGeometry) scopeObject;
            Composer composer = (Composer) composerObject;
            int changed = (Integer) changedObject;
            geometry.getClass();
            // When bits 1 and 2 are both clear, the caller has not said whether geometry changed,
            // so the composer compares it: 4 marks a change, 2 marks the same value. Example:
            // changed 0 with an unchanged geometry becomes 2, and 2 & 19 is 2, not 18, so
            // shouldExecute gets true.
            if ((changed & 6) == 0) {
                changed |= composer.changed(geometry) ? 4 : 2;
            }

            // Mask 19 is bits 0, 1 and 4; only 18 (bits 1 and 4 set, bit 0 clear) leads to
            // shouldExecute(false, ...).
            if ((changed & 19) != 18 ? !composer.shouldExecute(true, changed & 1) : !composer.shouldExecute(false, changed & 1)) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1_688_903_234, changed, -1, "dev.sample.calvivio.library.LibraryCollectionItems.<anonymous>.<anonymous> (LibraryCollectionItems.kt:250)");
                }

                List items = feed.getItems();
                Float itemAspect = geometry.itemAspect;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(288_915_115, 0, -1, "dev.sample.calvivio.library.rememberCollectionCardFileContent (LibraryCollectionItems.kt:110)");
                }

                // The non-short-circuit | makes both changed calls run on every composition, so
                // each keeps its slot. The binding is rebuilt when onSelect or the item aspect
                // changes, or when nothing is remembered yet.
                boolean contentChanged = composer.changed(onSelect) | composer.changed(itemAspect);
                Object remembered = composer.rememberedValue();
                if (contentChanged || remembered == Composer.Companion.getEmpty()) {
                    WidgetKeyProperty keyProperty = WidgetKeyProperty.INSTANCE;
                    TitlePropertyReference2 titleProperty = TitlePropertyReference2.TITLE;
                    CardFileContentLambda c = new CardFileContentLambda(2);
                    c.fontScale = itemAspect;
                    // Orders the write of fontScale before the writes that publish c through the
                    // composable lambda and the remembered RowBinding.
                    VarHandle.storeStoreFence();
                    ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-762_377_389, true, c);
                    remembered = new RowBinding(keyProperty, titleProperty, onSelect, content, null);
                    composer.updateRememberedValue(remembered);
                }

                RowBinding binding = (RowBinding) remembered;
                // Closes the inner trace opened for the cached binding; the outer trace is closed
                // after LibraryCardFile.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }

                // Passes no LibraryJump, no jump-landing callback and false where the default
                // branch passes its jump, a landJump dispatcher and true; showLetterPicker must
                // hold a Boolean.
                LibraryCardFileKt.LibraryCardFile(items, binding, label, onLongPress, null, viewState.refreshCount.getIntValue(), 0, (LibraryJump)null, (Function1)null, style, nameSortKeyFunction, (Boolean)showLetterPicker.getValue(), geometry.behindCount, geometry.letterTabs, null, false, composer, 0, 0, 49_616);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            return Unit.INSTANCE;
        } default: {
            LibraryFeed feed = (LibraryFeed) primary;
            ShelfViewState viewState = (ShelfViewState) secondary;
            String label = (String) this.label;
            Function1 onLongPress = (Function1) extra;
            LibraryJump jump = (LibraryJump) owner;
            boolean enabled = this.enabled;
            NameSortKeyFunction nameSortKeyFunction = NameSortKeyFunction.INSTANCE;
            State showLetterPicker = (State) state;
            LibraryDrumGeometry geometry = (LibraryDrumGeometry) scopeObject;
            Composer composer = (Composer) composerObject;
            int changed = (Integer) changedObject;
            geometry.getClass();
            if ((changed & 6) == 0) {
                changed |= composer.changed(geometry) ? 4 : 2;
            }

            if ((changed & 19) != 18 ? !composer.shouldExecute(true, changed & 1) : !composer.shouldExecute(false, changed & 1)) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1_849_190_197, changed, -1, "dev.sample.calvivio.library.LibraryGames.<anonymous>.<anonymous> (LibraryStage.kt:460)");
                }

                List items = feed.getItems();
                boolean viewStateChanged = composer.changedInstance(viewState);
                Object remembered = composer.rememberedValue();
                // The play dispatcher is rebuilt only when changedInstance reports a different
                // viewState, or on the first composition.
                if (viewStateChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ActionDispatcher(1, viewState, ShelfViewState.class, "play", "play(Ldev/sample/calvivio/library/JarnLibraryGame;)V", 0, 12);
                    composer.updateRememberedValue(remembered);
                }

                // The remembered ActionDispatcher is cast through KFunction to Function1, so it
                // must implement both.
                Function1 onPlay = (Function1) (KFunction) remembered;
                // Unlike kind 1, which builds its RowBinding inline, this branch gets it from
                // CardFileItems.rememberCardFileContent with the play callback and the item
                // aspect.
                RowBinding binding = CardFileItems.rememberCardFileContent(onPlay, geometry.itemAspect, composer, 0);
                int refreshCount = viewState.refreshCount.getIntValue();
                // Called again rather than reusing the earlier result, because each remember block
                // reads and records its own slot in order.
                viewStateChanged = composer.changedInstance(viewState);
                remembered = composer.rememberedValue();
                if (viewStateChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ActionDispatcher(1, viewState, ShelfViewState.class, "landJump", "landJump$calvivio(Ljava/lang/String;)V", 0, 13);
                    composer.updateRememberedValue(remembered);
                }

                LibraryCardFileKt.LibraryCardFile(items, binding, label, onLongPress, null, refreshCount, 0, jump, (Function1)(KFunction)remembered, enabled, nameSortKeyFunction, (Boolean)showLetterPicker.getValue(), geometry.behindCount, geometry.letterTabs, null, true, composer, 0, 196_608, 16_464);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            return Unit.INSTANCE;
        } }
    }
}
