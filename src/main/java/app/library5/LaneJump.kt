package app.library5

/** A jump to a lane: the lane's key and the game to select there. */
data class LaneJump(val laneKey: String, val gameId: String)
