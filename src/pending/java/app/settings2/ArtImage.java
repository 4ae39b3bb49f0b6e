/*
 * Builds the rows of a lazy column when it is invoked with a LazyListScope receiver, always in
 * this order: a "safety" item, an "only" item, a "loading" item when the script list is empty, one
 * row per script, then a "steps" item and a "thor" item that depend on the saved result and the
 * flag. The owning list content fills the fields before the column calls it. For example, three
 * scripts with a non-null saved result and the flag false give safety, only, three script rows and
 * steps.
 */
package app.settings2;

import app.library5.FocusRequesters;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.filecache.SavedResult;
import ui.components.apps.LambdaDispatcher;
import app.list.ScreenContentLambda2;
import app.ui.ComposeLambda8;
import app.ui.ComposeScreenLambda;
import app.ui.ItemCallback;
import app.ui.ListItemGetter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;

public final class ArtImage implements Function1 {

	public List scripts;
	public SavedResult lookState;
	public boolean flag;
	public FocusRequesters panelState;
	public boolean thorEnabled;

	@Override
	public Object invoke(Object receiver) {

		// The fields are copied to locals once, so every item built in this call sees the same
		// values.
		final List scripts = this.scripts;
		final SavedResult currentScript = lookState;
		final boolean error = flag;
		final FocusRequesters panelState = this.panelState;
		final boolean active = thorEnabled;

		LazyListScope scope = (LazyListScope) receiver;

		ComposeLambda8 safetyContent = new ComposeLambda8(8);
		safetyContent.captured = panelState;
		// The fence orders the captured-field write before the lambda object is handed to the
		// scope, so another thread reading the object never sees its field unset.
		VarHandle.storeStoreFence();

		scope.item("safety", null, ComposableLambdaKt.composableLambdaInstance(
						-1156882312,
						true,
						safetyContent
				));

		ScreenContentLambda2 onlyContent = new ScreenContentLambda2(3);
		onlyContent.value = active;
		VarHandle.storeStoreFence();

		scope.item("only", null, ComposableLambdaKt.composableLambdaInstance(
						-1544716767,
						true,
						onlyContent
				));

		// An empty list adds the placeholder item, and the per-script items call below still runs,
		// with a count of zero.
		if (scripts.isEmpty()) {
			scope.item("loading", null, (kotlin.jvm.functions.Function3) ComposableSingletons.previewLambda);
		}

		LambdaDispatcher keyOf = new LambdaDispatcher(19);

		int count = scripts.size();

		ItemCallback itemKey = new ItemCallback(14);
		itemKey.itemRenderer = keyOf;
		itemKey.items = scripts;
		VarHandle.storeStoreFence();

		ListItemGetter itemType = new ListItemGetter(18);
		itemType.items = scripts;
		VarHandle.storeStoreFence();

		LazyItemContent itemContent = new LazyItemContent();
		itemContent.items = scripts;
		itemContent.selected = active;
		VarHandle.storeStoreFence();

		// Each row's key and content type come from index-based callbacks over the same list, so
		// the keys they produce must stay distinct from the fixed string keys used here.
		scope.items(
				count,
				itemKey,
				itemType,
				ComposableLambdaKt.composableLambdaInstance(
						802480018,
						true,
						itemContent
				)
		);

		// "steps" needs a saved result; "thor" also needs the flag, so it never appears without
		// "steps".
		if (currentScript != null) {
			ComposeScreenLambda stepsContent = new ComposeScreenLambda(9);
			stepsContent.first = currentScript;
			stepsContent.second = panelState;
			VarHandle.storeStoreFence();

			scope.item("steps", null, ComposableLambdaKt.composableLambdaInstance(
							-1198227226,
							true,
							stepsContent
					));
		}

		if (currentScript != null && error) {
			ScreenContentLambda2 thorContent = new ScreenContentLambda2(4);
			thorContent.value = active;
			VarHandle.storeStoreFence();

			scope.item("thor", null, ComposableLambdaKt.composableLambdaInstance(
							-948125947,
							true,
							thorContent
					));
		}

		return Unit.INSTANCE;
	}
}
