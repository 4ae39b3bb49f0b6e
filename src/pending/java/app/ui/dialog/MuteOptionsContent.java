/*
 * Draws the body of the music options dialog as a centred column. The column holds a bold white
 * title, a small spacer, then either a mute-all or an unmute-all button depending on muted, plus a
 * resume-background button only while backgroundPlaying is true. The caller sets the flag and
 * callback fields before the composer invokes it, and each button runs its stored Function0 when
 * clicked. The column node is opened with startReusableNode and closed with endNode, so every
 * child call must stay between those two.
 */
package app.ui.dialog;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material3.TextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VolumeOffKt;
import androidx.compose.material.icons.filled.VolumeUpKt;
import androidx.compose.foundation.layout.SpacerKt;

public final class MuteOptionsContent implements Function3 {
    public boolean muted;
    public Function0 onUnmuteAll;
    public Function0 onMuteAll;
    public boolean backgroundPlaying;
    public Function0 onResumeBackground;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int i = ((Number) obj3).intValue();
        // The body can be skipped only when bit 16 is set and force bit 1 is clear: 16 masked by
        // 17 stays 16 and may skip, while 17 always runs.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-44959028, i, -1, "com.example.launcher.ui.components.dialog.MuteOptionsDialog.<anonymous> (DrawerOptionsDialog.kt:539)");
            }
            Alignment.Companion companion = Alignment.Companion;
            Modifier modifier$default = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float dpVar = Dp.constructor_impl(20);
            // Applies 20 dp of horizontal padding with vertical left at its default, then 20 dp of
            // bottom padding; mask 7 leaves start, top and end at their defaults.
            Modifier modifier = PaddingKt.padding_qDBjuR0$default(PaddingKt.padding_VpY3zN4$default(modifier$default, dpVar, 0.0f, 2, null), 0.0f, 0.0f, 0.0f, Dp.constructor_impl(20), 7, null);
            Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
            // Centres children horizontally with 10 dp between each. With the 4 dp spacer below
            // the title, the gap from the title to the first button is 10 + 4 + 10 = 24 dp.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(10)), companion.getCenterHorizontally(), composer, 54);
            int hash$iv = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Without an applier the node cannot be attached, so invalidApplier raises an error
            // before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is created; on later runs the existing node
            // is reused and only its properties are updated below.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer constructor2 = Updater.constructor_impl(composer);
            // Pushes the measure policy, composition locals, key hash and modifier into the node.
            Updater.set_impl(constructor2, columnPolicy, companion2.getSetMeasurePolicy());
            Updater.set_impl(constructor2, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.set_impl(constructor2, hash$iv, companion2.getSetCompositeKeyHash());
            Updater.set_impl(constructor2, materialize, companion2.getSetModifier());
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.music_options_title, composer, 0), null, Color.Companion.getWhite_0d7_KjU(), TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(4)), composer, 6);
            // Each branch uses its own group key, so toggling muted swaps groups instead of
            // reusing the other button's slots. The unmute button shows the volume-up icon and the
            // mute button shows volume-off.
            if (this.muted) {
                composer.startReplaceGroup(1290811);
                Modifier Drawer2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                String str = StringResources_androidKt.stringResource(R.string.music_options_unmute_all, composer, 0);
                DrawerOptionsComponents.DrawerOptionButton(6, 0, composer, Drawer2, VolumeUpKt.getVolumeUp(Icons.Filled.INSTANCE), str, this.onUnmuteAll);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1619070);
                Modifier Drawer3 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                String str2 = StringResources_androidKt.stringResource(R.string.music_options_mute_all, composer, 0);
                DrawerOptionsComponents.DrawerOptionButton(6, 0, composer, Drawer3, VolumeOffKt.getVolumeOff(Icons.Filled.INSTANCE), str2, this.onMuteAll);
                composer.endReplaceGroup();
            }
            if (this.backgroundPlaying) {
                composer.startReplaceGroup(1972408);
                Modifier Drawer4 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                String str3 = StringResources_androidKt.stringResource(R.string.music_options_resume_bg, composer, 0);
                // Reuses the volume-up icon, so only its label tells this button apart from
                // unmute-all when both are shown.
                DrawerOptionsComponents.DrawerOptionButton(6, 0, composer, Drawer4, VolumeUpKt.getVolumeUp(Icons.Filled.INSTANCE), str3, this.onResumeBackground);
                composer.endReplaceGroup();
            } else {
                // Opens and closes an empty group so this position always holds a group, whether
                // or not the resume button is drawn.
                composer.startReplaceGroup(2287616);
                composer.endReplaceGroup();
            }
            // Closes the column node opened by startReusableNode; it must come after the last
            // child.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
