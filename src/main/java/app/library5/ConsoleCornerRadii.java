/*
 * Builds a read-only map from lower-case platform keys to CaseSize values once, at class load.
 * Each CaseSize holds three floats. Keys that share a value are filled through putKeys, so they
 * all hold the same CaseSize object. defaultRadius is kept as its own field and is also stored
 * under the first group of keys.
 */
package app.library5;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.MapBuilder;

public abstract class ConsoleCornerRadii {
    /**
     * Static initialisers run in textual order, and this field is declared before the static
     * block. So it is already set when the block stores it; declared below the block, it would
     * still be null there.
     */
    public static final CaseSize defaultRadius = new CaseSize(190F, 135F, 14F);
    public static final MapBuilder radiusByPlatform;

    /**
     * Puts the same size under each key in list order. Every element must be a String or the cast
     * throws ClassCastException, and a key that is already present is overwritten.
     */
    public static final void putKeys(MapBuilder map, List keys, CaseSize size) {
        for (Object key : keys) {
            map.put((String) key, size);
        }
    }

    static {
        CaseSize discSize = new CaseSize(125.0F, 142.0F, 10.4F);
        CaseSize switchSize = new CaseSize(170.0F, 104.0F, 10.0F);
        CaseSize handheldSize = new CaseSize(125.0F, 125.0F, 23.0F);
        CaseSize segaSize = new CaseSize(181.0F, 129.0F, 23.0F);
        CaseSize cdCaseSize = new CaseSize(280.0F, 142.0F, 24.0F);
        CaseSize cartridgeSize = new CaseSize(127.0F, 178.0F, 32.0F);
        CaseSize computerSize = new CaseSize(200.0F, 150.0F, 50.0F);

        // A later put for a stored key replaces the earlier value; no key in this block is written
        // twice.
        MapBuilder sizes = new MapBuilder();
        putKeys(sizes,
                CollectionsKt.listOf(new String[]{"ps2", "xbox", "xbox360", "gc", "gamecube", "wii", "wiiu"}),
                defaultRadius);
        sizes.put("ps3", new CaseSize(171.5F, 135.0F, 13.0F));
        sizes.put("psp", new CaseSize(168.0F, 99.0F, 14.0F));
        putKeys(sizes, CollectionsKt.listOf(new String[]{"psx", "ps1", "dreamcast"}), discSize);
        sizes.put("psvita", new CaseSize(135.0F, 105.0F, 12.0F));
        putKeys(sizes, CollectionsKt.listOf(new String[]{"switch", "switch2"}), switchSize);
        sizes.put("nds", new CaseSize(135.0F, 122.0F, 15.0F));
        putKeys(sizes, CollectionsKt.listOf(new String[]{"3ds", "n3ds"}), new CaseSize(135.0F, 122.0F, 12.0F));
        putKeys(sizes, CollectionsKt.listOf(new String[]{"gb", "gbc", "gba"}), handheldSize);
        sizes.put("nes", new CaseSize(181.0F, 129.0F, 25.0F));
        putKeys(sizes, CollectionsKt.listOf(new String[]{"snes", "n64", "atarijaguar"}), cartridgeSize);
        putKeys(sizes,
                CollectionsKt.listOf(new String[]{"genesis", "megadrive", "mastersystem"}),
                segaSize);
        putKeys(sizes, CollectionsKt.listOf(new String[]{"segacd", "saturn"}), cdCaseSize);
        sizes.put("neogeo", new CaseSize(222.0F, 171.0F, 44.0F));
        sizes.put("virtualboy", new CaseSize(127.0F, 178.0F, 38.0F));
        sizes.put("pokemini", new CaseSize(95.0F, 70.0F, 25.0F));
        sizes.put("gamegear", new CaseSize(135.0F, 100.0F, 30.0F));
        sizes.put("pcengine", new CaseSize(125.0F, 142.0F, 14.0F));
        sizes.put("3do", new CaseSize(305.0F, 152.0F, 25.0F));
        sizes.put("atari2600", new CaseSize(197.0F, 140.0F, 38.0F));
        sizes.put("atarilynx", new CaseSize(180.0F, 140.0F, 30.0F));
        sizes.put("wonderswan", new CaseSize(120.0F, 95.0F, 25.0F));
        putKeys(sizes, CollectionsKt.listOf(new String[]{"c64", "amiga"}), computerSize);
        putKeys(sizes, CollectionsKt.listOf(new String[]{"dos", "scummvm"}), new CaseSize(190.0F, 135.0F, 22.0F));

        // build() marks the builder read-only, so later writes through radiusByPlatform throw
        // UnsupportedOperationException.
        radiusByPlatform = (MapBuilder) sizes.build();
    }
}
