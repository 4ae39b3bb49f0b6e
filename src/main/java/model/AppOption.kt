package model

/** An installed app offered for a game (its package and label), as the emulator options' scanner names it. */
typealias AppOption = app.game.flow.JarnAppOption
