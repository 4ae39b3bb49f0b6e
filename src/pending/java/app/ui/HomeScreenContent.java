/*
 * Stores all 33 arguments of one AppsAndWidgetsLayout.TabContent call as fields, plus four
 * changed-flag words, and replays that call when invoked with a Composer. invoke copies every
 * field into a local, then passes them in TabContent's parameter order, ending with the composer
 * and the four flag words.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.home.AppsSortOrder;
import app.home.WidgetViewModel;

import app.layout.ActionRow;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Recomposition lambda that calls AppsAndWidgetsLayout.TabContent again with its captured arguments.
 */
public final class HomeScreenContent implements Function2 {

	public boolean showHeader;
	public boolean showFooter;
	public PagerState theme;
	public boolean enabled;
	public int columnCount;
	public AppsSortOrder padding;
	public boolean expanded;
	public Function0 onClick;
	public FocusRequester focusRequester;
	public Function0 onFocus;
	public FocusRequester focusRequester2;
	public Function0 onBlur;
	public Function1 onKey;
	public long timestamp;
	public List rows;
	public Function0 onSelect;
	public List entries;
	public List actions;
	public List tags;
	public ActionRow colors;
	public int pageIndex;
	public boolean visible;
	public int gravity;
	public WidgetViewModel shape;
	public Function2 content2;
	/**
	 * A boxed Integer, so unlike the int fields it can carry null through to TabContent.
	 */
	public Integer sortOrder;
	public Function0 onBack;
	public Function0 onHome;
	public Function1 onSearch;
	public Function1 onSettings;
	public List items;
	public Function1 onItemClick;
	public Function1 onItemLongClick;
	/**
	 * Changed-flag words from the original call; Compose packs three bits per parameter and at
	 * most ten parameters per word, so 33 parameters need four words (10, 10, 10, 3).
	 */
	public int widthFlags;
	public int heightFlags;
	public int modifierFlags;
	public int changedFlags;

	/**
	 * Every field starts at its Java default, so the creator must assign all of them before the
	 * first invoke; an unassigned list or callback reaches TabContent as null.
	 */
	public HomeScreenContent() {

	}

	@Override
	public final Object invoke(Object object, Object object2) {
		boolean z = showHeader;
		boolean z2 = showFooter;
		PagerState n = theme;
		boolean enabled1 = enabled;
		int i = columnCount;
		AppsSortOrder m = padding;
		boolean z3 = expanded;
		Function0 onClick1 = onClick;
		FocusRequester focusRequester1 = focusRequester;
		Function0 onFocus1 = onFocus;
		FocusRequester focusRequester3 = focusRequester2;
		Function0 onBlur1 = onBlur;
		Function1 onKey1 = onKey;
		long j = timestamp;
		List list = rows;
		Function0 onSelect1 = onSelect;
		List list2 = entries;
		List list3 = actions;
		List list4 = tags;
		ActionRow resources1 = colors;
		int i2 = pageIndex;
		boolean isLandscape = visible;
		int i3 = gravity;
		WidgetViewModel shape1 = shape;
		Function2 contentPaddingValues = content2;
		Integer sortOrder = this.sortOrder;
		Function0 onBack = this.onBack;
		Function0 onHome = this.onHome;
		Function1 onSearch = this.onSearch;
		Function1 onSettings = this.onSettings;
		List list5 = items;
		Function1 onItemClick = this.onItemClick;
		Function1 onItemLongClick = this.onItemLongClick;
		int i4 = widthFlags;
		int i5 = heightFlags;
		int i6 = modifierFlags;
		int i7 = changedFlags;
		Composer composer = (Composer) object;
		((Integer) object2).intValue();
		// Only the first word gets bit 0 set, which Compose reads as a forced recomposition;
		// updateChangedFlags adjusts each word for this new pass. Keep the argument order in step
		// with TabContent's parameters whenever fields change.
		AppsAndWidgetsLayout.TabContent(z, z2, n, enabled1, i, m, z3, onClick1, focusRequester1, onFocus1, focusRequester3, onBlur1, onKey1, j, list, onSelect1, list2, list3, list4, resources1, i2, isLandscape, i3, shape1, contentPaddingValues, sortOrder, onBack, onHome, onSearch, onSettings, list5, onItemClick, onItemLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(i4 | 1), RecomposeScopeImplKt.updateChangedFlags(i5), RecomposeScopeImplKt.updateChangedFlags(i6), RecomposeScopeImplKt.updateChangedFlags(i7));
		return Unit.INSTANCE;
	}
}
