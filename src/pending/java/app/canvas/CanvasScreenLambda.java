/*
 * Restart callback for one canvasPageSurface call. It stores every argument of that call, and when
 * Compose invokes it with a Composer, it replays the identical call with refreshed changed masks.
 * The first mask gets its lowest bit set before refreshing, which Compose reads as a forced run,
 * so the replay executes rather than skipping. Compose packs a few bits per parameter into each
 * int, so this call's 21 parameters need three masks.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.canvas2.LauncherRepository;
import app.search.SearchStageState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class CanvasScreenLambda implements Function2
{
	public final CanvasTouchState touchState;
	public final CoroutineScope coroutineScope;
	public final LauncherRepository launcherRepository;
	public final JarnCanvasPage canvasPage;
	public final JarnCanvasSnapshot canvasSnapshot;
	public final SearchStageState searchStageState;
	public final int index;
	public final StageCardModel stageCardModel;
	public final FolderAdder folderAdder;
	public final boolean enabled;
	public final int count;
	public final CanvasArtPreview artPreview;
	public final CanvasPendingGrab pendingGrab;
	public final String label;
	public final Function1 onOpen;
	public final Function1 onUpdate;
	public final Function0 onBack;
	public final Function0 onClose;
	public final Function1 onResult;
	public final ChannelHolder channelHolder;
	public final Function3 content;
	/**
	 * The three masks are the caller's values at the time of the original call, kept so the replay
	 * can rebuild them.
	 */
	public final int changed;
	public final int changed1;
	public final int changed2;

	/**
	 * Each argument is stored by reference only, so the replay works with the same objects the
	 * original call received.
	 */
	public CanvasScreenLambda(CanvasTouchState canvasTouchState, CoroutineScope coroutineScope, LauncherRepository launcherRepository, JarnCanvasPage jarnCanvasPage, JarnCanvasSnapshot jarnCanvasSnapshot, SearchStageState searchStageState, int index, StageCardModel stageCardModel, FolderAdder folderAdder, boolean enabled, int count, CanvasArtPreview canvasArtPreview, CanvasPendingGrab canvasPendingGrab, String str, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function1 function13, ChannelHolder channelHolder, Function3 content, int changed, int changed1, int changed2) {
		this.touchState = canvasTouchState;
		this.coroutineScope = coroutineScope;
		this.launcherRepository = launcherRepository;
		this.canvasPage = jarnCanvasPage;
		this.canvasSnapshot = jarnCanvasSnapshot;
		this.searchStageState = searchStageState;
		this.index = index;
		this.stageCardModel = stageCardModel;
		this.folderAdder = folderAdder;
		this.enabled = enabled;
		this.count = count;
		this.artPreview = canvasArtPreview;
		this.pendingGrab = canvasPendingGrab;
		this.label = str;
		this.onOpen = function1;
		this.onUpdate = function12;
		this.onBack = function0;
		this.onClose = function02;
		this.onResult = function13;
		this.channelHolder = channelHolder;
		this.content = content;
		this.changed = changed;
		this.changed1 = changed1;
		this.changed2 = changed2;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// changed | 1 forces the replayed call to run its body even when no parameter compares as
		// changed.
		int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		// The other two masks are refreshed without the force bit; they describe the later
		// parameter groups.
		int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
		int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
		CanvasTouchState canvasTouchState = this.touchState;
		CoroutineScope coroutineScope = this.coroutineScope;
		LauncherRepository launcherRepository = this.launcherRepository;
		JarnCanvasPage jarnCanvasPage = this.canvasPage;
		JarnCanvasSnapshot jarnCanvasSnapshot = this.canvasSnapshot;
		SearchStageState searchStageState = this.searchStageState;
		int index = this.index;
		StageCardModel stageCardModel = this.stageCardModel;
		FolderAdder folderAdder = this.folderAdder;
		boolean enabled = this.enabled;
		int count = this.count;
		CanvasArtPreview canvasArtPreview = this.artPreview;
		CanvasPendingGrab canvasPendingGrab = this.pendingGrab;
		String str = this.label;
		Function1 function1 = this.onOpen;
		Function1 function12 = this.onUpdate;
		Function0 function0 = this.onBack;
		Function0 function02 = this.onClose;
		Function1 function13 = this.onResult;
		ChannelHolder channelHolder = this.channelHolder;
		Function3 content = this.content;
		// Argument order must match canvasPageSurface exactly, ending with the composer and the
		// three refreshed masks.
		CanvasRouteKt.canvasPageSurface(canvasTouchState, coroutineScope, launcherRepository, jarnCanvasPage, jarnCanvasSnapshot, searchStageState, index, stageCardModel, folderAdder, enabled, count, canvasArtPreview, canvasPendingGrab, str, function1, function12, function0, function02, function13, channelHolder, content, composer, changedFlags, changedFlags2, changedFlags3);
		// Function2 requires a result, so Unit is returned; the composable itself produces none.
		return Unit.INSTANCE;
	}
}
