package app.layout

import androidx.lifecycle.w0_2
import app.bridge.PreferenceDao
import app.nodes.concatThree
import app.theme5.Alignment2
import app.theme5.ArtFit
import app.theme5.ArtKind
import app.theme5.ArtSpec
import app.theme5.DateField
import app.theme5.DateFormat2
import app.theme5.DateItem
import app.theme5.EditorColorRole
import app.theme5.FilePath
import app.theme5.Game
import app.theme5.GameMedia
import app.theme5.GameMode
import app.theme5.LazyRegistryThree
import app.theme5.Picture2
import app.theme5.Rating
import app.theme5.StaticText
import app.theme5.SystemArt
import app.theme5.SystemBase
import app.theme5.Text
import app.theme5.ThemeEdge
import app.theme5.ThemeFade
import app.theme5.ThemePanel
import app.theme5.ThemeRect
import app.theme5.ThemeSource
import app.theme5.ThemeSystem
import app.theme5.ThemeVisibleWhen
import app.theme5.Video
import app.util3.AppUtils
import kotlin.math.abs

/**
 * Builds the layout items of one system from its theme elements.
 *
 * Every element or property that is skipped or narrowed is reported.
 */
class ElementBuilder {

    /**
     * All lateinit fields and referenceHeight must be set before building, since referenceHeight
     * divides several default sizes.
     */
    lateinit var system: ImportTarget
    @JvmField
    var referenceHeight: Float = 0f
    @JvmField
    var baseY: Float = 0f
    lateinit var siblings: ArrayList<ThemeElement>
    lateinit var resourceInfo: PreferenceDao
    lateinit var reporter: w0_2

    // --- shared builders ----------------------------------------------------

    /** How imported artwork maps onto the theme definition. */
    fun sizeMode(element: ThemeElement): ArtFit = when {
        // tile wins over every size attribute. A size with a zero or negative side falls through
        // to Fit rather than Fill.
        element.getBoolean("tile") == true -> ArtFit.Crop
        element.parseSizePair("cropSize") != null -> ArtFit.Crop
        element.parseSizePair("maxSize") != null -> ArtFit.Fit
        element.parseSizePair("size")?.let { it.first > 0f && it.second > 0f } == true -> ArtFit.Fill
        else -> ArtFit.Fit
    }

    fun buildCommon(element: ThemeElement, layout: ComputedLayout): CommonProps {
        if (layout.guessed) reporter.a(system, element.type, NarrowReason.SizeGuessed)
        return CommonProps(
            itemId = concatThree(element.type.type, "-", element.type.name),
            bounds = layout.rect,
            zOrder = AppUtils.roundFloatToInt(ViewDefaults.zIndexOf(element) - baseY),
            opacity = (ComponentUtils.parseFloatProperty("opacity", element.attributes) ?: 1f)
                .coerceIn(0f, 1f),
            visibleWhen = if (element.enabled) null
                else ThemeVisibleWhen(
                    systems = element.variants.map { (variantSystem, _) -> variantSystem.name },
                ),
        )
    }

    fun createDateText(element: ThemeElement): DateItem? {
        val attrs = element.attributes
        val field = when (attrs["metadata"]?.trim()?.lowercase()) {
            "releasedate" -> DateField.ReleaseDate
            "lastplayed" -> DateField.LastPlayed
            // A missing metadata attribute defaults to the release date; an unknown one drops the
            // element before any layout is computed.
            null -> DateField.ReleaseDate
            else -> {
                reporter.e(system, element.type, NarrowReason.UnsupportedField)
                return null
            }
        }
        val fontSize = (ComponentUtils.parseFloatProperty("fontSize", attrs) ?: 0.045f)
        val layout = ComponentUtils.computeLayout(
            element, 0.4f to (1.5f * fontSize), null,
        )
        val common = buildCommon(element, layout)
        val format = attrs["format"]?.trim()
        // displayRelative wins over any format. Only a trimmed "%Y" maps to Year, and any other
        // format falls back to Short. Without a format, last-played dates are relative.
        val renderedFormat = when {
            element.getBoolean("displayRelative") == true -> DateFormat2.Relative
            format == "%Y" -> DateFormat2.Year
            format != null -> DateFormat2.Short
            field == DateField.LastPlayed -> DateFormat2.Relative
            else -> DateFormat2.Short
        }
        return DateItem(
            id = common.itemId,
            rect = common.bounds,
            z = common.zOrder,
            opacity = common.opacity,
            visibleWhen = common.visibleWhen,
            field = field,
            format = renderedFormat,
            style = ViewDefaults.closestTextStyle(fontSize, common.bounds.height),
            align = alignment(element, layout),
        )
    }

    fun getMediaList(element: ThemeElement): List<GameMedia> {
        val categories = ComponentUtils.parseCategories(element.attributes["imageType"])
        val known = categories.filterNotNull()
        // Unknown media kinds come back as nulls. A report is made only when a known kind remains
        // and the first listed kind is unknown; only known kinds are returned.
        if (known.isNotEmpty() && categories.firstOrNull() == null) {
            reporter.a(system, element.type, NarrowReason.MediaKindSkipped)
        }
        return known.map { media -> GameMedia(media) }
    }

    fun reportIssue(element: ThemeElement, reason: NarrowReason) {
        reporter.e(system, element.type, reason)
    }

    fun createRating(element: ThemeElement): Rating {
        val common = buildCommon(
            element,
            ComponentUtils.computeLayout(
                element,
                0.2f to (0.2f / (2f * referenceHeight)),
                null,
            ),
        )
        return Rating(
            id = common.itemId, rect = common.bounds,
            z = common.zOrder, opacity = common.opacity, visibleWhen = common.visibleWhen,
        )
    }

    /**
     * Resolves the image attribute [key]. A value shared by all systems is a
     * bundled file; a value that differs per system becomes system art when
     * its path can be classified.
     */
    fun resolveSystemFile(
        element: ThemeElement, key: String, box: ThemeRect,
    ): ArtSpec? {
        val own = element.attributes[key]
            ?.takeIf { root -> !root.isBlank() } ?: return null
        // A path that differs per system is never returned as a shared file. It either becomes
        // system art or yields null, so the caller can fall back to per-system paths.
        if (element.hasDistinctValues(key)) {
            val art = classifyImage(element, own, box)
            if (art != null) {
                reporter.a(system, element.type, NarrowReason.PerSystemFileAsSystemArt)
                return SystemArt().apply { kind = art }
            }
            if (!element.attributes["default"].isNullOrBlank()) {
                reporter.a(system, element.type, NarrowReason.PerSystemOverlayAsDefault)
            }
            return null
        }
        return FilePath(own.removePrefix("./")).also { path ->
            (reporter.e as LinkedHashSet<String>).add(path.path)
        }
    }

    fun classifyImage(element: ThemeElement, path: String, box: ThemeRect): ArtKind? {
        val layer = element.type.name.lowercase()
        val lower = path.lowercase()
        // Area is in layout units, so 0.8 × 0.8 = 0.64 counts as covering and 0.7 × 0.8 = 0.56
        // does not.
        val covers = box.width * box.height >= 0.6f
        // Order matters: a logo match wins over a background layer name. Device keywords turn
        // large art into null, while small art still reaches Art only if no keyword matched.
        return when {
            "logo" in layer || "logo" in lower -> ArtKind.Logo
            ("background" in layer || "backdrop" in layer) && "overlay" !in layer ->
                ArtKind.Background
            // Full-screen art only counts as a background when no visible media element of another
            // type sits beneath it (lower z). A sibling sized exactly "1 1" is ignored.
            covers && !siblings.any { sibling ->
                sibling.type != element.type &&
                    sibling.type.type in ViewDefaults.mediaTypes &&
                    sibling.getBoolean("visible") != false &&
                    ViewDefaults.zIndexOf(sibling) < ViewDefaults.zIndexOf(element) &&
                    sibling.attributes["size"]?.trim() != "1 1"
            } -> ArtKind.Background
            ViewDefaults.deviceKeywords.isNotEmpty() && ViewDefaults.deviceKeywords.any { token ->
                token in layer || token in lower
            } -> null
            !covers -> ArtKind.Art
            else -> null
        }
    }


    fun alignment(element: ThemeElement, layout: ComputedLayout): Alignment2 {
        val hasSize = element.parseSizePair("size") ?: element.parseSizePair("maxSize")
        // An explicit positive width keeps the theme's alignment, defaulting to Start.
        if (hasSize != null && hasSize.first > 0f) {
            return element.attributes["horizontalAlignment"]
                ?.let { alignment -> ComponentUtils.parseAlignment(alignment) }
                ?: Alignment2.Start
        }
        // Otherwise the anchor decides: 0.75 and above is End, above 0.25 is Center, so exactly
        // 0.25 is Start.
        return when {
            layout.rect.anchorX >= 0.75f -> Alignment2.End
            layout.rect.anchorX > 0.25f -> Alignment2.Center
            else -> Alignment2.Start
        }
    }

    fun createElement(element: ThemeElement): ThemeSource? {
        val attrs = element.attributes
        val type = element.type.type
        // Checks run in a fixed order, so each element is reported for the first rule it fails.
        if (type !in ViewDefaults.mediaTypes) {
            reportIssue(element, NarrowReason.UnsupportedElement)
            return null
        }
        // Skip elements without any readable attribute value.
        val nonEmpty = attrs.values.filter { text -> !text.isBlank() }
        if (nonEmpty.isEmpty()) {
            reportIssue(element, NarrowReason.NothingReadable)
            return null
        }
        if (element.getBoolean("visible") == false) {
            reportIssue(element, NarrowReason.Hidden)
            return null
        }
        if (ViewDefaults.isRotated(element)) {
            reportIssue(element, NarrowReason.Rotated)
            return null
        }
        // The app draws the selector highlight itself.
        if (type == "image" &&
            "selector" in element.type.name.lowercase() && !element.hasDistinctValues("path")
        ) {
            reportIssue(element, NarrowReason.SelectorDrawnByJarn)
            return null
        }
        return when (type) {
            "text" -> {
                val metadata = attrs["metadata"]
                when (metadata?.trim()?.lowercase()) {
                    "rating" -> createRating(element)
                    "releasedate", "lastplayed" -> createDateText(element)
                    else -> {
                        val current: SystemBase? = if (metadata != null) {
                            when (metadata.trim().lowercase()) {
                                "name" -> GameMode.Title
                                "description" -> GameMode.Description
                                "genre" -> GameMode.Genre
                                "players" -> GameMode.Players
                                "developer" -> GameMode.Developer
                                "publisher" -> GameMode.Publisher
                                "playcount" -> GameMode.PlayCount
                                "systemname", "systemfullname" -> GameMode.SystemTitle
                                else -> null
                            }?.let { mode -> Game().apply { this.field = mode } } ?: run {
                                reporter.e(system, element.type, NarrowReason.UnsupportedField)
                                null
                            }
                        } else {
                            val systemData = attrs["systemdata"]
                            // systemdata is only read when metadata is absent, so an unknown
                            // metadata value is never rescued by systemdata.
                            if (systemData != null) {
                                when (systemData.trim().lowercase()) {
                                    "gamecountfavorites", "gamecountfavoritesnotext" ->
                                        LazyRegistryThree.FavoriteCount
                                    "gamecountgames", "gamecount" -> LazyRegistryThree.GameCount
                                    "gamecountgamesnotext" -> LazyRegistryThree.GameCountNumber
                                    "name", "fullname" -> LazyRegistryThree.Title
                                    else -> null
                                }?.let { mode -> ThemeSystem().apply { this.field = mode } } ?: run {
                                    reporter.e(system, element.type, NarrowReason.UnsupportedField)
                                    null
                                }
                            } else {
                                val text = attrs["text"]?.takeIf { value -> !value.isBlank() }
                                when {
                                    text == null -> {
                                        reporter.e(
                                            system, element.type, NarrowReason.UnsupportedElement,
                                        )
                                        null
                                    }
                                    // The same text on every system stays literal.
                                    !element.hasDistinctValues("text") -> StaticText(text)
                                    // Per-system text is accepted only when every variant's text
                                    // equals that system's name or full name. It then renders as
                                    // the system title; any other difference drops the element.
                                    element.variants.isNotEmpty() && element.variants.any { (variantSystem, variantAttributes) ->
                                        variantAttributes["text"] != variantSystem.name &&
                                            variantAttributes["text"] != variantSystem.fullName
                                    } -> {
                                        reporter.e(
                                            system, element.type, NarrowReason.DiffersPerSystem,
                                        )
                                        null
                                    }
                                    else -> ThemeSystem().apply { this.field = LazyRegistryThree.Title }
                                }
                            }
                        }
                        if (current == null) return null
                        attrs["fontPath"]?.let {
                            reporter.a(system, element.type, NarrowReason.FontNotUsed)
                        }
                        val fontSize = (ComponentUtils.parseFloatProperty("fontSize", attrs) ?: 0.045f)
                        val layout = ComponentUtils.computeLayout(
                            element, 0.4f to (fontSize * (ComponentUtils.parseFloatProperty("lineSpacing", attrs) ?: 1.5f)),
                            null,
                        )
                        val common = buildCommon(element, layout)
                        Text(
                            id = common.itemId, rect = common.bounds,
                            z = common.zOrder, opacity = common.opacity, visibleWhen = common.visibleWhen,
                            content = current, style = ViewDefaults.closestTextStyle(fontSize, common.bounds.height),
                            align = alignment(element, layout),
                            maxLines = ((common.bounds.height / (fontSize * (ComponentUtils.parseFloatProperty("lineSpacing", attrs) ?: 1.5f)) + 0.01f).toInt()
                                .coerceAtMost(ViewDefaults.computeLines(
                                    ViewDefaults.closestTextStyle(fontSize, common.bounds.height),
                                    common.bounds.height)))
                                .coerceAtLeast(1),
                        )
                    }
                }
            }
            "image" -> {
                // Fade along the gradient when its two ends differ in alpha.
                fun panelFade(user: ThemeRgb, override: ThemeRgb?, vertical: Boolean): ThemeFade? {
                    // Alpha ends closer than 0.1 give no fade. Otherwise the fade sits at the end
                    // whose alpha is lower: from 1.0 to 0.5 vertically gives Bottom.
                    if (override == null || abs(override.alpha - user.alpha) < 0.1f) return null
                    val down = override.alpha < user.alpha
                    return ThemeFade(
                        edge = when {
                            vertical && down -> ThemeEdge.Bottom
                            vertical -> ThemeEdge.Top
                            down -> ThemeEdge.End
                            else -> ThemeEdge.Start
                        },
                        through = 1f,
                    )
                }
                val probe = resourceInfo.probe as ImageProbe
                val bounds = (0.2f / referenceHeight) to 0.2f
                // Height of the first bundled file the probe can measure, in layout units.
                var probedHeight: Float? = null
                // Only files without a media kind are probed, trying "path" before "default" and
                // stopping at the first one measured. For example, 108 px with referenceHeight
                // 1080 gives 0.1.
                if (ComponentUtils.parseCategories(attrs["imageType"]).isEmpty()) {
                    for (key in listOf("path", "default")) {
                        val pixels = attrs[key]?.takeIf { value -> !value.isBlank() }
                            ?.let { value -> probe.pixelHeight(value.removePrefix("./")) }
                        if (pixels != null) {
                            probedHeight = pixels.toFloat() / referenceHeight
                            break
                        }
                    }
                }
                val layout = ComponentUtils.computeLayout(element, bounds, probedHeight)
                val box = layout.rect
                // A solid fill drawn with a colour gradient becomes a panel instead of artwork.
                val gradient = ColorAttributes.gradient("", attrs)
                val panelPath = attrs["path"]?.takeIf { value -> !value.isBlank() }?.removePrefix("./")
                // A panel needs all of these: a gradient, one shared non-blank path, no media
                // kind, and colours that are equal on all systems or a file that cannot be tinted.
                // The file must also be a solid fill; when the probe cannot tell, the solidPaths
                // set decides.
                val panel = if (gradient != null && panelPath != null &&
                    ComponentUtils.parseCategories(attrs["imageType"]).isEmpty() &&
                    !element.hasDistinctValues("path") &&
                    (!element.hasDistinctValues("color") && !element.hasDistinctValues("colorEnd") ||
                        probe.isTintable(panelPath) == false) &&
                    (probe.isSolidFill(panelPath) ?: (resourceInfo.solidPaths as Set<String>).contains(panelPath))
                ) {
                    reporter.a(system, element.type, NarrowReason.TintedFillAsPanel)
                    val common = buildCommon(element, layout)
                    // The gradient's base alpha is folded into the item opacity, so 0.8 opacity
                    // with alpha 0.5 gives 0.4.
                    val opacity = common.opacity * gradient.baseColor().alpha
                    val color = gradient.baseColor()
                    val brightest = maxOf(color.red, maxOf(color.green, color.blue))
                    val role = when {
                        // A channel spread of at least 0.25 means a saturated colour. For example,
                        // (0.9, 0.3, 0.3) is Accent, (0.1, 0.1, 0.1) is Bg, and (0.5, 0.5, 0.5) is
                        // Surface.
                        brightest - minOf(color.red, minOf(color.green, color.blue)) >= 0.25f ->
                            EditorColorRole.Accent
                        brightest <= 0.15f -> EditorColorRole.Bg
                        else -> EditorColorRole.Surface
                    }
                    ThemePanel(
                        id = common.itemId, rect = common.bounds,
                        z = common.zOrder, opacity = opacity, visibleWhen = common.visibleWhen,
                        role = role,
                        corner = ViewDefaults.sizeCategory(ComponentUtils.parseFloatProperty("cornerRadius", attrs)),
                        fade = panelFade(gradient.from, gradient.to, gradient.vertical),
                    )
                } else {
                    null
                }
                panel ?: run {
                    // Per-system files of plain artwork, keyed by system name.
                    var perSystem: Map<String, String> = emptyMap()
                    if (ComponentUtils.parseCategories(attrs["imageType"]).isEmpty() &&
                        element.hasDistinctValues("path")
                    ) {
                        val declared = attrs["path"]?.takeIf { value -> !value.isBlank() }
                        if (declared != null) {
                            val kind = classifyImage(element, declared, box)
                            // Per-system paths are kept only for plain art. Logos and backgrounds
                            // classified from the declared path leave the map empty.
                            if (kind != ArtKind.Logo && kind != ArtKind.Background) {
                                perSystem = element.variants.mapNotNull { (variantSystem, variantAttributes) ->
                                    variantAttributes["path"]?.takeIf { value -> !value.isBlank() }
                                        ?.let { value -> variantSystem.name to value.removePrefix("./") }
                                }.toMap()
                            }
                        }
                    }
                    val allMedia = getMediaList(element)
                    // Media kinds replace "path" entirely; "default" is always appended last.
                    // distinct drops a repeat, such as "default" resolving to the same file as
                    // "path".
                    val sources: List<ArtSpec> = (
                        allMedia.ifEmpty { listOfNotNull(resolveSystemFile(element, "path", box)) } +
                            listOfNotNull(resolveSystemFile(element, "default", box))
                        ).distinct()
                    // This return leaves createElement itself, so nothing is built and the
                    // trailing also block does not run. The reason names the first cause that
                    // applies: a media kind, then per-system paths.
                    val own: List<ArtSpec> = sources.ifEmpty {
                        val shared = perSystem.values.firstOrNull()
                        if (shared == null) {
                            reporter.e(system, element.type,
                                when {
                                    ComponentUtils.parseCategories(attrs["imageType"]).isNotEmpty() ->
                                        NarrowReason.UnsupportedMedia
                                    element.hasDistinctValues("path") ->
                                        NarrowReason.DiffersPerSystem
                                    else ->
                                        NarrowReason.UnsupportedElement
                                })
                            return null
                        }
                        // With no shared source, the first per-system path stands in as the main
                        // file. The full map still goes into systemPaths.
                        listOf(FilePath(shared))
                    }
                    if (element.getBoolean("tile") == true) {
                        reporter.a(system, element.type, NarrowReason.TileAsCrop)
                    }
                    val common = buildCommon(element, layout)
                    Picture2(
                        id = common.itemId, rect = common.bounds,
                        z = common.zOrder, opacity = common.opacity, visibleWhen = common.visibleWhen,
                        source = own.first(), fit = sizeMode(element),
                        corner = ViewDefaults.sizeCategory(ComponentUtils.parseFloatProperty("cornerRadius", attrs)),
                        fallbacks = own.drop(1),
                        tint = ComponentUtils.resolveMergedImage(element, ""),
                        systemPaths = perSystem,
                    )
                }
            }
            "video" -> {
                // A bundled video file without a media kind is not played; its still image is shown instead.
                val own = ComponentUtils.computeLayout(
                    element, (0.2f / referenceHeight) to 0.2f, null,
                )
                val box = own.rect
                // A path with no media kind means a bundled video. Only its defaultImage is used,
                // as a still, and without one the element is dropped.
                if (!attrs["path"].isNullOrBlank() && attrs["imageType"].isNullOrBlank()) {
                    val fallback = resolveSystemFile(element, "defaultImage", box)
                        ?: return (reportIssue(element, NarrowReason.ThemeVideoNotPlayed)).run { null }
                    reporter.a(system, element.type, NarrowReason.ThemeVideoAsStill)
                    val common = buildCommon(element, own)
                    Picture2(
                        id = common.itemId, rect = common.bounds,
                        z = common.zOrder, opacity = common.opacity, visibleWhen = common.visibleWhen,
                        source = fallback, fit = sizeMode(element),
                    )
                } else {
                    val common = buildCommon(element, own)
                    val all: List<ArtSpec> = (
                        getMediaList(element) + listOfNotNull(resolveSystemFile(element, "defaultImage", box))
                        ).distinct()
                    // Delay is given in seconds, so 1.25 becomes 1250 ms; negative values clamp to
                    // 0.
                    val delayMs = AppUtils.roundFloatToInt(
                        (ComponentUtils.parseFloatProperty("delay", attrs) ?: 0f) * 1000f,
                    ).coerceAtLeast(0)
                    Video(
                        id = common.itemId, rect = common.bounds,
                        z = common.zOrder, opacity = common.opacity, visibleWhen = common.visibleWhen,
                        delayMs = delayMs, audio = element.getBoolean("audio") ?: false,
                        fallback = all.firstOrNull(), fallbacks = all.drop(1),
                        fit = sizeMode(element),
                    )
                }
            }
            "rating" -> createRating(element)
            else -> createDateText(element)
        }?.also {
            // This runs only for a non-null result. Elements disabled on some systems are also
            // flagged here.
            reporter.b(system, element)
            if (!element.enabled) reporter.a(system, element.type, NarrowReason.ShownOnSomeSystems)
            (reporter.b as LinkedHashSet<ReportItem>).add(ReportItem(system, element.type, null))
        }
    }

}
