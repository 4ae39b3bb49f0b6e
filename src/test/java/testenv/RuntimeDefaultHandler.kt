package testenv

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Android's runtime installs a default uncaught-exception handler before the Application starts, and the Application
 * wraps it (it throws where there is none). This listener of the whole run (pom.xml's surefire `listener`, the start's
 * too) installs one, once, before any test.
 */
class RuntimeDefaultHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in ${thread.name}"); error.printStackTrace() }
        }
    }
}
