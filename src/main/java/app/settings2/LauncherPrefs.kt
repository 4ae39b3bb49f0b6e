/*
 * Holds launcher display settings; countDockApps counts only the non-empty entries, so blank slots
 * in dockApps are not counted.
 */
package app.settings2

data class JarnLauncherPrefs(
    val appLabelSize: Int,

    val dockVisible: Boolean,

    val dockApps: List<String>,

    val maxDockApps: Int,
) {
    val countDockApps: Int
        get() {
            var c = 0
            for (p in dockApps) {
                if (p.isNotEmpty()) {
                    c++
                }
            }
            return c
        }
}
