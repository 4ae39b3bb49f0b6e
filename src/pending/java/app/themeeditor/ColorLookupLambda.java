/*
 * Either copies style values into text nodes or resolves a display color for a system id, using
 * four untyped fields whose meaning depends on the kind. Kinds 0 and 1 copy an edge switch, a
 * color role and two alignments into DateItem or Text nodes and return any other node unchanged.
 * Every other kind reads the fields as a game map, a palette state, a contrast-scale state and a
 * disk color cache. It looks up the game, prefers a palette color adjusted for contrast, and
 * otherwise falls back to the cached art color or the platform's color.
 */
package app.themeeditor;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.Map;

import app.colors.ColorConfig;
import colors.ColorPalette;
import contrast.ContrastColors;
import gamecolors.GameColorLookup;
import app.library5.ColorKind;
import app.library5.ConsolePlatforms;
import app.library5.DiskColorCache;
import app.library5.JarnLibraryGame;
import app.library5.JarnSystemCase;
import app.theme5.Alignment2;
import app.theme5.DateItem;
import app.theme5.EditorColorRole;
import app.theme5.EditorEdgeSwitch;
import app.theme5.Text;
import app.theme5.ThemeSource;

import kotlin.jvm.functions.Function1;

public final class ColorLookupLambda implements Function1 {
    /**
     * An EditorEdgeSwitch for kinds 0 and 1; otherwise a Map from system id to game.
     */
    public Object colorMap;
    /**
     * An EditorColorRole for kinds 0 and 1; otherwise a nullable State that holds the active
     * palette.
     */
    public Object stateValue;
    /**
     * An Alignment2 for kinds 0 and 1; otherwise a State that holds the contrast scale as a
     * Number.
     */
    public Object scaleState;
    /**
     * An Alignment2 for kinds 0 and 1; otherwise the DiskColorCache that holds colors keyed by art
     * path.
     */
    public Object palette;
    public final int kind;

    public ColorLookupLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ThemeSource node = (ThemeSource) obj;
                node.getClass();
                DateItem textNode = node instanceof DateItem ? (DateItem) node : null;
                if (textNode == null) {
                    return node;
                }
                // Mask 6271 leaves bits 7 through 10 clear, so only the four stored values replace
                // the matching fields.
                return DateItem.copy$default(
                        textNode,
                        null,
                        null,
                        0,
                        0.0f,
                        null,
                        null,
                        null,
                        (EditorEdgeSwitch) this.colorMap,
                        (EditorColorRole) this.stateValue,
                        (Alignment2) this.scaleState,
                        (Alignment2) this.palette,
                        null,
                        null, 6271, null);
            case 1:
                ThemeSource node2 = (ThemeSource) obj;
                node2.getClass();
                Text textNode2 = node2 instanceof Text ? (Text) node2 : null;
                if (textNode2 == null) {
                    return node2;
                }
                // Mask 6719 clears bits 6, 7, 8 and 10, so the stored values fill those four
                // fields and the tenth field is kept.
                return Text.copy$default(
                        textNode2,
                        null,
                        null,
                        0,
                        0.0f,
                        null,
                        null,
                        (EditorEdgeSwitch) this.colorMap,
                        (EditorColorRole) this.stateValue,
                        (Alignment2) this.scaleState,
                        0,
                        (Alignment2) this.palette,
                        null,
                        null, 6719, null);
            default:
                String systemId = (String) obj;
                systemId.getClass();
                Color e1 = null;
                JarnLibraryGame game = (JarnLibraryGame) ((Map) this.colorMap).get(systemId);
                // A system id that is not in the map yields null and skips every color source.
                if (game == null) {
                    return null;
                }
                State ref = (State) this.stateValue;
                State rolesScale = (State) this.scaleState;
                DiskColorCache diskCache = (DiskColorCache) this.palette;
                // A color from the active palette wins over the cached and platform colors
                if (ref != null) {
                    ColorPalette currentPalette = (ColorPalette) ref.getValue();
                    if (currentPalette != null) {
                        ColorConfig paletteColor = GameColorLookup.find(currentPalette, game);
                        if (paletteColor != null) {
                            // The palette color gets the contrast scale applied before its ARGB
                            // value is wrapped as a boxed Compose Color.
                            return Color.box_impl(ColorKt.Color(ContrastColors.withContrast(paletteColor, ((Number) rolesScale.getValue()).intValue()).argb));
                        }
                    }
                }
                String url = game.artPath;
                // A game with no art path never consults the cache.
                Color color = url != null ? (Color) diskCache.colors.get(url) : null;
                JarnSystemCase system = ConsolePlatforms.INSTANCE.findPlatform(game.getSystemId());
                // Only a Cardboard platform with no cached color ends up with null.
                if (color != null || system.body != ColorKind.Cardboard) {
                    e1 = Color.box_impl(ConsolePlatforms.INSTANCE.resolveColor(system, color, system.band));
                }
                return e1;
        }
    }
}
