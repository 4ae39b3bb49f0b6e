/*
 * Content lambda for an AnimatedVisibility block: it copies the stored colors, elevation, theme
 * data, item list, selected page and callbacks into locals and renders them with shadeCard. The
 * enclosing composable fills the public fields before the lambda runs, and invoke only reads them.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.launcher.NowPlayingInfo;

import java.util.List;

import androidx.compose.animation.AnimatedVisibilityScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class NotificationShadeContent implements Function3 {
  public NowPlayingInfo themeConfig;
  /**
   * Colors are stored as packed long values, the form in which shadeCard receives them.
   */
  public long backgroundColor;
  public long contentColor;
  public float elevation;
  public Function0 onHeaderClick;
  public Function0 onHeaderLongClick;
  public Function0 onSettingsClick;
  public Function1 onItemClick;
  public Function1 onItemDismiss;
  public Function0 onClearAll;
  public Function0 onDismiss;
  public List items;
  public Function1 onItemAction;
  public Function0 onPageChange;
  public Function0 onRefresh;
  public int selectedPage;
  public Function1 onSelectedChange;


  @Override
  public final Object invoke(Object scopeObj, Object composerObj, Object indexObj) {
    NowPlayingInfo themeConfig = this.themeConfig;
    long backgroundColor = this.backgroundColor;
    long contentColor = this.contentColor;
    float elevation = this.elevation;
    Function0 onHeaderClick = this.onHeaderClick;
    Function0 onHeaderLongClick = this.onHeaderLongClick;
    Function0 onSettingsClick = this.onSettingsClick;
    Function1 onItemClick = this.onItemClick;
    Function1 onItemDismiss = this.onItemDismiss;
    Function0 onClearAll = this.onClearAll;
    Function0 onDismiss = this.onDismiss;
    List items = this.items;
    Function1 onItemAction = this.onItemAction;
    Function0 onPageChange = this.onPageChange;
    Function0 onRefresh = this.onRefresh;
    int selectedPage = this.selectedPage;
    Function1 onSelectedChange = this.onSelectedChange;
    AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeObj;
    Composer composer = (Composer) composerObj;
    // The third argument is read only by the trace call.
    int index = (Integer) indexObj;
    // Throws on a null scope; the scope itself is not passed on.
    scope.getClass();

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1129668489, index, -1, "com.example.home.ui.components.NotificationShade.<anonymous>.<anonymous> (NotificationShade.kt:132)");
    }
    // Both trailing int arguments are 0 rather than taken from the incoming int, so shadeCard gets
    // no changed-parameter information from this caller. The other arguments follow shadeCard's
    // parameter order, which matches the field order above.
    NotificationShadeKt.shadeCard(themeConfig, backgroundColor, contentColor, elevation, onHeaderClick, onHeaderLongClick, onSettingsClick, onItemClick, onItemDismiss, onClearAll, onDismiss, items, onItemAction, onPageChange, onRefresh, selectedPage, onSelectedChange, composer, 0, 0);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }
}
