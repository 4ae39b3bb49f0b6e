/*
 * Builds a display holder for a system's case from its logo and its case dimensions. A static map
 * gives the band logo and upright flag for a few lowercase system ids. resolveLogo looks up that
 * entry and lets a usable custom logo replace it. It pairs the result with the platform from
 * ConsolePlatforms and a size derived from the platform's CaseSize in ConsoleCornerRadii, falling
 * back to defaultRadius when the platform has none.
 */
package app.library5;

import kotlin.ranges.RangesKt;
import java.lang.invoke.VarHandle;
import java.util.Locale;

import app.nodes.ComposeHelpers;
import kotlin.text.StringsKt;
import kotlin.collections.builders.MapBuilder;

public abstract class BandLogoResolver {
    public static final MapBuilder logoMap;

    static {
        // 3ds and n3ds share one StacksBandMark instance. n64 is the only entry marked upright.
        MapBuilder map = new MapBuilder();
        map.put("nds", new StacksBandMark("file:///android_asset/stacks_band_logos/nds.svg", false));
        StacksBandMark threeDs = new StacksBandMark("file:///android_asset/stacks_band_logos/n3ds.svg", false);
        map.put("3ds", threeDs);
        map.put("n3ds", threeDs);
        map.put("n64", new StacksBandMark("file:///android_asset/stacks_band_logos/n64.svg", true));
        // The map is built once at class load and only read afterwards; keys are lowercase, so
        // lookups must lowercase first.
        logoMap = (MapBuilder) map.build();
    }

    /**
     * The logo is chosen as in these traces. For "N64" with a null fallback, the id lowercases to
     * "n64", the map hit is kept and upright is true. For an unmapped id with fallback "x.svg",
     * the fallback becomes a non-upright mark. For a mapped id with a fallback under the stock
     * system_logos folder, the band mark is kept. If nothing matches and the fallback is null or
     * blank, logoPath is null and upright is false.
     */
    public static final ComposableCardHolder resolveLogo(String systemId, String fallback, boolean dark) {
        String system = systemId.toLowerCase(Locale.ROOT);
        StacksBandMark mark = (StacksBandMark) logoMap.get(system);
        // A custom logo that is not a stock system logo replaces the band logo.
        if (mark == null || fallback != null && !StringsKt.isBlank(fallback) && !StringsKt.startsWith(fallback, "file:///android_asset/system_logos/", false)) {
            // This is reached either because there is no map entry or because the fallback
            // overrides it; only a non-blank fallback yields a mark.
            boolean hasFallback = fallback != null && !StringsKt.isBlank(fallback);
            mark = hasFallback ? new StacksBandMark(fallback, false) : null;
        }
        JarnSystemCase system2 = ConsolePlatforms.INSTANCE.findPlatform(systemId);
        String logo = mark != null ? mark.getPath() : null;
        // The corner-radius table is keyed by the lowercased id, while findPlatform above receives
        // systemId unchanged.
        CaseSize radius = (CaseSize) ConsoleCornerRadii.radiusByPlatform.get(systemId.toLowerCase(Locale.ROOT));
        if (radius == null) {
            radius = ConsoleCornerRadii.defaultRadius;
        }
        // Thickness goes through scaleAndOffset and is clamped to 22..48, then multiplied by the
        // same factor 1.4358975 that the other two dimensions use.
        float maxThickness = RangesKt.coerceIn(ComposeHelpers.scaleAndOffset(radius.thickness, 10.0f, 1.1f, 22.0f), 22.0f, 48.0f) * 1.4358975f;
        // Height is scaled by 195/190 and clamped to 96..195, so a case height of 190 gives 195
        // before the factor. A very short case is raised to 96.
        float maxHeight = RangesKt.coerceIn(radius.height * 195.0f / 190.0f, 96.0f, 195.0f) * 1.4358975f;
        float contentHeight = RangesKt.coerceIn(radius.height * 195.0f / 190.0f, 96.0f, 195.0f);
        // Face width keeps the case's width-to-height ratio at the clamped height. It is capped at
        // 190.4 below before the common factor is applied.
        float maxFaceHeight = (radius.width * contentHeight) / radius.height;
        StacksItemSize size = new StacksItemSize(maxThickness, maxHeight, (maxFaceHeight > 190.4f ? 190.4f : maxFaceHeight) * 1.4358975f);
        boolean upright = mark != null && mark.getUpright();
        ComposableCardHolder holder = new ComposableCardHolder();
        holder.system = system2;
        holder.logoPath = logo;
        holder.dark = dark;
        holder.size = size;
        holder.upright = upright;
        // The fence keeps the field writes above from being reordered past the return, so a thread
        // that receives the holder sees the fields filled in.
        VarHandle.storeStoreFence();
        return holder;
    }
}
