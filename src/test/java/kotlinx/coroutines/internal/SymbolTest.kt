/*
 * Tests Symbol's toString and its roles as a throwing constructor, an emoji span callback, a games
 * API call and a topic-unsubscribe listener posting engine event 70.
 */
package kotlinx.coroutines.internal

import androidx.emoji2.text.TypefaceEmojiRasterizer
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.games.internal.zzah
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonIOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SymbolTest {
  @Test fun printsSymbolOnlyForClassIdZero() {
    assertEquals("<s>", Symbol("s").toString())
    // Given a second argument of 1, toString falls back to the default class-name-and-hash form
    // instead of the bracketed name.
    assertTrue(Symbol("s", 1).toString().startsWith("kotlinx.coroutines.internal.Symbol@"))
  }

  @Test fun constructThrowsSymbol() {
    assertEquals("s", assertThrows(JsonIOException::class.java) { Symbol("s").construct() }.message)
  }

  @Test fun handleEmojiStopsOnlyAtSymbol() {
    val symbol = Symbol("ab")
    val rasterizer = TypefaceEmojiRasterizer().apply { mCache = 9 }
    // "xabc" from 0 to 2 is "xa", not the name, so it returns true and keeps mCache 9; from 1 to 3
    // it is "ab", so it returns false and sets mCache to 5.
    assertTrue(symbol.handleEmoji("xabc", 0, 2, rasterizer))
    assertEquals(9, rasterizer.mCache)
    assertFalse(symbol.handleEmoji("xabc", 1, 3, rasterizer))
    assertEquals(5, rasterizer.mCache)
    assertSame(symbol, symbol.result)
  }

  @Test fun gamesCallReachesClientWithSymbol() {
    val task = Symbol("id").zza(GoogleApi(zzah()))
    assertTrue(task.isSuccessful)
    assertEquals("id", task.result)
  }

  @Test fun unsubscribePostsSocialEvent() {
    Symbol("news").onComplete(TaskCompletionSource().apply { setResult(null) }.task)
    Symbol("news").onComplete(TaskCompletionSource().apply { setException(Exception()) }.task)
    // Success is posted as 1.0 or 0.0 from the task's outcome, topic as the symbol's name.
    val event = "async event 70 {type=FirebaseCloudMessaging_UnsubscribeFromTopic, success=%s, topic=news}"
    assertEquals(listOf(event.format("1.0"), event.format("0.0")), ShadowLog.getLogsForTag("yoyo").map { it.msg })
  }
}
