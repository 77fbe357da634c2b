/*
 * Checks that buildMessage prefixes the tag with the current thread's id and name, formats its
 * arguments, gives just the prefix for a null format, and turns a bad format into a fixed warning
 * quoting format and arguments, with one log in all under [LogMessageConstructor].
 */
package io.appmetrica.analytics.logger.common.impl

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LogMessageFormatterTest {
  @Test fun buildsPrefixedMessageOrFallback() {
    val prefix = "AppMetrica [${Thread.currentThread().id}-${Thread.currentThread().name}] "
    assertEquals(prefix + "1.50 x", LogMessageFormatter.buildMessage("AppMetrica", "%.2f %s", 1.5, "x"))
    assertEquals(prefix, LogMessageFormatter.buildMessage("AppMetrica", null))
    assertEquals(prefix + "Attention!!! Invalid log format. See exception details above. Message: %d; arguments: [x]",
      LogMessageFormatter.buildMessage("AppMetrica", "%d", "x"))
    assertEquals(1, ShadowLog.getLogsForTag("[LogMessageConstructor]").size)
  }
}
