/*
 * Supplies page content for two screens, chosen by an id that only the constructors set: the
 * six-argument constructor gives id 0 and the no-argument one gives id 1. Id 0 fills the page with
 * the app list from the drawer UI state, plus a remembered callback that holds the list focus
 * requester state. Id 1 renders a title and an optional subtitle, then a loading text, an empty
 * message with a back button, or one row per picker entry. Both follow the Compose skip check:
 * when the changed bits say nothing must run, the body is skipped with skipToGroupEnd.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import brian.home.R;
import app.editor.ButtonStyle;
import app.editor.JarnBasics;
import app.editor.JarnButtonKt;
import app.editor.JarnRowsKt;
import app.launcher.JarnHelpers;
import app.result.AppDrawerUIState;
import app.systems2.JarnSystemsRouteKt;
import app.systems2.SystemPickerRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;

public final class PageContentLambda implements Function3 {
   public final int id;
   /**
    * For id 1, items is the picker row list, and null in it means the rows are still loading.
    */
   public List items;
   /**
    * For id 1 this field is read as the string resource shown when the row list is empty.
    */
   public int pageIndex;
   public Function0 onClick;
   /**
    * title, subtitle and focusRequester are typed Object because id 0 stores State values in them,
    * while id 1 reads them as String, String and FocusRequester.
    */
   public Object title;
   public Object subtitle;
   public Object focusRequester;

   public PageContentLambda(List items, int pageIndex, Function0 onResult, State uiState, State hideSearch, MutableState listFocusRequester) {
      this.id = 0;
      this.items = items;
      this.pageIndex = pageIndex;
      this.onClick = onResult;
      this.title = uiState;
      this.subtitle = hideSearch;
      this.focusRequester = listFocusRequester;
   }

   @Override
   public final Object invoke(Object contentScope, Object composerArg, Object changedArg) {
      switch(this.id) {
      case 0: {
         State uiState = (State)this.title;
         State hideSearch = (State)this.subtitle;
         MutableState listFocusRequester = (MutableState)this.focusRequester;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear. For example,
         // changed = 16 gives false together with a zero force bit, so the body is skipped.
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1789955506, changed, -1, "com.example.home.ui.screens.LauncherPagerScreen.<anonymous>.<anonymous> (LauncherPagerScreen.kt:593)");
            }

            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            List apps = ((AppDrawerUIState)uiState.getValue()).getAllAppsUnfiltered();
            boolean loading = ((AppDrawerUIState)uiState.getValue()).isLoading();
            List allApps = ((AppDrawerUIState)uiState.getValue()).getAllAppsUnfiltered();
            boolean searchHidden = (Boolean)hideSearch.getValue();
            // The callback is created only on first composition, when the slot is empty, and is
            // reused afterwards. It holds the MutableState object, not a snapshot of its value.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               StateCallbackLambda callback = new StateCallbackLambda(13);
               remembered = callback;
               callback.state = listFocusRequester;
               // The fence orders the state field write before the callback is stored in the slot,
               // so any reader of the remembered value sees the field already set.
               VarHandle.storeStoreFence();
               composer.updateRememberedValue(remembered);
            }

            // The same unfiltered app list fills both list arguments, and onClick is passed as
            // both of the last two callbacks.
            AppsModalContentKt.AppsModalContent(modifier, this.items, apps, loading, false, allApps, this.pageIndex, searchHidden, false, (Function1)remembered, this.onClick, this.onClick, composer, 805330950, 0, 256);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         // The no-argument constructor leaves all these fields unset, so the creator must assign
         // the strings, rows, resource id, back callback and FocusRequester before invoke.
         String titleText = (String)this.title;
         String subtitleText = (String)this.subtitle;
         List rows = this.items;
         int emptyMessage = this.pageIndex;
         Function0 onBack = this.onClick;
         FocusRequester requester = (FocusRequester)this.focusRequester;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(443065012, changed, -1, "com.example.calvivio.systems.SystemPickerPage.<anonymous> (SystemPickerPages.kt:118)");
            }

            JarnBasics.JarnText_W72HBGU(titleText, JarnHelpers.typography(composer, 0).title, JarnHelpers.colors(composer, 0).primary, null, 2, 0, composer, 24576, 40);
            // Each branch opens a replace group with its own key, so the composer does not reuse
            // slots from the other branch. The null-subtitle branch opens an empty group so the
            // single endReplaceGroup below still balances.
            if (subtitleText == null) {
               composer.startReplaceGroup(915384508);
            } else {
               composer.startReplaceGroup(915384509);
               JarnBasics.JarnText_W72HBGU(subtitleText, JarnHelpers.typography(composer, 0).subtitle, JarnHelpers.colors(composer, 0).secondary, null, 2, 0, composer, 24576, 40);
            }

            composer.endReplaceGroup();
            // A null list shows the loading string. An empty list shows the stored message plus a
            // back button, and that button then carries the focus requester.
            if (rows == null) {
               composer.startReplaceGroup(583721824);
               JarnSystemsRouteKt.StatusText(R.string.calvivio_game_loading, composer, 0);
               composer.endReplaceGroup();
            } else if (rows.isEmpty()) {
               composer.startReplaceGroup(915590876);
               JarnSystemsRouteKt.StatusText(emptyMessage, composer, 0);
               JarnButtonKt.JarnButton(StringResources_androidKt.stringResource(R.string.calvivio_hint_back, composer, 0), onBack, FocusRequesterModifierKt.focusRequester(Modifier.Companion, requester), ButtonStyle.Secondary, false, false, false, null, composer, 3072, 496);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(915954010);
               int position = 0;
               for (Object item : rows) {
                  SystemPickerRow row = (SystemPickerRow)item;
                  String rowTitle = row.title;
                  String rowSubtitle = row.subtitle;
                  Function0 rowOnClick = row.getOnClick();
                  Modifier modifier = Modifier.Companion;
                  // fillMaxWidth comes first in the chain and the requester modifier, if any, is
                  // appended with then. Only the first row gets the requester, so exactly one node
                  // is attached to it.
                  Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                  // the first row receives the initial focus
                  if (position == 0) {
                     modifier = FocusRequesterModifierKt.focusRequester(modifier, requester);
                  }

                  JarnRowsKt.navigateRow(rowTitle, rowOnClick, fillModifier.then(modifier), rowSubtitle, false, false, composer, 0, 112);
                  position++;
               }

               composer.endReplaceGroup();
            }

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

   public PageContentLambda() {
      this.id = 1;
   }
}
