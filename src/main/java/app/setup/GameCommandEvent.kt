package app.setup

import app.glyph.GameCommand

/** A game event ([trigger]) with the file of its game ([path], null when the event names none). */
class GameCommandEvent(@JvmField val path: String?, @JvmField val trigger: GameCommand)
