package app.library5

/** What a library tile launches; [Game] pairs a game with its resume flag. */
interface LibraryLaunchTarget
