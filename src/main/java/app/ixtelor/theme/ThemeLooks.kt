/*
 * Holds four fixed looks, each built through PaletteFactory.createPalette with an id string and a
 * name string resource. findLook scans looks in list order and returns the first whose lookId is
 * exactly equal, and byId only delegates to it so Java callers can reach it statically. A look
 * reaches screens only through these two lookups or by iterating looks.
 */
package app.ixtelor.theme

import brian.home.R

/**
 * The theme registry. Each [JarnLook] pairs an id with a palette and a name
 * resource. Unknown ids fall back to the fjord look.
 */
object ThemeLooks {

  /**
   * createPalette also derives from these arguments: border and statusBackground each get a
   * contrasting color, and background gets a copy at 0.78 alpha.
   */
  val forgeLook = JarnLook(
    lookId = "forge",
    colors = PaletteFactory.createPalette(
      background = 0xFF141211,
      surface = 0xFF1F1B19,
      raised = 0xFF2B2522,
      overlay = 0xFF4A403A,
      muted = 0xFFF6EFE8,
      primary = 0xFFC9BDB2,
      secondary = 0xFFA39689,
      border = 0xFFFF8B3D,
      focus = 0xFFFFB070,
      statusBackground = 0xFFFF7A6B,
      statusText = 0xFF7FD99A,
    ),
    nameRes = R.string.jarn_look_forge,
  )

  /**
   * fjordLook is both the first entry of looks and the literal fallback in findLook, so changing
   * its lookId does not change which look unknown ids get.
   */
  val fjordLook = JarnLook(
    lookId = "fjord",
    colors = PaletteFactory.createPalette(
      background = 0xFF0E1419,
      surface = 0xFF172028,
      raised = 0xFF212D37,
      overlay = 0xFF3C4C59,
      muted = 0xFFEAF3F8,
      primary = 0xFFB7C7D2,
      secondary = 0xFF8FA2B0,
      border = 0xFF5CC8F5,
      focus = 0xFF9BE0FF,
      statusBackground = 0xFFFF8177,
      statusText = 0xFF71DCA6,
    ),
    nameRes = R.string.jarn_look_fjord,
  )

  /**
   * Private, so grove and night are reachable only through looks, findLook or byId.
   */
  private val groveLook = JarnLook(
    lookId = "grove",
    colors = PaletteFactory.createPalette(
      background = 0xFF10150F,
      surface = 0xFF1A2118,
      raised = 0xFF252E22,
      overlay = 0xFF424E3D,
      muted = 0xFFEFF4E8,
      primary = 0xFFC1CCB7,
      secondary = 0xFF99A68E,
      border = 0xFFA5D65C,
      focus = 0xFFCDEE8F,
      statusBackground = 0xFFFF8570,
      statusText = 0xFF86DE8E,
    ),
    nameRes = R.string.jarn_look_grove,
  )

  /**
   * With a pure black background, the translucent background derived in createPalette is black at
   * 0.78 alpha.
   */
  private val nightLook = JarnLook(
    lookId = "night",
    colors = PaletteFactory.createPalette(
      background = 0xFF000000,
      surface = 0xFF121212,
      raised = 0xFF1E1E1E,
      overlay = 0xFF424242,
      muted = 0xFFFFFFFF,
      primary = 0xFFC8C8C8,
      secondary = 0xFFA0A0A0,
      border = 0xFFF2E6D0,
      focus = 0xFFFFFFFF,
      statusBackground = 0xFFFF7D73,
      statusText = 0xFF7EE0A0,
    ),
    nameRes = R.string.jarn_look_night,
  )

  /**
   * Callers that iterate looks see this order. Ids must stay unique, because findLook returns only
   * the first match.
   */
  val looks: List<JarnLook> = listOf(fjordLook, forgeLook, groveLook, nightLook)

  /**
   * Matching is exact and case-sensitive. For example, "Forge", "" or "forge " all return
   * fjordLook, while "forge" returns forgeLook.
   */
  fun findLook(lookId: String): JarnLook =
    looks.find { it.lookId == lookId } ?: fjordLook

  /** [findLook], as the shell asks for a look by its id. */
  @JvmStatic
  fun byId(lookId: String): JarnLook = findLook(lookId)
}
