/*
 * Emits the options column inside a Compose column scope, as a full-width surface-coloured box
 * padded and spaced from the theme's spacing values. The rows come in a fixed order: add, then
 * edit when not editable, then the caller's content slot, then wallpaper when an action is given,
 * then pages, and last edit pages when not editable. Each invoke copies the instance fields to
 * locals at the top. A remembered StateLambda over selectionState is the toggle handed to the
 * content slot.
 */
package app.canvas;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.animation3.NodeUpdates;
import app.editor.JarnRowsKt;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;
import app.nodes.ComposeHelpers;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import layout.Arrangements;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.ColumnReceiver;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import ui.BackgroundModifiers;

/**
 * The canvas options sheet's content: a column of option rows, with [contentSlot] emitted
 * between the add/edit rows and the wallpaper/pages rows.
 */
public final class CanvasOptionsList implements Function3 {
  /**
   * Attached to the add row's modifier, so focus can be requested onto that row.
   */
  public FocusRequester focusRequester;

  public Function0 onAddClick;

  /**
   * Enabled flag passed to both the add row and the edit row.
   */
  public boolean addEnabled;

  /**
   * When false, the edit row and the edit-pages row are emitted; when true, both are left out.
   */
  public boolean editable;

  public Function0 onEditClick;

  /**
   * Called with the remembered toggle lambda, the composer and the flag value 6.
   */
  public Function3 contentSlot;

  /**
   * Null hides the wallpaper row.
   */
  public Function0 wallpaperAction;

  public Function0 pagesAction;

  public Function0 editPagesAction;

  /**
   * Captured by the toggle lambda the first time this position composes.
   */
  public MutableState selectionState;

  @Override public final Object invoke(Object p0, Object p1, Object p2) {
    FocusRequester focusRequester = this.focusRequester;
    Function0 onAddClick = this.onAddClick;
    boolean addEnabled = this.addEnabled;
    boolean editable = this.editable;
    Function0 onEditClick = this.onEditClick;
    Function3 contentSlot = this.contentSlot;
    Function0 wallpaperAction = this.wallpaperAction;
    Function0 pagesAction = this.pagesAction;
    Function0 editPagesAction = this.editPagesAction;
    MutableState selectionState = this.selectionState;
    ColumnReceiver columnScope = (ColumnReceiver) p0;
    Composer composer = (Composer) p1;
    int flags = (Integer) p2;
    columnScope.getClass();
    // Runs the body unless the flags show nothing changed and the composer allows skipping; in
    // that case it jumps to the group end at the bottom.
    if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1040879815, flags, -1, "dev.placeholder.calvivio.canvas.CanvasOptionsList.<anonymous> (CanvasSheets.kt:139)");
      }
      Modifier.Companion companion = Modifier.Companion;
      // Full width, passed through sizeRange with 0 and CanvasSheets.SheetWidth, then backed by
      // the current surface colour.
      Modifier background = BackgroundModifiers.background(SizeModifiers.sizeRange(SizeModifiers.fillWidth(companion, 1.0f), 0.0f, CanvasSheets.SheetWidth, 1), BackgroundModifiers.surfaceColor(composer), 14);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.placeholder.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
      }
      ProvidableCompositionLocal localSpacing = JarnTheme.LocalSpacing;
      Spacing dimens = (Spacing) composer.consume(localSpacing);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      Modifier paddedModifier = PaddingModifiers.paddingSymmetric(background, 0.0f, dimens.getVertical_D9Ej5fM(), 1);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.placeholder.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
      }
      Spacing dimens2 = (Spacing) composer.consume(localSpacing);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
      // Children stack top to bottom, start-aligned, with the theme's gap between rows.
      MeasurePolicy columnPolicy = ColumnLayout.rememberPolicy(Arrangements.spacedBy(dimens2.getGap_D9Ej5fM()), Alignment.Companion.getStart(), composer, 0);
      int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0));
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
      ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
      Function0 constructor = nodeCompanion.getConstructor();
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      // Opens the column's layout node, creating a new one on first insertion and reusing the
      // existing one on recomposition. The endNode call further down closes it, and every row
      // emitted in between becomes its child.
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(constructor);
      } else {
        composer.useNode();
      }
      Composer nodeComposer = Updater.constructor_impl(composer);
      NodeUpdates.setPolicyAndLocals(nodeCompanion, nodeComposer, columnPolicy, nodeComposer, localMap);
      // The modifier and the composite key hash go onto the node before any child is emitted.
      Updater.set_impl(nodeComposer, materialized, ComposeHelpers.updateKeyHash(nodeCompanion, nodeComposer, keyHash, nodeComposer));
      String title = StringResources_androidKt.stringResource(R.string.calvivio_canvas_option_add, composer, 0);
      String detail = StringResources_androidKt.stringResource(R.string.calvivio_canvas_option_add_detail, composer, 0);
      JarnRowsKt.navigateRow(title, onAddClick, FocusRequesterModifierKt.focusRequester(SizeModifiers.fillWidth(companion, 1.0f), focusRequester), detail, addEnabled, true, composer, 196608, 64);
      // Each branch opens its own replace group with a distinct key, even when the group is empty,
      // so the composer can tell the two shapes apart when editable flips.
      if (!editable) {
        composer.startReplaceGroup(1547643052);
        String title2 = StringResources_androidKt.stringResource(R.string.calvivio_canvas_option_edit, composer, 0);
        String detail2 = StringResources_androidKt.stringResource(R.string.calvivio_canvas_option_edit_detail, composer, 0);
        JarnRowsKt.navigateRow(title2, onEditClick, SizeModifiers.fillWidth(companion, 1.0f), detail2, addEnabled, true, composer, 196992, 64);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(1548030769);
        composer.endReplaceGroup();
      }
      // The lambda is created only when nothing is remembered here yet. Later passes reuse the
      // same StateLambda, which stays tied to the state it first captured.
      Object selectionToggle = composer.rememberedValue();
      if (selectionToggle == Composer.Companion.getEmpty()) {
        StateLambda stateLambda = new StateLambda(2);
        selectionToggle = stateLambda;
        stateLambda.state = selectionState;
        // The fence makes the state field visible before the lambda is published through the
        // remembered slot.
        VarHandle.storeStoreFence();
        composer.updateRememberedValue(selectionToggle);
      }
      contentSlot.invoke((Function1) selectionToggle, composer, 6);
      if (wallpaperAction == null) {
        composer.startReplaceGroup(1548105602);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(1548105603);
        String title3 = StringResources_androidKt.stringResource(R.string.calvivio_wallpaper_title, composer, 0);
        String detail3 = StringResources_androidKt.stringResource(R.string.calvivio_canvas_option_wallpaper_detail, composer, 0);
        JarnRowsKt.navigateRow(title3, wallpaperAction, SizeModifiers.fillWidth(companion, 1.0f), detail3, false, false, composer, 384, 112);
        composer.endReplaceGroup();
      }
      String title4 = StringResources_androidKt.stringResource(R.string.calvivio_canvas_option_pages, composer, 0);
      String detail4 = StringResources_androidKt.stringResource(R.string.calvivio_canvas_option_pages_detail, composer, 0);
      JarnRowsKt.navigateRow(title4, pagesAction, SizeModifiers.fillWidth(companion, 1.0f), detail4, false, false, composer, 384, 112);
      // Both branches open a group here, and the single endReplaceGroup below closes whichever one
      // was opened.
      if (!editable) {
        composer.startReplaceGroup(742696487);
        CanvasSheets.SeldeToRow(editPagesAction, composer, 0);
      } else {
        composer.startReplaceGroup(1548775761);
      }
      composer.endReplaceGroup();
      // Closes the node opened by startReusableNode; the two calls must stay balanced.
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
