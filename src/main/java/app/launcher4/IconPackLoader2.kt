package app.launcher4

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.jingle.model.IconPackResources
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream

/**
 * Keeps the parsed appfilter map and layer configuration for one icon pack at a time. Asking for a
 * different pack discards the cache and parses that pack again.
 */
class IconPackLoader2(
    private val context: Context,
) {
    var icons: List<Drawable>? = null

    // Storage for loaded icon pack data
    private var componentToDrawable: LinkedHashMap<String, String>? = null
    private var packName: String? = null
    private var iconConfig: IconPackResources? = null

    /**
     * Loads the icon pack data on the IO dispatcher and looks up a component's drawable.
     * @param pack The package name of the icon pack
     * @param component The component name to look up
     */
    suspend fun loadIcons(pack: String, component: String): Drawable? = withContext(Dispatchers.IO) {
        // A pack that failed to load still leaves an empty, non-null map. Repeat lookups in that
        // pack return null without retrying until clearCache runs.
        if (componentToDrawable == null || packName != pack) {
            // Get the component-to-drawable mapping
            componentToDrawable = loadAppFilter(pack)

            // Recorded only after the map is built, so a throw inside withContext leaves the cache
            // marked as not loaded for this pack.
            packName = pack

            // Load icon configuration
            iconConfig = loadIconConfig(pack)
        }
        // Drawables are not cached and are resolved from the pack on every call. This returns null
        // when the component is unmapped or its drawable name does not resolve.
        componentToDrawable?.get(component)?.let { loadDrawable(pack, it) }
    }

    /**
     * Retrieves a drawable from the specified icon pack.
     *
     * @param pack The name of the icon pack (package name).
     * @param name The name of the drawable to retrieve.
     * @return The requested Drawable, or null if not found.
     */
    private fun loadDrawable(pack: String, name: String): Drawable? {
        try {
            // Throws NameNotFoundException when the pack is not installed. That is caught below
            // and gives null.
            val res = context.createPackageContext(pack, Context.CONTEXT_IGNORE_SECURITY).resources
            // getIdentifier returns 0 when no drawable has this name.
            val resId = res.getIdentifier(name, "drawable", pack)
            if (resId != 0) {
                return res.getDrawable(resId, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Loads the appfilter.xml file from an icon pack that maps apps to their icons.
     *
     * @param pack The name of the icon pack (package name).
     * @return A LinkedHashMap containing component names mapped to drawable names.
     */
    private fun loadAppFilter(pack: String): LinkedHashMap<String, String> {
        // Duplicate components keep their first position, but the later drawable value wins.
        val map = LinkedHashMap<String, String>()
        var stream: InputStream? = null
        var parser: XmlPullParser? = null
        try {
            val packContext = context.createPackageContext(pack, Context.CONTEXT_IGNORE_SECURITY)
            val res = packContext.resources

            // Try to load from resource first, then assets
            parser = run {
                try {
                    // A compiled res/xml/appfilter is preferred; assets/appfilter.xml is used only
                    // when that is missing or fails.
                    val resId = res.getIdentifier("appfilter", "xml", pack)
                    if (resId != 0) res.getXml(resId) else null
                } catch (e: Exception) {
                    null
                }
            } ?: try {
                val inp = packContext.assets.open("appfilter.xml")
                stream = inp
                val factory = XmlPullParserFactory.newInstance()
                val p = factory.newPullParser()
                p.setInput(inp, "UTF-8")
                p
            } catch (e: Exception) {
                null
            }

            parser?.let {
                // The loop starts from the parser's current event and stops only at END_DOCUMENT.
                var eventType = it.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            if (it.name == "item") {
                                val component = it.getAttributeValue(null, "component")
                                val drawable = it.getAttributeValue(null, "drawable")
                                // Items missing either attribute are skipped.
                                if (component != null && drawable != null) {
                                    map[component] = drawable
                                }
                            }
                        }
                    }
                    eventType = it.next()
                }
            }
        } catch (e: Exception) {
            // A parse error partway through still returns the entries read before it.
            e.printStackTrace()
        } finally {
            (parser as? XmlResourceParser)?.close()
            stream?.close()
        }
        return map
    }

    /**
     * Creates a composite icon using layers from the icon pack
     *
     * @param originalIcon The original app icon to be themed
     * @param back The background layer
     * @param front The front layer, drawn over the icon if present
     * @param mask The mask layer, drawn last if present
     * @param scale The scale of the original icon relative to the full size
     * @return A composed icon as a BitmapDrawable
     */
    fun composeIcon(
        originalIcon: Drawable,
        back: Drawable,
        front: Drawable?,
        mask: Drawable?,
        scale: Float
    ): BitmapDrawable {
        // Output is always 192x192 px, whatever the sizes of the source layers.
        val iconSize = 192

        // Create the base bitmap
        val bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Draw background
        back.setBounds(0, 0, iconSize, iconSize)
        back.draw(canvas)

        // Calculate scaled size based on the scale factor
        val scaledSize = (iconSize * scale).toInt()
        val offset = (iconSize - scaledSize) / 2

        // Process the original icon (make sure it's a bitmap)
        val iconBitmap = originalIcon.toBitmap(scaledSize, scaledSize, null)
        canvas.drawBitmap(iconBitmap, offset.toFloat(), offset.toFloat(), null)

        // Draw front layer if available
        front?.setBounds(0, 0, iconSize, iconSize)
        front?.draw(canvas)

        // Apply mask if available
        mask?.setBounds(0, 0, iconSize, iconSize)
        // Drawn last: its opaque parts cut away everything under them (DST_OUT), shaping the icon.
        mask?.let { canvas.drawBitmap(it.toBitmap(iconSize, iconSize), 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }) }

        // Uses the launcher's resources, so density comes from this app rather than from the pack.
        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Themes an app's own icon with the layers of the pack that loadIcons last loaded: its first
     * back, its front and a random mask; null when that pack has no backs.
     */
    fun composeIcon(originalIcon: Drawable): Drawable? {
        val config = iconConfig ?: return null
        val back = config.backIcons.firstOrNull() ?: return null
        return composeIcon(originalIcon, back, config.frontIcon, config.maskIcons.randomOrNull(), config.scale)
    }

    /**
     * Loads icon configuration from the icon pack
     *
     * @param pack The package name of the icon pack
     * @return IconPackResources object containing all the icon pack resources
     */
    private fun loadIconConfig(pack: String): IconPackResources {
        var stream: InputStream? = null
        var parser: XmlPullParser? = null
        // The outer catch covers a missing pack and returns the neutral defaults below.
        return try {
            val packContext = context.createPackageContext(pack, Context.CONTEXT_IGNORE_SECURITY)
            val res = packContext.resources

            // Initialize lists for backs and masks
            val backs = mutableListOf<Drawable>()
            val masks = mutableListOf<Drawable>()
            var front: Drawable? = null
            var iconScale = 1f

            // Try to load appfilter.xml
            parser = try {
                val resId = res.getIdentifier("appfilter", "xml", pack)
                if (resId != 0) res.getXml(resId) else null
            } catch (e: Exception) {
                null
            } ?: try {
                val inp = packContext.assets.open("appfilter.xml")
                stream = inp
                val factory = XmlPullParserFactory.newInstance()
                val p = factory.newPullParser()
                p.setInput(inp, "UTF-8")
                p
            } catch (e: Exception) {
                null
            }

            // Process the XML elements if parser is available; a parse error keeps what was read so far
            parser?.let {
                try {
                    var eventType = it.eventType
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        when (eventType) {
                            XmlPullParser.START_TAG -> {
                                when (it.name) {
                                    "iconback" -> {
                                        // Process background drawables
                                        for (i in 0 until it.attributeCount) {
                                            // Every attribute value is taken as a drawable name,
                                            // whatever the attribute is called. Names that do not
                                            // resolve are dropped.
                                            val backName = it.getAttributeValue(i)
                                            loadDrawable(pack, backName)?.let { drawable ->
                                                backs.add(drawable)
                                            }
                                        }
                                    }

                                    "iconmask" -> {
                                        // Process mask drawables
                                        for (i in 0 until it.attributeCount) {
                                            val maskName = it.getAttributeValue(i)
                                            loadDrawable(pack, maskName)?.let { drawable ->
                                                masks.add(drawable)
                                            }
                                        }
                                    }

                                    "iconupon" -> {
                                        // Process front layer
                                        val frontName = it.getAttributeValue(0)
                                        // Uses the first attribute only. A later iconupon
                                        // overwrites this one, including with null. A tag with no
                                        // attributes throws, which ends parsing with what was read
                                        // so far.
                                        front = loadDrawable(pack, frontName)
                                    }

                                    "scale" -> {
                                        // Process icon scale factor
                                        val scaleValue = it.getAttributeValue(null, "factor")
                                        // A missing or non-numeric factor keeps the previous
                                        // value, which starts at 1.
                                        scaleValue?.toFloatOrNull()
                                            ?.let { value -> iconScale = value }
                                    }
                                }
                            }
                        }
                        eventType = it.next()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Create and return the configuration data class
            IconPackResources(
                maskIcons = masks,
                backIcons = backs,
                frontIcon = front,
                scale = iconScale,
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Return an empty configuration in case of error
            IconPackResources(
                maskIcons = emptyList(),
                backIcons = emptyList(),
                frontIcon = null,
                scale = 1f,
            )
        } finally {
            (parser as? XmlResourceParser)?.close()
            stream?.close()
        }
    }

    /**
     * Clears the cache for a specific icon pack
     * @param pack The package name of the icon pack
     */
    suspend fun clearCache(pack: String) {
        // Clear from datastore
        context.iconPackDataStore.edit { preferences ->
            preferences.remove(stringPreferencesKey(pack))
        }

        // Clear in-memory cache
        componentToDrawable = null
        // With the map and name both null, the next loadIcons call parses the pack again.
        packName = null
        iconConfig = null
    }
}
