package app.ui.search;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.prefs.AppSortOrder;
import app.prefs.GameInfo;
import ui.frontend.DimenTokens;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function7;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import kotlin.Unit;

/**
 * Item block of a results grid. It wraps HorizontalGridContent for one GameInfo in a top-start box
 * and remembers that item's launch and select actions. All fields must be set before composition.
 */
public final class ComposePageBlock implements Function7 {
   public Function1 resolveItem;
   public AppSortOrder fallback;
   public Function1 isFocused;
   public Function1 onKey;
   public Function1 onSelect;
   public Function1 onRetry;
   public Function1 onDismiss;
   public Function1 onOpen;
   public boolean enabled;
   public int columns;
   public boolean showHeader;
   public MutableState selectedItem;
   public MutableState searchText;
   public MutableState menuOpen;

   @Override
   public final Object invoke(Object index, Object item, Object requester, Object focused, Object onFocus, Object composer, Object changed) {
      Function1 resolveItem = this.resolveItem;
      AppSortOrder fallback = this.fallback;
      Function1 isFocused = this.isFocused;
      Function1 onKey = this.onKey;
      Function1 onSelect = this.onSelect;
      Function1 onRetry = this.onRetry;
      Function1 onDismiss = this.onDismiss;
      Function1 onOpen = this.onOpen;
      boolean enabled = this.enabled;
      int columns = this.columns;
      boolean showHeader = this.showHeader;
      MutableState selectedItem = this.selectedItem;
      MutableState searchText = this.searchText;
      MutableState menuOpen = this.menuOpen;
      GameInfo gameInfo = (GameInfo)item;
      FocusRequester focusRequester = (FocusRequester)requester;
      Function0 onFocusAction = (Function0)onFocus;
      Composer $composer = (Composer)composer;
      int $changed = (Integer)changed;
      int $dirty = $changed;
      // Each parameter has a 3-bit slot in $changed. The item uses 0x70, where 32 means changed
      // and 16 unchanged. The bits are only computed here when the caller gave none.
      if (($changed & 0x30) == 0) {
         $dirty = $changed | ($composer.changed(gameInfo) ? 32 : 16);
      }

      if (($changed & 0x180) == 0) {
         $dirty |= $composer.changed(focusRequester) ? 256 : 128;
      }

      if (($changed & 0x6000) == 0) {
         $dirty |= $composer.changedInstance(onFocusAction) ? 16384 : 8192;
      }

      // Skips only when force bit 0 is clear and the masked bits read exactly 0x12090, meaning
      // every checked parameter is known unchanged.
      if ($composer.shouldExecute((0x12091 & $dirty) != 73872, $dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2128879377, $dirty, -1, "com.example.home.esde.ui.RomResultsGrid.<anonymous>.<anonymous> (RomResultsGrid.kt:212)");
         }

         Modifier modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, DimenTokens.spacingMedium);
         MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
         int hashCode = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
         CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
         ComposeUiNode.Companion companion = ComposeUiNode.Companion;
         Function0 constructor = companion.getConstructor();
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         $composer.startReusableNode();
         // A node is created on first insertion. Otherwise the existing node is reused.
         if ($composer.getInserting()) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         Composer $this$update = Updater.constructor_impl($composer);
         Updater.set_impl($this$update, policy, companion.getSetMeasurePolicy());
         Updater.set_impl($this$update, localMap, companion.getSetResolvedCompositionLocals());
         Updater.set_impl($this$update, hashCode, companion.getSetCompositeKeyHash());
         Updater.set_impl($this$update, materialized, companion.getSetModifier());
         AppSortOrder resolved = (AppSortOrder)resolveItem.invoke(gameInfo);
         // A null from resolveItem falls back to fallback.
         AppSortOrder sortOrder = resolved == null ? fallback : resolved;
         boolean focusedFlag = (Boolean)isFocused.invoke(gameInfo);
         boolean focusedFlag2 = (Boolean)isFocused.invoke(gameInfo);
         int itemBits = $dirty & 0x70;
         boolean itemChanged = itemBits == 32;
         boolean invalid = $composer.changed(onKey) | itemChanged | $composer.changed(onSelect) | $composer.changed(onRetry) | $composer.changed(onDismiss);
         // The two rememberedValue reads claim slots in a fixed order. Swapping them would hand
         // the launch action's slot to the select action.
         Object launchRemembered = $composer.rememberedValue();
         if (invalid || launchRemembered == Composer.Companion.getEmpty()) {
            LaunchDecisionAction launchDecisionAction = new LaunchDecisionAction();
            launchRemembered = launchDecisionAction;
            launchDecisionAction.item = gameInfo;
            launchDecisionAction.isCoreInstalled = onKey;
            launchDecisionAction.isEmulatorInstalled = onSelect;
            launchDecisionAction.needsPicker = onRetry;
            launchDecisionAction.onLaunch = onDismiss;
            launchDecisionAction.selectedItem = selectedItem;
            launchDecisionAction.showCoreDialog = searchText;
            launchDecisionAction.showEmulatorDialog = menuOpen;
            // The fence makes the filled fields visible before the action is stored.
            VarHandle.storeStoreFence();
            $composer.updateRememberedValue(launchRemembered);
         }

         Function0 onLaunchClick = (Function0)launchRemembered;
         boolean invalidSelection = (itemBits == 32) | $composer.changed(onOpen);
         Object selectionRemembered = $composer.rememberedValue();
         if (invalidSelection || selectionRemembered == Composer.Companion.getEmpty()) {
            ItemSelectionAction itemSelectionAction = new ItemSelectionAction(0);
            selectionRemembered = itemSelectionAction;
            itemSelectionAction.item = gameInfo;
            itemSelectionAction.onSelect = onOpen;
            itemSelectionAction.pendingItem = selectedItem;
            VarHandle.storeStoreFence();
            $composer.updateRememberedValue(selectionRemembered);
         }

         // Flags are remapped to the callee's slots. Item bits 4-6 shift right 3 to slot 0 (bits
         // 1-3), onFocus bits 13-15 go to slot 3 (bits 10-12), and requester bits 7-9 shift left 6
         // to slot 4 (bits 13-15).
         HorizontalGridContent.content(gameInfo, onLaunchClick, (Function0)selectionRemembered, onFocusAction, focusRequester, sortOrder, enabled, focusedFlag, enabled, focusedFlag2, columns, showHeader, $composer, $dirty >> 3 & 0x1c0e | $dirty << 6 & 0xe000, 0);
         $composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
