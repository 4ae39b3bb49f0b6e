/*
 * Draws the scrollable body of an audio page as a composable lambda with two variants. Variant 1
 * wraps the page in Scrollbars.ScrollbarBox and hands it a remembered variant 0 instance carrying
 * the same fields. Variant 0 emits a Column layout node that fills the size, carries the focus
 * requester and a focus group, scrolls vertically and is padded, then composes the title followed
 * by the caller's content. One ScrollState flows to both the scrollbar and verticalScroll, so the
 * bar follows the column's position. All fields must be set before the first invoke.
 */
package app.audio;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import app.faq.UtilityComponents;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import scrollbar.Scrollbars;

import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.ThemeLocals;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ScrollKt;

/**
 * Creators fill the public fields and call storeStoreFence before handing the object on. invoke
 * only copies the fields into locals and never writes them back.
 */
public final class AudioLambda implements Function2 {
    public ScrollState scrollState;
    public Modifier modifier;
    public FocusRequester focusRequester;
    public String title;
    public Function3 content;
    // 0 composes the page column, any other value the scroll container around it.
    public final int variant;

    public AudioLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                Modifier modifier = this.modifier;
                FocusRequester focusRequester = this.focusRequester;
                ScrollState scrollState = this.scrollState;
                String title = this.title;
                Function3 content = this.content;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Bit 0 of changed forces a run, and bit 1 set means the caller saw no change.
                // Masked value 2 is therefore the only case skipped through skipToGroupEnd, which
                // keeps the nodes from the last run.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(114041380, changed, -1, "com.example.calvivio.audio.AudioPage.<anonymous>.<anonymous> (JarnAudioParts.kt:46)");
                    }
                    // Modifier order sets behavior: size and focus come first and verticalScroll
                    // wraps them. Padding is added after the scroll, so the page padding lies
                    // inside the scrolled area and moves with the content.
                    Modifier scroll = ScrollKt.verticalScroll$default(FocusableKt.focusGroup(FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxSize(modifier, 1.0f), focusRequester)), scrollState, false, null, false, 14, null);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    ProvidableCompositionLocal localSpace = ThemeLocals.LocalSpace;
                    // consume reads LocalSpace from the nearest provider and records this scope as
                    // a reader, so a newly provided Spacing recomposes the column.
                    Spacing space = (Spacing) composer.consume(localSpace);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    Modifier padded = PaddingKt.padding_3ABfNKs(scroll, space.getPagePadding_D9Ej5fM());
                    Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                    }
                    Spacing columnSpace = (Spacing) composer.consume(localSpace);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    Alignment.Horizontal hStart = Alignment.Companion.getStart();
                    // Children get a gap of itemSpacing between neighbours and are aligned to the
                    // start edge.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(columnSpace.getItemSpacing_D9Ej5fM()), hStart, composer, 0);
                    int j = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier composeModifier = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor2 = companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode opens the node that endNode closes. On first insertion a
                    // node is built from the constructor; otherwise the existing node is reused
                    // and only its properties are refreshed.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor2);
                    } else {
                        composer.useNode();
                    }
                    // Each set_impl writes only when inserting or when the value differs from the
                    // last one set. A recomposition with the same policy, locals, key hash and
                    // modifier leaves the node untouched.
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
                    Updater.set_impl(nodeComposer, localMap, companion.getSetResolvedCompositionLocals());
                    Updater.set_impl(nodeComposer, j, companion.getSetCompositeKeyHash());
                    Updater.set_impl(nodeComposer, composeModifier, companion.getSetModifier());
                    // The title is emitted before content, so it is always the column's first
                    // child. Defaults mask 2 lets UtilityTitle use its own second argument.
                    UtilityComponents.UtilityTitle(title, null, composer, 0, 2);
                    // Content runs as the column's children with ColumnScope as receiver; 6 marks
                    // that receiver slot static.
                    content.invoke(ColumnScopeInstance.INSTANCE, composer, 6);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ScrollState scrollState = this.scrollState;
                Modifier modifier = this.modifier;
                FocusRequester focusRequester = this.focusRequester;
                String title = this.title;
                Function3 content = this.content;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(426291977, changed, -1, "com.example.calvivio.audio.AudioPage.<anonymous> (JarnAudioParts.kt:45)");
                    }
                    // A fresh variant 0 object is built on each run. rememberComposableLambda
                    // keeps one lambda per key and swaps in this block, so the column sees current
                    // field values while the lambda keeps its identity.
                    AudioLambda pageColumn = new AudioLambda(0);
                    pageColumn.modifier = modifier;
                    pageColumn.focusRequester = focusRequester;
                    pageColumn.scrollState = scrollState;
                    pageColumn.title = title;
                    pageColumn.content = content;
                    VarHandle.storeStoreFence();
                    // 384 marks the lambda's slot static, because its identity is kept across
                    // runs.
                    Scrollbars.ScrollbarBox(scrollState, 0.0f, ComposableLambdaKt.rememberComposableLambda(114041380, true, pageColumn, composer, 54), composer, 384, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
