/*
 * Replays the ArtTileImage composable with the box scope, art item, stage art, modifier and
 * enabled flag captured in its public fields, when Compose calls it with a Composer and an
 * Integer. Both kind values make the same call; the constructor sets only kind, so the other
 * fields must be assigned before invoke.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.launcher.model.EsdeArtItem;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedLambda implements Function2 {
    public BoxScope content;
    public EsdeArtItem theme;
    public CanvasStageArt style;
    public Modifier modifier;
    public boolean enabled;
    public int flags;
    public final int kind;

    public ModifiedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BoxScope content = this.content;
                EsdeArtItem theme = this.theme;
                CanvasStageArt style = this.style;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured flags get bit 0 set and pass through updateChangedFlags before
                // reaching ArtTileImage.
                ArtTiles.ArtTileImage(content, theme, style, modifier, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                BoxScope content2 = this.content;
                EsdeArtItem theme2 = this.theme;
                CanvasStageArt style2 = this.style;
                Modifier modifier2 = this.modifier;
                boolean enabled2 = this.enabled;
                int flags2 = this.flags;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ArtTiles.ArtTileImage(content2, theme2, style2, modifier2, enabled2, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return Unit.INSTANCE;
        }
    }
}
