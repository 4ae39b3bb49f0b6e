package testenv

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Robolectric installs Conscrypt, which it loads outside its sandbox, as its first test sets up. Conscrypt's `Platform`
 * then reads `android.os.Build.VERSION` from the class path, and bears that read's failure (android-all's `Build`
 * can't start outside the sandbox) only when it is the first: a plain test that reads it before (Kotlin's `Random`
 * does) leaves it unreadable, and every Robolectric test after fails as it sets up. This listener of the whole run
 * (pom.xml's surefire `listener`) has Conscrypt read it first, so the tests may run in any order.
 */
class ConscryptFirst : RunListener() {
    override fun testRunStarted(description: Description?) {
        Class.forName("org.conscrypt.Platform", true, ClassLoader.getSystemClassLoader())
    }
}
