/*
 * Composes the copy-script list unless the composer lets it skip. It takes the list state from the
 * panel's focus requesters, spaces the items by the theme's base spacing and hands a remembered
 * ArtImage row builder to LazyColumn. The builder is rebuilt only when one of its five inputs
 * changes or nothing is remembered yet, so recompositions with equal inputs reuse the same
 * instance.
 */
package app.settings2;

import app.library5.FocusRequesters;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.filecache.SavedResult;
import app.ixtelor.theme.JarnThemeLocals;
import app.ixtelor.theme.Spacing;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;
import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;

public final class CopyScriptListContent implements Function2 {

	public FocusRequesters panelState;

	public Modifier modifier;

	public boolean active;

	public List scripts;

	public SavedResult saved;

	public boolean downloadActive;

	@Override
	public Object invoke(Object $composer_raw, Object $changed_raw) {
		int $changed = ((Integer) $changed_raw).intValue();
		final Composer $composer = (Composer) $composer_raw;

		// When the low two bits equal 2 the inputs are reported unchanged, so the body is skipped
		// if the composer allows it; a set bit 0 forces it to run.
		if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
			$composer.skipToGroupEnd();
			return Unit.INSTANCE;
		}

		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(
					-1805366355,
					$changed,
					-1,
					"com.example.calvivio.settings.CopyScriptList.<anonymous> (JarnThemeCopyScriptPanel.kt:224)"
			);
		}

		// The column's scroll state is the focusState field of the panel's holder, so it is shared
		// with anything else that holds that holder.
		LazyListState contentPadding = this.panelState.focusState;

		// This nested trace section covers only the spacing lookup and closes right after it; the
		// outer section opened above stays open until after LazyColumn.
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(
					-1188060005,
					0,
					-1,
					"com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)"
			);
		}

		Spacing spacing = (Spacing) $composer.consume(JarnThemeLocals.LocalSpacing);

		if (ComposerKt.isTraceInProgress())
			ComposerKt.traceEventEnd();

		Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(spacing.getBase_D9Ej5fM());

		final FocusRequesters panelState = this.panelState;
		final boolean active = this.active;
		final List scripts = this.scripts;
		final SavedResult saved = this.saved;
		final boolean downloadActive = this.downloadActive;

		// The non-short-circuit ORs make every changed call run, so each input's comparison is
		// recorded on every composition and the remembered slots stay aligned.
		boolean $dirty =
				$composer.changed(panelState) |
						$composer.changed(active) |
						$composer.changedInstance(scripts) |
						$composer.changed(saved) |
						$composer.changed(downloadActive);

		Object local = $composer.rememberedValue();

		if ($dirty || local == Composer.Companion.getEmpty()) {
			ArtImage art = new ArtImage();

			art.scripts = scripts;
			art.lookState = saved;
			art.flag = downloadActive;
			art.panelState = panelState;
			art.thorEnabled = active;

			VarHandle.storeStoreFence();

			$composer.updateRememberedValue(art);

			local = art;
		}

		LazyDslKt.LazyColumn(
				this.modifier,
				contentPadding,
				null, false,
				verticalArrangement,
				null,
				null,
				false,
				null,
				(Function1) local,
				$composer,
				0,
				492
		);

		if (ComposerKt.isTraceInProgress())
			ComposerKt.traceEventEnd();

		return Unit.INSTANCE;
	}
}
