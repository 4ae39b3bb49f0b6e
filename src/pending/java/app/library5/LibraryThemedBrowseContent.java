/*
 * Composable content that emits a full-size Box node and fills it with the library browse area,
 * then optionally a header strip. The captured view model, theme entry, pins, callbacks and
 * spacing are copied into a BrowseScreen. The BrowseScreen is wrapped in a remembered composable
 * lambda and passed to libraryAreaView with a ViewSpec. Whether the header strip is drawn depends
 * on showHeader and on whether a header lambda exists.
 */
package app.library5;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.lang.invoke.VarHandle;

import app.filecache.JarnThemeEntry;
import app.nodes.ComposeHelpers;
import app.style.ViewSpecAdjust;
import app.theme5.ViewSpec;
import app.theme5.ViewSpecCompanion;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;

public final class LibraryThemedBrowseContent implements Function2 {

    public ScreenView viewModel;
    public JarnThemeEntry state;
    public Function0 onSelect;
    public Function3 onBack;
    public LibraryPrimaryPins config;
    public Function3 onEdit;
    public Function3 onRemove;
    public Function3 onMore;
    public Function3 onRefresh;
    public Function2 header;
    public ViewSpec contentModifier;
    public boolean showHeader;
    public float spacing;

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ScreenView screenView = this.viewModel;
        JarnThemeEntry jarnThemeEntry = this.state;
        Function0 onSelect = this.onSelect;
        Function3 onBack = this.onBack;
        LibraryPrimaryPins primaryPins = this.config;
        Function3 onEdit = this.onEdit;
        Function3 onRemove = this.onRemove;
        Function3 onMore = this.onMore;
        Function3 onRefresh = this.onRefresh;
        Function2 header = this.header;
        ViewSpec viewSpec = this.contentModifier;
        boolean showHeader = this.showHeader;
        float spacing = this.spacing;
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        // Bit 0 forces execution; otherwise the body is skipped when the flags equal 2, meaning
        // nothing changed.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(46364588, intValue, -1, "com.example.calvivio.library.LibraryThemedBrowse.<anonymous>.<anonymous> (LibraryBrowse.kt:79)");
            }
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Alignment.Companion companion = Alignment.Companion;
            // Children are aligned to the top start, and the false argument keeps the box from
            // passing its minimum constraints to them.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, fillModifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Fails fast when the current applier is missing before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updaterComposer = Updater.constructor_impl(composer);
            // The measure policy, composition locals, key hash and modifier are all written to the
            // node before its children are composed.
            ComposeHelpers.setNodeMeasureAndLocals(companion2, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap);
            Updater.set_impl(updaterComposer, materializedModifier, ComposeHelpers.initNodeUpdater(companion2, updaterComposer, compositeKeyHash, updaterComposer));
            // The spec is adjusted by adjustForHeader only when showHeader is false and a header
            // exists. That is exactly the case in which libraryHeaderStrip is drawn below.
            ViewSpec areaSpec = !showHeader && header != null ? ViewSpecAdjust.adjustForHeader(viewSpec) : viewSpec;
            BrowseScreen browseScreen = new BrowseScreen();
            browseScreen.onSelect = onSelect;
            browseScreen.state = jarnThemeEntry;
            browseScreen.config = primaryPins;
            browseScreen.viewModel = screenView;
            browseScreen.spacing = spacing;
            browseScreen.onBack = onBack;
            browseScreen.onEdit = onEdit;
            browseScreen.onRemove = onRemove;
            browseScreen.onMore = onMore;
            browseScreen.onRefresh = onRefresh;
            // Makes the BrowseScreen fields visible before the object is captured by the
            // remembered lambda.
            VarHandle.storeStoreFence();
            // The fixed key keeps one lambda instance across recompositions, and on each pass its
            // block is replaced with the new BrowseScreen.
            ComposableLambda browseLambda = ComposableLambdaKt.rememberComposableLambda(609908531, true, browseScreen, composer, 54);
            ViewSpecCompanion viewSpecCompanion = ViewSpec.Companion;
            LibraryBrowseKt.libraryAreaView(areaSpec, browseLambda, composer, 56);
            // Each branch uses its own group key, so switching between showing the header, drawing
            // a strip and drawing nothing keeps the slot table aligned.
            if (showHeader) {
                composer.startReplaceGroup(1739059664);
            } else {
                composer.startReplaceGroup(-775186224);
                if (header == null) {
                    composer.startReplaceGroup(1739030833);
                } else {
                    composer.startReplaceGroup(1739030834);
                    LibraryBrowseKt.libraryHeaderStrip(composer, 6, header);
                }
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            // Closes the Box node opened by startReusableNode; every child above must be emitted
            // before this call.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
