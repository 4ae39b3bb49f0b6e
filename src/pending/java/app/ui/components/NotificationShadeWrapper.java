/*
 * Restart lambda for notificationShade: when Compose re-runs the scope, it calls notificationShade
 * again with every stored argument and the recorded flags. All fields must be set before the
 * lambda runs, since invoke reads them only at call time.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.launcher.NowPlayingInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationShadeWrapper implements Function2 {
  public float alpha;
  public long shadeColor;
  public boolean visible;
  public long contentColor;
  public NowPlayingInfo themeConfig;
  public Modifier modifier;
  public List itemList;
  public Function0 onHeaderClick;
  public Function0 onSettingsClick;
  public Function0 onCloseClick;
  public Function1 onItemClick;
  public Function1 onItemDismiss;
  public Function0 onClearAll;
  public Function0 onDismiss;
  public Function1 onSelectedChange;
  public Function0 onPageChange;
  public Function0 onRefresh;
  public int selectedPage;
  public Function1 onItemAction;
  /**
   * Changed-parameter flags from the original call; ORed with 1 on restart.
   */
  public int changedFlags;
  /**
   * Default-argument mask from the original call; passed through updateChangedFlags without the
   * force bit.
   */
  public int defaultFlags;

  @Override
  public final Object invoke(Object composerObj, Object indexObj) {
    float alpha = this.alpha;
    long shadeColor = this.shadeColor;
    boolean visible = this.visible;
    long contentColor = this.contentColor;
    NowPlayingInfo themeConfig = this.themeConfig;
    Modifier modifier = this.modifier;
    List itemList = this.itemList;
    Function0 onHeaderClick = this.onHeaderClick;
    Function0 onSettingsClick = this.onSettingsClick;
    Function0 onCloseClick = this.onCloseClick;
    Function1 onItemClick = this.onItemClick;
    Function1 onItemDismiss = this.onItemDismiss;
    Function0 onClearAll = this.onClearAll;
    Function0 onDismiss = this.onDismiss;
    Function1 onSelectedChange = this.onSelectedChange;
    Function0 onPageChange = this.onPageChange;
    Function0 onRefresh = this.onRefresh;
    int selectedPage = this.selectedPage;
    Function1 onItemAction = this.onItemAction;
    int changedFlags = this.changedFlags;
    int defaultFlags = this.defaultFlags;
    Composer composer = (Composer) composerObj;
    ((Integer) indexObj).getClass();
    // Setting bit 1 in changedFlags forces the restarted call to run its body, and
    // updateChangedFlags converts both stored masks for the new call. Arguments are passed in
    // field order, which must stay aligned with notificationShade's parameter list.
    NotificationShadeKt.notificationShade(alpha, shadeColor, visible, contentColor, themeConfig, modifier, itemList, onHeaderClick, onSettingsClick, onCloseClick, onItemClick, onItemDismiss, onClearAll, onDismiss, onSelectedChange, onPageChange, onRefresh, selectedPage, onItemAction, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(defaultFlags));
    return Unit.INSTANCE;
  }
}
