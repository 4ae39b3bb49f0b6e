/*
 * Composes one row of an on-screen keyboard inside a lazy list, with the layout chosen by kind:
 * kind 0 lays out Number items four per row, and any other kind lays out Character items three per
 * row. Each key gets three remembered objects: a click action built from onTextInput and prefix, a
 * FocusRequester stored in focusRequesters under a computed key id, and a callback built from
 * onKeyClick and that id. The last row adds a swap key that runs shiftToggle and uses a fixed id.
 * Shorter digit rows are padded with weighted spacers.
 */
package app.ui.components;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import animation.AndroidUtils;

import app.talvivo.settings.StepActionLambda;

import app.support.ArrangementHelper;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import jr.brian.home.R;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SwapHorizKt;


public final class KeyboardRowsContent implements Function4 {
  /**
   * 0 selects the four-column digit layout; any other value selects the three-column character
   * layout.
   */
  public final int kind;
  /**
   * Flat list of key values, split into rows by chunked on every composition; its element type
   * must match kind (Number for 0, Character otherwise) or the casts in the loop throw.
   */
  public List rows;
  /**
   * Must be a ToggleStateAction, because invoke casts it; it becomes the swap key's click action.
   */
  public Function0 shiftToggle;
  public Function1 onKeyClick;
  public  Function0 onKeyUp;
  public Function1 onTextInput;
  public String prefix;
  /**
   * Map from key id to FocusRequester; each key writes to it when its requester is created, and
   * the swap key writes under 13 or 29.
   */
  public SnapshotStateMap focusRequesters;

  public KeyboardRowsContent(int i) {
    this.kind = i;
  }

  @Override
  public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object flagsObj) {
    int kind = this.kind;
    Unit result = Unit.INSTANCE;
    switch (kind) {
      case 0: {
        List rows = this.rows;
        ToggleStateAction shiftToggle = (ToggleStateAction) this.shiftToggle;
        Function1 onKeyClick = this.onKeyClick;
        Function0 onKeyUp = this.onKeyUp;
        Function1 onTextInput = this.onTextInput;
        String prefix = this.prefix;
        SnapshotStateMap focusRequesters = this.focusRequesters;
        LazyItemScope scope = (LazyItemScope) scopeObj;
        int row = (Integer) indexObj;
        Composer composer = (Composer) composerObj;
        int changedFlags = (Integer) flagsObj;
        // Dereferences the scope, so a null scope throws NullPointerException; the scope is not
        // used otherwise.
        scope.getClass();
        // When the caller leaves the row bits (0x30) unset, they are filled from
        // composer.changed(row): 32 for a changed row index, 16 for an unchanged one.
        if ((changedFlags & 0x30) == 0) {
          changedFlags |= composer.changed(row) ? 32 : 16;
        }
        // The body runs unless the masked flags equal 144 (row unchanged, force bit clear) and the
        // composer also allows skipping; on a skip, skipToGroupEnd keeps the previous output.
        if (!composer.shouldExecute((changedFlags & 0x91) != 144, changedFlags & 1)) {
          composer.skipToGroupEnd();
          return result;
        }
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(422491524, changedFlags, -1, "com.example.home.ui.components.numericKeyboard.<anonymous> (VerticalKeyboard.kt:316)");
        }
        // With 10 digits, row 0 holds items 0-3, row 1 holds items 4-7 and row 2 holds items 8-9;
        // a row index past the last chunk throws IndexOutOfBoundsException.
        List keyRow = (List) CollectionsKt.chunked(rows, 4).get(row);
        Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        ArrangementHelper arrangement = Arrangement.INSTANCE.getStart();
        // Horizontal layout with 8 dp gaps and top alignment.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8)), Alignment.Companion.getTop(), composer, 6);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap counterMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeConstructor = nodeCompanion.getConstructor();
        // Compose's layout-node steps: create the node while inserting, otherwise reuse the
        // existing one, then set the measure policy, composition locals, key hash and modifier.
        // The endNode call near the end closes this node, so the two calls must stay paired.
        if (composer.getApplier() == null) {
          ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(nodeConstructor);
        } else {
          composer.useNode();
        }
        Composer constructor = Updater.constructor_impl(composer);
        Updater.set_impl(constructor, rowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.set_impl(constructor, counterMap, nodeCompanion.getSetResolvedCompositionLocals());
        Updater.set_impl(constructor, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
        Updater.set_impl(constructor, modifier, nodeCompanion.getSetModifier());
        // Each key reads three remembered slots in a fixed order (click action, requester,
        // callback); reordering them would give one key's stored object to another.
        composer.startReplaceGroup(-1138147072);
        Iterator iterator = keyRow.iterator();
        int index = 0;
        while (iterator.hasNext()) {
          Object obj = iterator.next();
          int nextIndex = index + 1;
          // index starts at 0 and only grows, so it can turn negative only after integer overflow.
          if (index < 0) {
            AndroidUtils.throwIndexOverflow();
            throw null;
          }
          int digit = ((Number) obj).intValue();
          // Ids are offset by 3: the first digit gets id 3, and row 1, index 2 gives 1 * 4 + 2 + 3
          // = 9.
          int keyId = row * 4 + index + 3;
          String label = String.valueOf(digit);
          // The click action is rebuilt when onTextInput, prefix or the digit changes, or when the
          // slot is still empty on first composition.
          boolean keyChanged = composer.changed(onTextInput) | composer.changed(prefix) | composer.changed(digit);
          Object onClickLambda = composer.rememberedValue();
          if (keyChanged || onClickLambda == Composer.Companion.getEmpty()) {
            PrefixedStringAction action = new PrefixedStringAction(2);
            action.onInput = onTextInput;
            action.prefix = prefix;
            action.value = digit;
            onClickLambda = action;
            // The fence orders the field stores before the action is published in the slot table.
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(onClickLambda);
          }
          Function0 onClick = (Function0) onClickLambda;
          Modifier keyModifier = SizeKt.height_3ABfNKs(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), Dp.constructor_impl(56));
          boolean requesterChanged = composer.changed(keyId);
          Object requesterObj = composer.rememberedValue();
          // A requester is created only for a new key id or an empty slot; putting it in
          // focusRequesters replaces any earlier requester under that id.
          if (requesterChanged || requesterObj == Composer.Companion.getEmpty()) {
            FocusRequester requester = new FocusRequester();
            requesterObj = requester;
            focusRequesters.put(keyId, requester);
            composer.updateRememberedValue(requester);
          }
          FocusRequester requester = (FocusRequester) requesterObj;
          boolean callbackChanged = composer.changed(onKeyClick) | composer.changed(keyId);
          Object callbackObj = composer.rememberedValue();
          // Rebuilt when onKeyClick or the key id changes; StepActionLambda(26) carries both into
          // the button's second callback.
          if (callbackChanged || callbackObj == Composer.Companion.getEmpty()) {
            StepActionLambda stepAction = new StepActionLambda(26);
            stepAction.callback = onKeyClick;
            stepAction.value = keyId;
            callbackObj = stepAction;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(callbackObj);
          }
          VerticalKeyboardKt.KeyboardButton(label, onClick, keyModifier, null, requester, (Function0) callbackObj, onKeyUp, composer, 0, 8);
          index = nextIndex;
        }
        composer.endReplaceGroup();
        // The last row also holds the swap key
        if (row == CollectionsKt.chunked(rows, 4).size() - 1) {
          composer.startReplaceGroup(-921945453);
          String swapLabel = StringResources_androidKt.stringResource(R.string.keyboard_label_swap, composer, 0);
          Modifier swapModifier = SizeKt.height_3ABfNKs(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), Dp.constructor_impl(56));
          ImageVector swapIcon = SwapHorizKt.getSwapHoriz(Icons.Filled.INSTANCE);
          Object swapRequesterObj = composer.rememberedValue();
          Composer.Companion companion = Composer.Companion;
          // The swap requester depends on no input, so it is created only once, when its slot is
          // empty, and is stored under id 13.
          if (swapRequesterObj == companion.getEmpty()) {
            FocusRequester requester = new FocusRequester();
            swapRequesterObj = requester;
            focusRequesters.put(13, requester);
            composer.updateRememberedValue(requester);

          }
          FocusRequester swapRequester = (FocusRequester) swapRequesterObj;
          boolean swapChanged = composer.changed(onKeyClick);
          Object swapCallbackObj = composer.rememberedValue();
          // KeyPressAction(4) calls onKeyClick with 13, the same id the swap requester is stored
          // under.
          if (swapChanged || swapCallbackObj == companion.getEmpty()) {
            KeyPressAction keyAction = new KeyPressAction(4);
            keyAction.keyHandler = onKeyClick;
            swapCallbackObj = keyAction;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(swapCallbackObj);

          }
          // The swap key's click runs shiftToggle instead of sending text.
          VerticalKeyboardKt.KeyboardButton(swapLabel, shiftToggle, swapModifier, swapIcon, swapRequester, (Function0) swapCallbackObj, onKeyUp, composer, 24576, 0);
          composer.endReplaceGroup();
        } else {
          // The empty group keeps a group at this position on rows without the swap key, so the
          // slot table has a group here in both branches.
          composer.startReplaceGroup(-921285246);
          composer.endReplaceGroup();

        }
        composer.startReplaceGroup(-1138096973);
        // Fill short rows with empty weighted slots
        int spacerCount = row == CollectionsKt.chunked(rows, 4).size() - 1 ? 3 - keyRow.size() : 4 - keyRow.size();
        for (int spacerIndex = 0; spacerIndex < spacerCount; spacerIndex++) {
          SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);

        }
        composer.endReplaceGroup();
        // Closes the node opened by startReusableNode; traceEventEnd runs only when tracing is on,
        // matching the start call above.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
        return result;
      }
      default: {
        List rows = this.rows;
        ToggleStateAction shiftToggle = (ToggleStateAction) this.shiftToggle;
        Function1 onKeyClick = this.onKeyClick;
        Function0 onKeyUp = this.onKeyUp;
        Function1 onTextInput = this.onTextInput;
        String prefix = this.prefix;
        SnapshotStateMap focusRequesters = this.focusRequesters;
        LazyItemScope scope = (LazyItemScope) scopeObj;
        int row = (Integer) indexObj;
        Composer composer = (Composer) composerObj;
        int changedFlags = (Integer) flagsObj;
        // Same scope check and changed-flag handling as the digit layout.
        scope.getClass();
        if ((changedFlags & 0x30) == 0) {
          changedFlags |= composer.changed(row) ? 32 : 16;
        }
        if (!composer.shouldExecute((changedFlags & 0x91) != 144, changedFlags & 1)) {
          composer.skipToGroupEnd();
          return result;

        }
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-537310210, changedFlags, -1, "com.example.home.ui.components.alphabetKeyboard.<anonymous> (VerticalKeyboard.kt:256)");
        }
        // Characters are grouped three per row; 26 letters give nine rows, and the last row holds
        // two.
        List keyRow = (List) CollectionsKt.chunked(rows, 3).get(row);
        Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        ArrangementHelper arrangement = Arrangement.INSTANCE.getStart();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8)), Alignment.Companion.getTop(), composer, 6);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap counterMap = composer.getCurrentCompositionLocalMap();
        Modifier modifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeConstructor = nodeCompanion.getConstructor();
        if (composer.getApplier() == null) {
          ComposablesKt.invalidApplier();

        }
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(nodeConstructor);
        } else {
          composer.useNode();

        }
        Composer constructor = Updater.constructor_impl(composer);
        Updater.set_impl(constructor, rowPolicy, nodeCompanion.getSetMeasurePolicy());
        Updater.set_impl(constructor, counterMap, nodeCompanion.getSetResolvedCompositionLocals());
        Updater.set_impl(constructor, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
        Updater.set_impl(constructor, modifier, nodeCompanion.getSetModifier());
        composer.startReplaceGroup(222246978);
        Iterator iterator = keyRow.iterator();
        int index = 0;
        while (iterator.hasNext()) {

          Object obj = iterator.next();
          int nextIndex = index + 1;
          if (index < 0) {
            AndroidUtils.throwIndexOverflow();
            throw null;
          }
          char charValue = (Character) obj;
          // Ids again start at 3: row 2, index 0 gives 2 * 3 + 0 + 3 = 9, so the id ranges of the
          // two layouts overlap.
          int keyId = row * 3 + index + 3;
          String label = String.valueOf(charValue);
          boolean keyChanged = composer.changed(onTextInput) | composer.changed(prefix) | composer.changed(charValue);
          Object onClickLambda = composer.rememberedValue();
          if (keyChanged || onClickLambda == Composer.Companion.getEmpty()) {
            // PrefixedCharAction(4) holds onTextInput, prefix and the character, and is rebuilt
            // when any of them changes.
            PrefixedCharAction action = new PrefixedCharAction(4);
            action.onInput = onTextInput;
            action.prefix = prefix;
            action.value = charValue;
            onClickLambda = action;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(onClickLambda);
          }
          Function0 onClick = (Function0) onClickLambda;
          Modifier keyModifier = SizeKt.height_3ABfNKs(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), Dp.constructor_impl(56));
          boolean requesterChanged = composer.changed(keyId);
          Object requesterObj = composer.rememberedValue();
          if (requesterChanged || requesterObj == Composer.Companion.getEmpty()) {
            FocusRequester requester = new FocusRequester();
            requesterObj = requester;
            focusRequesters.put(keyId, requester);
            composer.updateRememberedValue(requester);

          }
          FocusRequester requester = (FocusRequester) requesterObj;
          boolean callbackChanged = composer.changed(onKeyClick) | composer.changed(keyId);
          Object callbackObj = composer.rememberedValue();
          if (callbackChanged || callbackObj == Composer.Companion.getEmpty()) {
            // Uses StepActionLambda(25) where the digit layout uses 26; it carries onKeyClick and
            // the key id in the same way.
            StepActionLambda stepAction = new StepActionLambda(25);
            stepAction.callback = onKeyClick;
            stepAction.value = keyId;
            callbackObj = stepAction;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(callbackObj);

          }
          VerticalKeyboardKt.KeyboardButton(label, onClick, keyModifier, null, requester, (Function0) callbackObj, onKeyUp, composer, 0, 8);
          index = nextIndex;

        }
        composer.endReplaceGroup();
        // The last row also holds the swap key
        if (row == CollectionsKt.chunked(rows, 3).size() - 1) {
          composer.startReplaceGroup(-1699402863);
          String swapLabel = StringResources_androidKt.stringResource(R.string.keyboard_label_swap, composer, 0);
          Modifier swapModifier = SizeKt.height_3ABfNKs(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), Dp.constructor_impl(56));
          ImageVector swapIcon = SwapHorizKt.getSwapHoriz(Icons.Filled.INSTANCE);
          Object swapRequesterObj = composer.rememberedValue();
          Composer.Companion companion = Composer.Companion;
          if (swapRequesterObj == companion.getEmpty()) {
            FocusRequester requester = new FocusRequester();
            swapRequesterObj = requester;
            // Created once and stored under id 29, the value KeyPressAction(3) passes to
            // onKeyClick below.
            focusRequesters.put(29, requester);
            composer.updateRememberedValue(requester);

          }
          FocusRequester swapRequester = (FocusRequester) swapRequesterObj;
          boolean swapChanged = composer.changed(onKeyClick);
          Object swapCallbackObj = composer.rememberedValue();
          if (swapChanged || swapCallbackObj == companion.getEmpty()) {
            KeyPressAction keyAction = new KeyPressAction(3);
            keyAction.keyHandler = onKeyClick;
            swapCallbackObj = keyAction;
            VarHandle.storeStoreFence();
            composer.updateRememberedValue(swapCallbackObj);

          }
          VerticalKeyboardKt.KeyboardButton(swapLabel, shiftToggle, swapModifier, swapIcon, swapRequester, (Function0) swapCallbackObj, onKeyUp, composer, 24576, 0);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1698742656);
          composer.endReplaceGroup();

        }
        composer.startReplaceGroup(222297077);
        // Fill short rows with empty weighted slots
        int spacerCount = row == CollectionsKt.chunked(rows, 3).size() - 1 ? 0 : 3 - keyRow.size();
        for (int spacerIndex = 0; spacerIndex < spacerCount; spacerIndex++) {
          SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);

        }
        composer.endReplaceGroup();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();

        }
        return result;
      }
    }
  }
}
