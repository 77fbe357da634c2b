/*
 * Tests ConnectionPool, whose constructors mostly pair a payload with a class id and whose methods
 * act as unrelated callbacks: delegates, flows, a Gson object constructor, a file channel
 * provider, and billing, ad and analytics handlers. Tests read effects from stub objects or
 * Robolectric's log, tag yoyo for engine events and FA for analytics.
 */
package okhttp3

import android.os.Bundle
import android.util.Log
import androidx.work.impl.`WorkerWrapper$1`
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.measurement.internal.zznb
import com.google.android.gms.measurement.internal.zznv
import com.google.android.gms.measurement.internal.zzhy
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.partypoopers.rah2arabic.GooglePlayBillingService
import com.partypoopers.rah2arabic.`GooglePlayBillingService$6`
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata
import com.unity3d.scar.adapter.v2100.ScarAdapter
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAd
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener
import java.io.File
import java.io.FileNotFoundException
import java.util.EnumSet
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.internal.threadFactory
import okhttp3.internal.connection.RealConnectionPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ConnectionPoolTest {
  /**
   * Its constructor always throws, so construct returning one shows the instance is made without
   * running it.
   */
  class Refused { init { error("constructor ran") } }

  private fun log(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

  private suspend fun Flow<Any?>.all() = toList()

  @Test fun constructorPicksDelegateByClassId() {
    // Class id 11 gives no delegate, 18 an empty concurrent map and 0 an empty real connection
    // pool.
    assertNull(ConnectionPool(11).delegate)
    assertEquals(ConcurrentHashMap<Any, Any>(), ConnectionPool(18).delegate)
    assertEquals(0, (ConnectionPool(0).delegate as RealConnectionPool).connectionCount())
  }

  @Test fun executorRunsTaskOnFactoryThread() {
    val executor = ConnectionPool(threadFactory("worker", true)).delegate as ThreadPoolExecutor
    assertEquals("worker", executor.submit(Callable { Thread.currentThread().name }).get())
  }

  @Test fun flowsEmitBlockOrFirstSharedValue() = runBlocking {
    assertEquals(listOf(1, 2), ConnectionPool { emit(1); emit(2) }.all())
    val shared = ConnectionPool(MutableSharedFlow<Any?>(replay = 2).apply { tryEmit("a"); tryEmit("b") }, 16)
    // The shared flow replays a and b, yet class id 15 over the id 16 wrapper emits only the
    // first; its replayCache still shows both.
    assertEquals(listOf("a"), ConnectionPool(shared, 15).all())
    assertEquals(listOf("a", "b"), ConnectionPool(shared, 15).replayCache)
  }

  @Test fun constructAllocatesOrMakesEnumSet() {
    assertTrue(ConnectionPool(Refused::class.java, 7).construct() is Refused)
    // Class id 7 allocates the class, but java.lang.Class cannot be allocated, so a
    // RuntimeException names it.
    assertTrue(assertThrows(RuntimeException::class.java) { ConnectionPool(Class::class.java, 7).construct() }
      .message!!.startsWith("Unable to create instance of class java.lang.Class."))
    // With id 0, an EnumSet of an enum type yields an empty set; a plain enum or an EnumSet of
    // unknown element type throws JsonIOException.
    assertEquals(EnumSet.noneOf(TimeUnit::class.java), ConnectionPool(object : TypeToken<EnumSet<TimeUnit>>() {}.type, 0).construct())
    for (type in listOf(TimeUnit::class.java, object : TypeToken<EnumSet<*>>() {}.type)) {
      assertThrows(JsonIOException::class.java) { ConnectionPool(type, 0).construct() }
    }
  }

  @Test fun channelReadsFileOrFails() {
    val file = File.createTempFile("pool", ".txt").apply { writeText("abc") }
    assertEquals(3L, ConnectionPool(file, 0).channel.use { it.size() })
    file.delete()
    assertThrows(FileNotFoundException::class.java) { ConnectionPool(file, 0).channel }
  }

  @Test fun acknowledgePostsTokenEvent() {
    ConnectionPool(`GooglePlayBillingService$6`("tok"), 0).onAcknowledgePurchaseResponse(BillingResult(0))
    // Code 0 posts event 66 with id 12008 and a JSON body of the code and token.
    assertEquals(listOf("async event 66 {id=12008.0, response_json={ \"responseCode\" : 0, \"purchaseToken\" : \"tok\" }}"), log("yoyo"))
  }

  @Test fun skuDetailsStoredAndPosted() {
    val store = GooglePlayBillingService()
    val details = listOf(SkuDetails("{\"id\":\"a\"}"), SkuDetails("{\"id\":\"b\"}"))
    ConnectionPool(store, 0).onSkuDetailsResponse(BillingResult(0), details)
    assertSame(details, store.m_skuDetails)
    // Code 7 with no list logs the error and posts success false with the code instead of details.
    ConnectionPool(store, 0).onSkuDetailsResponse(BillingResult(7), null)
    val malformed = listOf(SkuDetails("{"))
    // Unparsable details are still stored, but only the malformed-data line is logged and no event
    // is posted.
    ConnectionPool(store, 0).onSkuDetailsResponse(BillingResult(0), malformed)
    assertSame(malformed, store.m_skuDetails)
    // A successful response posts id 12003 with each item's original JSON in skuDetails and
    // success true.
    assertEquals(listOf("async event 66 {id=12003.0, response_json={\"skuDetails\":[{\"id\":\"a\"},{\"id\":\"b\"}],\"success\":true}}",
      "onSkuDetailsResponse response was unsuccessful! Error Code: 7",
      "async event 66 {id=12003.0, response_json={\"success\":false,\"responseCode\":7}}", "Malformed JSON data from queryPurchases."), log("yoyo"))
  }

  @Test fun adLoadStoresAdByPlacement() {
    val adapter = ScarAdapter()
    val first = ScarRewardedAd()
    val newer = com.unity3d.scar.adapter.v2300.ScarAdapter()
    val second = com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAd()
    // The carrier fields hold adapter, metadata and ad; id 12 serves the older adapter, id 13 the
    // newer, each storing the ad under placement p.
    ConnectionPool(`WorkerWrapper$1`(adapter, ScarAdMetadata("p"), first), 12).onAdLoaded()
    assertSame(first, adapter._loadedAds["p"])
    ConnectionPool(`WorkerWrapper$1`(newer, ScarAdMetadata("p"), second), 13).onAdLoaded()
    assertEquals(mapOf("p" to second), newer._loadedAds)
  }

  @Test fun rewardReachesListener() {
    var rewards = 0
    ConnectionPool(ScarRewardedAdListener { rewards++ }, 0).onUserEarnedReward(object : RewardItem {})
    assertEquals(1, rewards)
  }

  @Test fun foregroundCheckStartsSession() {
    val window = zznb(zzhy())
    val before = System.currentTimeMillis() / 1000
    ConnectionPool(window, 0).checkForegroundSession()
    val sid = window.zzk().zzl.zza()
    // The session id is the start time in whole seconds, so it must fall between the seconds read
    // before and after.
    assertTrue(sid in before..System.currentTimeMillis() / 1000)
    val lines = log("FA")
    assertEquals("Detected application was in foreground", lines[0])
    assertEquals(listOf("Setting user property: _sid = $sid origin auto", "Logging event: _s Bundle[{_sid=$sid}] origin auto"), lines.drop(2))
  }

  @Test fun beginSessionLogsWholeSecondsUnlessDisabled() {
    val service = zzhy()
    val window = zznb(service)
    window.zzk().zzq.zza("ref")
    ConnectionPool(window, 0).beginSession(5432)
    // 5432 ms truncates to _sid 5; the stored referrer ref adds an _ssr event carrying it as _ffr.
    assertEquals(5L, window.zzk().zzl.zza())
    assertEquals(listOf("Setting user property: _sid = 5 origin auto", "Logging event: _s Bundle[{_sid=5}] origin auto",
      "Logging event: _ssr Bundle[{_ffr=ref}] origin auto"), log("FA").drop(1))
    service.enabled = false
    window.zzk().zzg.zza(true)
    ConnectionPool(window, 0).beginSession(9000)
    // With the service disabled, a second start logs nothing and leaves zzg true.
    assertEquals(4, log("FA").size)
    assertTrue(window.zzk().zzg.zza())
  }

  @Test fun sessionUpdateStartsSessionOnlyAfterTimeout() {
    val service = zzhy()
    val window = zznb(service)
    window.zzk().zzk.zza(1_000_000L)
    // 2_799_999 is 1_799_999 ms after the stored 1_000_000, 1 ms short of the 1_800_000 ms
    // timeout, so no session starts.
    ConnectionPool(window, 0).onSessionUpdate(2_799_999L, true)
    assertNull(window.zzk().zzl.zza())
    ConnectionPool(window, 0).onSessionUpdate(4_599_999L, true)
    // 4_599_999 passes the timeout, so a session starts with _sid 4599, whole seconds of the
    // update time, and zzag runs once in all.
    assertEquals(4599L, window.zzk().zzl.zza())
    assertFalse(window.zzk().zzg.zza())
    assertEquals(1, service.zzagCalls)
  }

  @Test fun eventWithOriginGoesToWorkerElseNotesMissingAppId() {
    val params = Bundle().apply { putInt("v", 1) }
    ConnectionPool(zznv(zzhy()), 0).zza("app", "buy", params)
    ConnectionPool(zznv(zzhy()), 0).zza(null, "buy", params)
    ConnectionPool(zznv(null), 0).zza("", "buy", params)
    // Only the call with origin app logs the event through the worker; the other two calls add one
    // missing-app-id note between them.
    assertEquals(listOf("Logging event: buy Bundle[{v=1}] origin app", "AppId not known when logging event: buy"), log("FA"))
  }

  @Test fun missingAppIdLoggableOnlyAtDebugWithoutAppId() {
    val service = zzhy()
    // True only when FA logs at DEBUG and zzd is unset; setting zzd to app turns it false again.
    assertFalse(ConnectionPool(service, 0).canLogMissingAppId())
    ShadowLog.setLoggable("FA", Log.DEBUG)
    assertTrue(ConnectionPool(service, 0).canLogMissingAppId())
    service.zzd = "app"
    assertFalse(ConnectionPool(service, 0).canLogMissingAppId())
  }
}
