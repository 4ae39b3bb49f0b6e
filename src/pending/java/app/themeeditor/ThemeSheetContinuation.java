/*
 * Suspension state for CommonKt.applyThemeAndRefresh. The fields keep the store, theme and layer
 * id across suspensions, and label tracks the resume point. On resume, invokeSuspend stores the
 * result, sets label's top bit and re-enters the function with this continuation.
 */
package app.themeeditor;

import app.library.CommonKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.filecache.ThemeStore;
import app.theme5.JarnThemeSpec;

public final class ThemeSheetContinuation extends ContinuationImpl {
	/* synthetic fields */
	public int label;
	
	public Object result;
	public ThemeStore owner;
	public JarnThemeSpec theme;
	public String layerId;
	
	public ThemeSheetContinuation(Continuation<Object> completion) { super(completion); }
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= 0x80000000;
		return CommonKt.applyThemeAndRefresh(null, null, null, this);
	}

}
