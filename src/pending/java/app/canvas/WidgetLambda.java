/*
 * Restart callback for showLayeredArt. It stores the box scope, the two layer strings, the content
 * scale, the modifier and the two callbacks from the original call, then replays that call when
 * Compose invokes it with a Composer.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function7;
import androidx.compose.foundation.layout.BoxScope;

public final class WidgetLambda implements Function2
{
	public final int selector;
	public BoxScope boxScope;
	public String baseLayer;
	public String topLayer;
	public ContentScale contentScale;
	public Modifier modifier;
	public Function4 layerCallback;
	public Function7 layerContent;
	/**
	 * The caller's changed mask at capture time; this and every other field must be set before
	 * invoke, or the replay receives nulls.
	 */
	public int changed;

	public WidgetLambda(int i) {
		this.selector = i;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Both branches make the same call, so the selector has no effect on the result.
		switch (this.selector) {
			case 0:
			{
				BoxScope scope = this.boxScope;
				String str = this.baseLayer;
				String str2 = this.topLayer;
				ContentScale contentScale = this.contentScale;
				Modifier modifier = this.modifier;
				Function4 callback = this.layerCallback;
				Function7 content = this.layerContent;
				int flags = this.changed;
				Composer composer = (Composer) obj;
				((Integer) obj2).intValue();
				// flags | 1 sets the force bit, so showLayeredArt is asked to run its body even
				// when nothing compares as changed.
				CanvasArtLayersKt.showLayeredArt(scope, str, str2, contentScale, modifier, callback, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
				break;
			}
			default:
			{
				BoxScope scope2 = this.boxScope;
				String str3 = this.baseLayer;
				String str4 = this.topLayer;
				ContentScale contentScale2 = this.contentScale;
				Modifier modifier2 = this.modifier;
				Function4 callback2 = this.layerCallback;
				Function7 content2 = this.layerContent;
				int flags2 = this.changed;
				Composer composer2 = (Composer) obj;
				((Integer) obj2).intValue();
				// Same replay as the first branch, with the same stored arguments and forced mask.
				CanvasArtLayersKt.showLayeredArt(scope2, str3, str4, contentScale2, modifier2, callback2, content2, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
				break;
			}
		}

		// Function2 requires a result, so Unit is returned after the replay.
		return Unit.INSTANCE;
	}
}
