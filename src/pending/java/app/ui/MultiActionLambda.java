/*
 * A zero-argument action whose untyped fields are reinterpreted per id, so the creator must fill
 * them with the types the chosen branch casts to. Id 0 reads two integer states and a widget id,
 * then starts a widget resize in the view model scope. Id 1 handles a tap on a filter entry: it
 * collapses, expands, or swaps two filters and saves the result. Id 2 finishes a pending page
 * move, and the default launches an app action and closes the selection. Each branch that launches
 * a coroutine returns before that coroutine completes.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.canvas.CanvasPageMove;
import app.canvas.IndexLookup;
import app.canvas2.LauncherRepository;
import app.coroutines.ColorScheme;
import app.coroutines.WidgetResizeCoroutine;
import app.launcher.model2.AppInfo;
import app.launcher4.AppSearchRepository;
import app.launcher4.AppearanceStores;
import app.launcher4.HiddenAppsStore;
import app.scroll.HapticSelectionState;
import widget.model.WidgetInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

public final class MultiActionLambda implements Function0 {
   /**
    * The index is the only typed input. For id 1 it is the tapped filter position; for every other
    * id it is forwarded into the launched coroutine.
    */
   public int index;
   public Object firstState;
   public Object scope;
   public Object handler;
   public Object callback;
   public Object extraState;
   public final int id;

   public MultiActionLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0: {
         ColorScheme viewModel = (ColorScheme)this.scope;
         WidgetInfo widgetInfo = (WidgetInfo)this.handler;
         int index = this.index;
         Function0 onDone = (Function0)this.callback;
         State firstState = (MutableState)this.firstState;
         State extraState = (MutableState)this.extraState;
         int widgetId = widgetInfo.getWidgetId();
         int first = ((Number)firstState.getValue()).intValue();
         int extra = ((Number)extraState.getValue()).intValue();
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WidgetResizeCoroutine(viewModel, index, first, extra, widgetId, null));
         // onDone runs right after the launch rather than after the resize coroutine ends, so the
         // caller is notified before that work completes.
         onDone.invoke();
         break;
      }
      case 1: {
         int index = this.index;
         Function1 onGlobalFilterChanged = (Function1)this.scope;
         AppearanceStores onSave = (AppearanceStores)this.handler;
         State allFilters = (State)this.callback;
         MutableState expanded = (MutableState)this.firstState;
         MutableIntState expandedFilterIndex = (MutableIntState)this.extraState;
         // An empty filter string at the tapped position resets any expansion, where -1 means
         // none, and reports the index to the global filter callback instead of expanding.
         if (((CharSequence)((List)allFilters.getValue()).get(index)).length() == 0) {
            expanded.setValue(Boolean.FALSE);
            expandedFilterIndex.setIntValue(-1);
            onGlobalFilterChanged.invoke(index);
         } else if ((Boolean)expanded.getValue()) {
            // A second tap on the filter that is already expanded just collapses it.
            if (expandedFilterIndex.getIntValue() == index) {
               expanded.setValue(Boolean.FALSE);
               expandedFilterIndex.setIntValue(-1);
            } else {
               // swap the previously picked filter with this one
               int picked = expandedFilterIndex.getIntValue();
               MutableStateFlow filters = onSave.filters;
               ArrayList list = (ArrayList) CollectionsKt.toMutableList((Collection)filters.getValue());
               // The bounds and inequality check skips the swap when the stored index is -1, out
               // of range for the current list, or the same slot. For example, filters [a, b, c]
               // with picked 0 and tapped 2 become [c, b, a], which is published to the flow and
               // then saved.
               if (picked >= 0 && picked < list.size() && index >= 0 && index < list.size() && picked != index) {
                  String moved = (String)list.get(picked);
                  list.set(picked, list.get(index));
                  list.set(index, moved);
                  filters.setValue(list);
                  onSave.saveFilters(list);
               }

               // Expansion is cleared whether or not the swap happened, so a rejected check still
               // collapses the entry.
               expanded.setValue(Boolean.FALSE);
               expandedFilterIndex.setIntValue(-1);
            }
         } else {
            // The index is written before expanded becomes true, so anything reacting to expanded
            // already finds the index set.
            expandedFilterIndex.setIntValue(index);
            expanded.setValue(Boolean.TRUE);
         }

         return Unit.INSTANCE;
      }
      case 2: {
         CoroutineScope coroutineScope = (CoroutineScope)this.scope;
         MutableState firstState = (MutableState)this.firstState;
         MutableState extraState = (MutableState)this.extraState;
         LauncherRepository repository = (LauncherRepository)this.handler;
         Function1 onMoved = (Function1)this.callback;
         int index = this.index;
         // Nothing happens unless a lookup is pending. Clearing it before launching means a
         // repeated invoke does not start a second move.
         IndexLookup lookup = (IndexLookup)firstState.getValue();
         if (lookup != null) {
            int page = lookup.page;
            firstState.setValue(null);
            // newIndex is the position of the lookup's page inside pageOrder, or -1 if the page is
            // absent. For page 2 and pageOrder [0, 2, 1] it is 1, which is stored and, because it
            // differs from 2, starts the move.
            int newIndex = lookup.pageOrder.indexOf(page);
            extraState.setValue(newIndex);
            if (newIndex != page) {
               BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CanvasPageMove(repository, lookup, newIndex, onMoved, index, null));
            }
         }

         return Unit.INSTANCE;
      }
      default: {
         CoroutineScope coroutineScope = (CoroutineScope)this.scope;
         HapticSelectionState selectionState = (HapticSelectionState)this.handler;
         HiddenAppsStore store = (HiddenAppsStore)this.callback;
         int index = this.index;
         AppInfo app = (AppInfo)this.firstState;
         AppSearchRepository repository = (AppSearchRepository)this.extraState;
         BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppActionCoroutine(store, index, app, repository, null, 11));
         // The selection closes right after the launch, without waiting for the app action to run.
         selectionState.close();
         break;
      }
      }

      return Unit.INSTANCE;
   }
}
