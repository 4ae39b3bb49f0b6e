/*
 * Packs several callback roles into one object: an integer selector b picks a branch, and the two
 * untyped slots c and d carry the operands that branch casts to its own types. attach queues a
 * cancellable block on an executor, build turns a parsed theme and a base spec into an
 * ImportResult, the two invoke methods forward analytics events, and shouldPause decides prefetch
 * pausing from running time averages. The caller must fill c and d with the types the chosen
 * method and selector expect before the callback runs, or the casts throw ClassCastException.
 */
package androidx.media3.exoplayer.analytics

import androidx.compose.runtime.ShouldPauseCallback
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.g_2
import androidx.media3.exoplayer.drm.KeyRequestInfo
import art.ArtLambdas
import catalog.CatalogEntry
import app.systems.SystemCatalog
import esde.AccentFromArt
import esde.AccentOnlyNotice
import esde.AliasLambdas
import app.layout.AssetWriter
import app.layout.BackgroundNotCopied
import esde.CopiedArt
import app.layout.Element
import esde.ElementCollector
import app.layout.FontCandidate
import esde.FontFormats
import app.layout.FontRefused
import esde.FontRole
import esde.ImageProbes
import esde.ImportHelpers
import esde.ImportRequest
import esde.ImportResult
import app.layout.LogoNotCopied
import esde.PaletteNotice
import esde.ParsedTheme
import esde.PicturesCapped
import esde.ResolvedPalette
import esde.SavedLook
import esde.SystemArt
import esde.SystemArtRules
import esde.TargetSize
import esde.ThemeImporter
import esde.ThemeLambdas
import esde.ThemePaths
import app.layout.UnknownSystem
import esde.ViewType
import fonts.FontValidator
import futures.FutureCompleter
import futures.FutureResolver
import imaging.ImageLoader
import lambdas.ElementLambdas
import lambdas.ForegroundBlock
import lambdas.PaletteLambdas
import palette.ColorMath
import palette.Palette
import palette.PaletteBlender
import palette.PaletteEngine
import palette.PaletteSource
import palette.SchemeConverter
import app.ixtelor.theme.TextStyles
import prefetch.PrefetchAverages
import prefetch.PrefetchRequest
import rules.RuleLambdas
import spec.ColorToken
import spec.ColorTokens
import spec.PictureComponent
import spec.SystemArtRef
import spec.ThemeLayouts
import app.ixtelor.theme.TypeScale
import steps.StepLambdas
import work.BackgroundBlock
import work.CancelLambdas
import work.SameThreadExecutor
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * b is fixed at construction and only steers attach and the single-argument invoke; build,
 * shouldPause and the two-argument invoke ignore it and rely on c and d alone.
 */
class a_2(
    @JvmField val b: Int,
) : ListenerSet.Event<AnalyticsListener>,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    FutureResolver<Any?>,
    ShouldPauseCallback,
    ThemeImporter {
    /**
     * First operand, read by every method and cast per role: an Executor or ExecutorService in
     * attach, a PaletteEngine in build, an EventTime or DefaultAnalyticsCollector in the invoke
     * methods, and a PrefetchRequest in shouldPause.
     */
    @JvmField
    var c: Any? = null

    /**
     * Second operand, cast alongside c: the block to run in attach, the SystemCatalog in build,
     * the event payload or Player in the invoke methods, and the PrefetchAverages in shouldPause.
     */
    @JvmField
    var d: Any? = null

    /**
     * Both branches share one AtomicBoolean between a cancel listener and the queued task, so the
     * two see the same flag. When completer.future is null no listener is added, but the task is
     * still queued.
     */
    override fun attach(completer: FutureCompleter<Any?>): Any? {
        // The cancel listener is registered with this same-thread executor rather than with the
        // executor that runs the work.
        val directExecutor = SameThreadExecutor.INSTANCE
        when (b) {
            12 -> {
                // Selector 12 needs c to be an Executor and d a ForegroundBlock.
                val executor = c as Executor
                val block = d as ForegroundBlock
                val cancelled = AtomicBoolean(false)
                val cancelListener = CancelLambdas(0)
                cancelListener.cancelled = cancelled
                completer.future?.addListener(cancelListener, directExecutor)
                val task = g_2(6)
                task.d = cancelled
                task.c = completer
                task.e = block
                // The listener is attached before the task is queued, so it is already in place by
                // the time the task can start.
                executor.execute(task)
                // Selector 12 returns this string, while every other selector returns Unit.
                return "setForegroundAsync"
            }
            else -> {
                // Any selector other than 12 needs c to be an ExecutorService, although only its
                // Executor side is used.
                val executor: Executor = c as ExecutorService
                val block = d as BackgroundBlock
                val cancelled = AtomicBoolean(false)
                val cancelListener = CancelLambdas(1)
                cancelListener.cancelled = cancelled
                completer.future?.addListener(cancelListener, directExecutor)
                val task = g_2(7)
                task.d = cancelled
                task.c = completer
                task.e = block
                executor.execute(task)
                return Unit
            }
        }
    }

    /**
     * Runs in a fixed order: collect picture paths, find shared images, map each system to art,
     * drop pale backgrounds, choose an accent and palette, copy art, pick fonts, copy pictures
     * under a byte cap, then build the new spec. Writer warnings are collected in one list that is
     * moved into the notices only after all copying is done. IOException can propagate out of any
     * of these steps.
     */
    @Throws(IOException::class)
    override fun build(
        theme: ParsedTheme,
        request: ImportRequest,
        themeDir: File,
        outputDir: File?,
        imageLoader: ImageLoader,
    ): ImportResult {
        // c must hold a PaletteEngine and d a SystemCatalog.
        val engine = c as PaletteEngine
        val catalog = d as SystemCatalog
        val baseSpec = request.baseTheme
        val layouts = baseSpec.layouts
        val secondaryLayout = layouts.secondary
        // picture paths referenced by the picture components of the base theme
        val pictures = listOfNotNull(layouts.primary, secondaryLayout)
            .flatMap { it.components + (it.overlay?.components ?: emptyList()) }
            .filterIsInstance<PictureComponent>()
            .flatMapTo(LinkedHashSet<String>()) { it.pictures.values }
        // backgroundSize is also reused as the target size for copied pictures further down.
        val backgroundSize = TargetSize(1920, 1080)
        val logoSize = TargetSize(800, 450)
        val warnings = ArrayList<Any>()
        // The writer receives the same warnings list, so anything it reports lands next to the
        // warnings added here.
        val writer = AssetWriter(outputDir, themeDir.canonicalFile, warnings, ArrayList())
        val resolver = ThemePaths
        val notices = ArrayList<Any>()
        val systems = theme.systems
        val unknownSystems = ArrayList<String>()
        // image paths that stay the same wherever the same element appears
        val sameEverywhere = ElementCollector.collect(theme)
            .filter { it.key.type == "image" && ThemePaths.resolve("", it.attributes) != null }
            .groupBy { Pair(it.scope, it.key) }
            .values
            .mapNotNull { group -> group.mapNotNull { it.attributes["path"] }.distinct().singleOrNull() }
            .toSet()
        // image paths that every system shares
        val sharedAcrossSystems: Set<String> = if (systems.size < 2) {
            // With fewer than two systems no image can be shared, so every background later counts
            // as the system's own.
            emptySet()
        } else {
            // Keeps a path only when its group has one entry per system, every entry has a path,
            // and all the paths agree. With 3 systems, paths a, a, a keep "a"; a, a, b or a group
            // of two yields nothing.
            ElementCollector.collect(theme)
                .filter { it.key.type == "image" }
                .groupBy { Pair(it.scope, it.key) }
                .values
                .filter { it.size == systems.size }
                .mapNotNull { group ->
                    group.mapNotNull { it.attributes["path"] }
                        .takeIf { it.size == group.size }
                        ?.distinct()
                        ?.singleOrNull()
                }
                .toSet()
        }
        // Systems with no catalog entry are recorded in unknownSystems and removed by mapNotNull.
        val systemArt = systems.values.mapNotNull { system ->
            val header = system.header
            val name = header.name
            // Lookup order is the header name, then altName, and only then the first alias that
            // resolves.
            var entry = catalog.lookup(name) ?: catalog.lookup(header.altName)
            val aliasFilter = AliasLambdas(0)
            aliasFilter.header = header
            val aliasName = AliasLambdas(1)
            aliasName.header = header
            val aliasLookup = StepLambdas(1)
            aliasLookup.captured = catalog
            // The alias match is computed even when a direct entry exists, because its first
            // component is still passed to expandPaths below.
            @Suppress("UNCHECKED_CAST")
            val aliasMatch = SystemArtRules.nameAliases.asSequence()
                .filter(aliasFilter)
                .map(aliasName)
                .mapNotNull(aliasLookup)
                .firstOrNull() as Pair<String, CatalogEntry>?
            if (entry == null) {
                entry = aliasMatch?.second
            }
            if (entry == null) {
                unknownSystems.add(name)
                null
            } else {
                // Elements are gathered view by view in ViewType.entries order, and a missing view
                // contributes nothing.
                val elements = ViewType.entries.flatMap { view ->
                    (system.views[view]?.elements ?: emptyMap()).map { (key, attributes) ->
                        Element(view, key, attributes)
                    }
                }
                val id = entry.id
                // Primary carousels are those that isSecondaryCarousel rejects, and they feed the
                // logo candidates.
                val carousels = elements.filter {
                    it.key.type == "carousel" && !ImportHelpers.isSecondaryCarousel(elements, it)
                }
                val logoImages = elements
                    .filter { it.key.type == "image" && SystemArtRules.isLogoName(it.key.name) }
                    .mapNotNull { it.attributes["path"] }
                val carouselStaticImages = carousels
                    .filter { it.scope == ViewType.System }
                    .mapNotNull { it.attributes["staticImage"] }
                // Logo order is logo-named images, then static images of system-scope primary
                // carousels, then default images of all primary carousels; distinct keeps each
                // path's first position.
                val logoPaths = logoImages + carouselStaticImages
                val carouselDefaultImages = carousels.mapNotNull { it.attributes["defaultImage"] }
                val logos = ImportHelpers.expandPaths(
                    (logoPaths + carouselDefaultImages).distinct(),
                    header,
                    aliasMatch?.first,
                )
                // Background candidates are background-named images plus full-size images with
                // size "1 1" that are not overlapped, minus any path that never varies.
                val namedBackgrounds = elements
                    .filter { it.key.type == "image" && SystemArtRules.backgroundNames.contains(it.key.name.lowercase()) }
                    .mapNotNull { it.attributes["path"] }
                val fullscreenImages = elements
                    .filter {
                        it.key.type == "image" && it.attributes["size"] == "1 1" &&
                            !SystemArtRules.isOverlapped(it, elements, ElementLambdas(13), RuleLambdas(12))
                    }
                    .mapNotNull { it.attributes["path"] }
                val backgroundCandidates = (namedBackgrounds + fullscreenImages)
                    .distinct()
                    .filter { !sameEverywhere.contains(it) }
                // Own backgrounds come first, then secondary-carousel art, then the shared
                // backgrounds, so expandPaths receives system-specific images before common ones.
                val (ownBackgrounds, sharedBackgrounds) = backgroundCandidates.partition {
                    !sharedAcrossSystems.contains(it)
                }
                val carouselArt = elements
                    .filter { it.key.type == "carousel" && ImportHelpers.isSecondaryCarousel(elements, it) }
                    .flatMap { listOfNotNull(it.attributes["staticImage"], it.attributes["defaultImage"]) }
                val backgrounds = ImportHelpers.expandPaths(
                    (ownBackgrounds + carouselArt + sharedBackgrounds).distinct(),
                    header,
                    aliasMatch?.first,
                )
                SystemArt(id, name, logos, backgrounds)
            }
        }
        // The probe reads images under themeDir through the same path resolver used for the accent
        // search.
        val probe = ImageProbes.forDirectory(themeDir, resolver)
        // An image is dropped only when both probe answers are positive; a null from either check
        // keeps it, because the test compares against true.
        val usableArt = systemArt.map { art ->
            art.copy(
                backgrounds = art.backgrounds.filter { path ->
                    val relative = path.removePrefix("./")
                    // solid, near-white images make poor backgrounds
                    !(probe.isUniform(relative) == true &&
                        probe.averageColor(relative)?.let { ColorMath.luminance(Color(it.toInt())) >= 0.8 } == true)
                },
            )
        }
        // The art-based accent search runs only when the saved look has no accent of its own.
        val accentFinder = ArtLambdas(2)
        accentFinder.themeDir = themeDir
        accentFinder.systemArt = usableArt
        accentFinder.resolver = resolver
        var look = ImportHelpers.savedLook(theme)
        val accent = if (look.accent == null) accentFinder.invoke() as Color? else null
        if (accent != null) {
            notices.add(AccentFromArt)
        }
        if (accent != null) {
            // The found accent replaces the saved accent, keeps primary, secondary, tertiary and
            // seed, and sets the fifth argument to null.
            look = SavedLook(accent, look.primary, look.secondary, look.tertiary, null, look.seed)
        }
        // The block yields the ResolvedPalette; return@run exits early as soon as a theme image
        // supplies a full palette.
        val resolved = run {
            // A palette from a theme image is tried only when the look lacks a palette, and the
            // first image that both passes the filter and yields a palette wins.
            if (look.lacksPalette()) {
                val imageFilter = ThemeLambdas(1)
                imageFilter.theme = theme
                val imagePalette = PaletteLambdas(13)
                imagePalette.loader = imageLoader
                imagePalette.engine = engine
                @Suppress("UNCHECKED_CAST")
                val fromImage = theme.document.images.asSequence()
                    .filter(imageFilter)
                    .mapNotNull(imagePalette)
                    .firstOrNull() as Pair<String, Palette>?
                if (fromImage != null) {
                    val path = fromImage.first
                    val palette = fromImage.second
                    val source = PaletteSource.FullPalette
                    notices.add(PaletteNotice(source, path))
                    return@run ResolvedPalette(palette, source, path)
                }
            }
            val base = ImportHelpers.basePalette(look, engine)
            // The spread between the largest and smallest channel decides. A seed of 0.5, 0.45,
            // 0.4 spreads 0.10 and is dropped; 0.6, 0.4, 0.3 spreads 0.30 and is kept.
            var seed = look.seed
            // only a clearly colored seed is blended in
            if (seed == null ||
                maxOf(seed.red, seed.green, seed.blue) - minOf(seed.red, seed.green, seed.blue) < 0.12f
            ) {
                seed = null
            }
            val blended = PaletteBlender.blend(engine, base, seed)
            val palette = SchemeConverter.toPalette(blended.scheme)
            val source = blended.source
            notices.add(PaletteNotice(source, null))
            // AccentOnlyNotice is added only when the look had no palette and the blender reports
            // AccentOnSavedLook as its source.
            if (look.lacksPalette() && source == PaletteSource.AccentOnSavedLook) {
                notices.add(AccentOnlyNotice)
            }
            ResolvedPalette(palette, source, null)
        }
        // Unknown-system notices follow the palette notice.
        notices.addAll(unknownSystems.map { UnknownSystem(it) })
        // associateBy keeps the last entry for each id, so two systems mapped to one catalog id
        // leave only the later one's art.
        val copiedArt = usableArt.associateBy({ it.id }) { art ->
            val id = art.id
            val logo = writer.copyImage(art.logos, "esde/logos/$id", logoSize, true, art.id)
            val background = writer.copyImage(art.backgrounds, "esde/backgrounds/$id", backgroundSize, false, art.id)
            // A missing copy is warned about only when there were candidates to copy.
            if (logo == null && art.logos.isNotEmpty()) {
                warnings.add(LogoNotCopied(id))
            }
            if (background == null && art.backgrounds.isNotEmpty()) {
                warnings.add(BackgroundNotCopied(id))
            }
            CopiedArt(logo, background)
        }
        // A system is kept when at least one of its logo or background copies succeeded.
        val keptArt = copiedArt.filterValues { !(it.logo == null && it.background == null) }
        val allElements = ElementCollector.collect(theme)
        // Body candidates list gamelist textlists first and then all textlists; display candidates
        // list system-scope non-textlist elements first and then all text elements.
        val bodyFonts = ImportHelpers.fontPaths(
            allElements.filter { it.scope == ViewType.Gamelist && it.key.type == "textlist" },
        ) + ImportHelpers.fontPaths(allElements.filter { it.key.type == "textlist" })
        val displayFonts = ImportHelpers.fontPaths(
            allElements.filter { it.scope == ViewType.System && it.key.type != "textlist" },
        ) + ImportHelpers.fontPaths(allElements.filter { it.key.type == "text" })
        val fontCandidates = (
            bodyFonts.distinct().map { FontCandidate(FontRole.Body, it) } +
                displayFonts.distinct().map { FontCandidate(FontRole.Display, it) }
            ).distinct()
        // first usable font of each role
        val fonts = FontRole.entries.associateWith { role ->
            fontCandidates.filter { it.role == role }.firstNotNullOfOrNull { candidate ->
                val file = writer.resolve(candidate.path)
                // A path the writer cannot resolve is skipped without a warning, and the next
                // candidate is tried.
                if (file == null) {
                    null
                } else {
                    val extension = file.extension.lowercase()
                    // fonts above 8 MiB are not taken
                    val fontFile = if (FontFormats.extensions.contains(extension) && file.length() <= 8388608L) {
                        file
                    } else {
                        null
                    }
                    // A wrong extension or an oversized file leaves bytes null, so it gets the
                    // same FontRefused warning as bytes that fail validation.
                    val bytes = fontFile?.readBytes()
                    if (bytes != null && FontValidator.isValid(bytes)) {
                        // Without an output directory the font is referenced in place by a
                        // forward-slash path relative to the theme; otherwise it is written to
                        // esde/fonts/<role>.<extension>. A failed write yields null with no
                        // warning, and firstNotNullOfOrNull moves on to the next candidate.
                        if (writer.outputDir == null) {
                            file.relativeTo(writer.themeDir).invariantSeparatorsPath
                        } else {
                            val target = "esde/fonts/" + candidate.role.name.lowercase() + "." + extension
                            val write = StepLambdas(2)
                            write.captured = bytes
                            if (writer.write(target, write)) target else null
                        }
                    } else {
                        warnings.add(FontRefused(candidate.path))
                        null
                    }
                }
            }
        }
        val displayFont = fonts[FontRole.Display]
        val bodyFont = fonts[FontRole.Body]
        // The baseline makes the cap count only the bytes written for pictures. The check runs
        // before each copy, so one copy can overshoot: 23 MiB plus a 5 MiB picture reaches 28 MiB
        // before the loop stops.
        val bytesBeforePictures = writer.bytesWritten
        val copiedPictures = LinkedHashMap<String, String>()
        for (picture in pictures.distinct()) {
            // pictures may add at most 24 MiB
            if (writer.bytesWritten - bytesBeforePictures >= 25165824L) {
                warnings.add(PicturesCapped)
                break
            }
            // For example, "./art/box.png" becomes the target "esde/pictures/art/box".
            val target = "esde/pictures/" + picture.removePrefix("./").substringBeforeLast('.')
            val copied = writer.copyImage(listOf(picture), target, backgroundSize, true, picture)
            if (copied != null) {
                copiedPictures[picture] = copied
            }
        }
        // Warnings are moved after every copy step so they follow all other notices, and clearing
        // the list leaves the writer's list empty.
        val pendingWarnings = warnings.toList()
        warnings.clear()
        notices.addAll(pendingWarnings)
        val palette = resolved.palette
        // The last two colors are wrapped with ColorToken.of, while the others are passed as raw
        // ARGB ints.
        val colors = ColorTokens(
            palette.primary.toArgb(),
            palette.onPrimary.toArgb(),
            palette.primaryContainer.toArgb(),
            palette.secondary.toArgb(),
            palette.onSecondary.toArgb(),
            palette.secondaryContainer.toArgb(),
            palette.onSecondaryContainer.toArgb(),
            palette.background.toArgb(),
            palette.surface.toArgb(),
            ColorToken.of(palette.onPrimaryContainer.toArgb()),
            ColorToken.of(palette.tertiary.toArgb()),
        )
        writer.copiedFiles.toList()
        // Notices that are equal are collapsed, and each one keeps its first position.
        val allNotices = notices.distinct()
        val primaryLayout = layouts.primary
        // Picture components in each layout are remapped through copiedPictures, which holds only
        // the pictures that were actually copied.
        val remappedPrimary = if (primaryLayout != null) ImportHelpers.remapPictures(primaryLayout, copiedPictures) else null
        val remappedSecondary = if (secondaryLayout != null) {
            ImportHelpers.remapPictures(secondaryLayout, copiedPictures)
        } else {
            null
        }
        val withLayouts = baseSpec.copy(layouts = ThemeLayouts(remappedPrimary, remappedSecondary))
        val styling = baseSpec.styling
        val typography = styling.typography
        // Heading styles fall back to the body font when no display font was chosen.
        val headingFont = displayFont ?: bodyFont
        val displayStyle = TextStyles.display(FontWeight.Bold, 56, 58)
        val headlineStyle = TextStyles.display(FontWeight.SemiBold, 32, 34)
        val titleStyle = TextStyles.display(FontWeight.SemiBold, 24, 26)
        val bodyStyle = TextStyles.body(FontWeight.Normal, 16, 22)
        val bodyMediumStyle = TextStyles.body(FontWeight.Medium, 14, 18)
        val labelStyle = TextStyles.body(FontWeight.SemiBold, 14, 18)
        val captionStyle = TextStyles.body(FontWeight.Normal, 12, 16)
        val captionStrongStyle = TextStyles.body(FontWeight.SemiBold, 12, 16)
        // Each typography slot is rebuilt by withFont from its current style, the chosen font and
        // a default style.
        val newStyling = styling.copy(
            colors = colors,
            typography = TypeScale(
                ImportHelpers.withFont(typography.display, headingFont, displayStyle),
                ImportHelpers.withFont(typography.headline, headingFont, headlineStyle),
                ImportHelpers.withFont(typography.title, headingFont, titleStyle),
                ImportHelpers.withFont(typography.body, bodyFont, bodyStyle),
                ImportHelpers.withFont(typography.bodyMedium, bodyFont, bodyMediumStyle),
                ImportHelpers.withFont(typography.label, bodyFont, labelStyle),
                ImportHelpers.withFont(typography.caption, bodyFont, captionStyle),
                ImportHelpers.withFont(typography.captionStrong, bodyFont, captionStrongStyle),
            ),
        )
        // Map addition lets newly imported art replace any base entry with the same id.
        val withStyling = withLayouts.copy(
            styling = newStyling,
            systemArt = baseSpec.systemArt + keptArt.mapValues { (_, art) -> SystemArtRef(art.logo, art.background) },
        )
        // usesSavedLook is true only when the palette came straight from the saved look.
        val usesSavedLook = resolved.source == PaletteSource.SavedLook
        val finalSpec = withStyling.copy(options = withStyling.options.copy(usesSavedLook = usesSavedLook))
        // The result reports how many systems kept art, whether any font was chosen, and how many
        // pictures were copied.
        return ImportResult(
            finalSpec,
            allNotices,
            keptArt.size,
            displayFont != null || bodyFont != null,
            copiedPictures.size,
        )
    }

    /**
     * Casts c to an EventTime and d to the payload type for the selector, then passes both with
     * the listener to a DefaultAnalyticsCollector member. Any selector without its own branch goes
     * to the last one, which casts d to a CueGroup.
     */
    override fun invoke(listener: AnalyticsListener) {
        when (b) {
            0 -> DefaultAnalyticsCollector.H(
                c as AnalyticsListener.EventTime,
                d as PlaybackParameters,
                listener,
            )
            1 -> DefaultAnalyticsCollector.a(
                c as AnalyticsListener.EventTime,
                d as TrackSelectionParameters,
                listener,
            )
            2 -> DefaultAnalyticsCollector.c0(
                c as AnalyticsListener.EventTime,
                d as Player.Commands,
                listener,
            )
            4 -> DefaultAnalyticsCollector.g(
                c as AnalyticsListener.EventTime,
                d as AudioAttributes,
                listener,
            )
            5 -> DefaultAnalyticsCollector.D(
                c as AnalyticsListener.EventTime,
                d as Metadata,
                listener,
            )
            6 -> DefaultAnalyticsCollector.w(
                c as AnalyticsListener.EventTime,
                d as Tracks,
                listener,
            )
            7 -> DefaultAnalyticsCollector.e0(
                c as AnalyticsListener.EventTime,
                d as KeyRequestInfo,
                listener,
            )
            8 -> DefaultAnalyticsCollector.L(
                c as AnalyticsListener.EventTime,
                d as List<Nothing>,
                listener,
            )
            9 -> DefaultAnalyticsCollector.z(
                c as AnalyticsListener.EventTime,
                d as DeviceInfo,
                listener,
            )
            10 -> DefaultAnalyticsCollector.p(
                c as AnalyticsListener.EventTime,
                d as VideoSize,
                listener,
            )
            else -> DefaultAnalyticsCollector.j0(
                c as AnalyticsListener.EventTime,
                d as CueGroup,
                listener,
            )
        }
    }

    /**
     * Once pauseRequested is true it is returned directly with no further timing updates.
     * Otherwise the elapsed time is folded into compositionTime, and a pause is requested when the
     * available time cannot fit that average plus applyTime.
     */
    override fun shouldPause(): Boolean {
        val request = c as PrefetchRequest
        val averages = d as PrefetchAverages
        if (!request.pauseRequested) {
            request.updateTimes()
            val average = PrefetchAverages.average(request.elapsed, averages.compositionTime)
            averages.compositionTime = average
            request.pauseRequested = !request.canFit(request.available, average + averages.applyTime)
        }
        return request.pauseRequested
    }

    /**
     * The selector is not consulted here: c must be a DefaultAnalyticsCollector and d a Player,
     * and both are passed on with the listener and the flags.
     */
    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        DefaultAnalyticsCollector.A(
            c as DefaultAnalyticsCollector,
            d as Player,
            listener,
            flags,
        )
    }
}
