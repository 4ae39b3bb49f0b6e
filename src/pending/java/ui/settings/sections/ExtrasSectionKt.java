/*
 * Composes the extras settings section. It gathers the context, a string resource passed on as the
 * reset message, a fact picked once at random, the floaty mode manager, the current page count and
 * the settings state, and copies them into a content lambda. That lambda goes to
 * CollapsibleSettingsSection together with a title, an icon and a constant true. The body is
 * skipped when the caller reports every argument unchanged. A restart lambda is registered so the
 * function can be rerun with the same arguments.
 */
package ui.settings.sections;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.util2.CommonUtils;

import ui.components.settings.CollapsibleSettingsKt;

import calvivio.scraper.DialogContentLambda;

import app.update.ThorFacts;

import icons.SettingsSection;

import kotlin.jvm.functions.Function0;

import brian.home.R;

import app.ui2.ComposeLambda;

import app.launcher4.FilterItem;
import app.launcher4.PageTypeStore;

import kotlin.random.Random;

import app.providers.FloatyModeLocals;
import app.providers.PageTypeLocals;

import app.launcher.CompositionLocalsKt2;
import app.launcher.SettingsLoader;

import java.lang.invoke.VarHandle;
import java.util.List;

public abstract class ExtrasSectionKt {
    public static final void ExtrasSection(Function0 onExpandedChange, Function0 onReset, Composer composer, int changed) {
        // Only onExpandedChange is null-checked; onReset is forwarded without a check.
        onExpandedChange.getClass();

        Composer restartComposer = composer.startRestartGroup(1131947810);

        int dirty;
        // Each argument has a three-bit slot in changed; when the caller left a slot unknown, the
        // composer decides, setting 4 for changed or 2 for unchanged. Slot 0 belongs to the
        // constant true, which is why true is the value compared.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(true) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= (restartComposer.changedInstance(onExpandedChange) ? 32 : 16);
        }

        if ((changed & 384) == 0) {
            dirty |= (restartComposer.changedInstance(onReset) ? 256 : 128);
        }

        // 147 keeps bit 0 and the low two bits of each slot; 146 means all three slots are
        // unchanged and bit 0 is clear, so the body is skipped and skipToGroupEnd runs.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1131947810, dirty, -1, "com.example.home.ui.components.settings.sections.ExtrasSection (ExtrasSection.kt:43)");
            }

            Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            String resetToastMessage = StringResources_androidKt.stringResource(R.string.floaty_mode_reset_done, restartComposer, 0);

            // Pick a random fact once and keep it across recompositions
            Object v = restartComposer.rememberedValue();
            // The Empty sentinel appears only on first composition, so a fact is drawn once and
            // then reused on every recomposition while this group stays in the composition.
            if (v == Composer.Companion.getEmpty()) {
                List facts = ThorFacts.facts;
                Random defaultRandom = Random.Default;
                int size = facts.size();
                // nextInt(size) yields an index from 0 to size - 1; an empty facts list makes it
                // throw IllegalArgumentException.
                v = ((Number) facts.get(Random.Default.nextInt(size))).intValue();
                restartComposer.updateRememberedValue(v);
            }

            int currentFact = ((Number) v).intValue();
            FilterItem floatyModeManager = (FilterItem) restartComposer.consume(FloatyModeLocals.floatyModeManager);
            // Collected with lifecycle awareness, so each new page list recomposes this section
            // and refreshes the count.
            int pageCount = ((List) CommonUtils.collectStateWithLifecycle(((PageTypeStore) restartComposer.consume(PageTypeLocals.pageTypeManager)).pagesFlow, restartComposer, 0).getValue()).size();

            SettingsLoader settings = (SettingsLoader) restartComposer.consume(CompositionLocalsKt2.LocalAppSettings);
            State prefsState = CommonUtils.collectStateWithLifecycle(settings.scope, restartComposer, 0);

            String title = StringResources_androidKt.stringResource(R.string.settings_section_extras, restartComposer, 0);
            ImageVector icon = SettingsSection.getIcon();
            ComposeLambda content = new ComposeLambda(7);
            content.settings = settings;
            content.onReset = onReset;
            content.floatyModeManager = floatyModeManager;
            content.pageCount = pageCount;
            content.context = context;
            content.resetToastMessage = resetToastMessage;
            content.currentFact = currentFact;
            content.prefsState = prefsState;
            // Orders the field writes above before the lambda object is handed to the composer.
            VarHandle.storeStoreFence();
            ComposableLambda contentLambda = ComposableLambdaKt.rememberComposableLambda(1297761400, true, content, restartComposer, 54);

            int shifted = dirty << 6;
            // Shifting by 6 moves this function's slot 0 and slot 1 flags into the callee's slots
            // 2 and 3, where true and onExpandedChange are passed; the final 16 sets bit 4, so the
            // fifth argument, passed as null, takes its default.
            CollapsibleSettingsKt.CollapsibleSettingsSection(title, icon, true, onExpandedChange, null, (kotlin.jvm.functions.Function2) contentLambda, restartComposer, shifted & 0x1c00 | (shifted & 0x380 | 0x30000), 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }

        // A null scope means nothing can trigger a restart; otherwise the recompose lambda keeps
        // the original changed value, not dirty, and reruns this function with it.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            DialogContentLambda recompose = new DialogContentLambda(10);
            recompose.onExpandedChange = onExpandedChange;
            recompose.onReset = onReset;
            recompose.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(recompose);
        }
    }
}
