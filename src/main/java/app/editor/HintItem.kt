package app.editor

/**
 * One input hint: the controller button and the label shown beside it. When a row of hints runs
 * out of room, the items of lowest [priority] give way first.
 */
class HintItem {
    lateinit var key: DrawerState
    lateinit var label: String
    var priority: Int = 0
}
