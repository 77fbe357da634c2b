/*
 * Serves many unrelated callback and factory roles from one class, choosing its behavior by an
 * integer classId and an untyped delegate that each role casts to the type it needs. The
 * constructors set up this pair: the Int constructor builds a default delegate, the suspend-lambda
 * constructor makes a cold Flow (17), and the ThreadFactory constructor wraps a thread pool (19).
 * Flow collection, reflective object construction, file channels, billing replies, ad callbacks
 * and analytics session handling each read the delegate. Calling a method whose role does not
 * match the delegate's actual type fails with a ClassCastException. Billing replies are forwarded
 * to the game runner as JSON strings inside asynchronous ds_map events.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")

package okhttp3

import android.app.ActivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.work.impl.`WorkerWrapper$1`
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.measurement.internal.zzgk
import com.google.android.gms.measurement.internal.zzhy
import com.google.android.gms.measurement.internal.zznb
import com.google.android.gms.measurement.internal.zznv
import com.google.android.gms.measurement.internal.zzor
import com.google.android.material.button.MaterialButton.OnPressedChangeListener
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.partypoopers.rah2arabic.GooglePlayBillingService
import com.partypoopers.rah2arabic.`GooglePlayBillingService$6`
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata
import com.unity3d.scar.adapter.v2100.ScarAdapter
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAd
import com.unity3d.scar.adapter.v2100.scarads.ScarRewardedAdListener
import com.yoyogames.runner.RunnerJNILib
import com.yoyogames.runner.`RunnerJNILib$2`
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.EnumSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.`FlowKt__LimitKt$take$2$1`
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import org.chromium.net.UploadDataProviders.FileChannelProvider
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * classId is fixed at construction, but delegate is a var and can be replaced later. Some methods
 * switch on classId, while the others ignore it and rely only on the delegate's type.
 */
class ConnectionPool(
  @JvmField var delegate: Any?,
  @JvmField val classId: Int
) : zzgk, zzor, OnPressedChangeListener, ObjectConstructor<Any>, SkuDetailsResponseListener, AcknowledgePurchaseResponseListener, IScarLoadListener, OnUserEarnedRewardListener, Flow<Any?>, SharedFlow<Any?>, FileChannelProvider {
  /**
   * The primary constructor runs first with a null delegate, and this body fills it in. For id 11
   * the delegate stays null.
   */
  constructor(classId: Int) : this(delegate = null, classId = classId) {
    when (classId) {
      11 -> {
      }
      18 -> {
        delegate = ConcurrentHashMap<Any, Any>(16)
      }
      else -> {
        // This is the default for every id other than 11 and 18: OkHttp's pool, keeping at most 5
        // idle connections and evicting each one after 5 minutes of idleness.
        delegate = RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
      }
    }
  }

  /**
   * Id 17 falls into the else branch of collect, which runs this block against a SafeCollector on
   * every collection.
   */
  constructor(function: suspend FlowCollector<Any?>.() -> Unit) : this(delegate = function, classId = 17)

  /**
   * With no core threads, an unbounded maximum and a SynchronousQueue, each task is handed
   * straight to an idle thread or starts a new one. Idle threads end after 60 seconds.
   */
  constructor(threadFactory: ThreadFactory) : this(delegate = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory), classId = 19) {
  }

  /**
   * This only works when the delegate is a SharedFlow, such as for id 16.
   */
  override val replayCache: List<Any?>
    get() = (delegate as SharedFlow<Any?>).replayCache

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<Any?>) {
    // Id 15 is a limited collection of another instance's shared flow, and id 16 collects its own
    // shared flow directly. Any other id invokes the stored suspend block.
    when (this.classId) {
      15 -> {
        // The marker tells this collection's own abort apart from one thrown further downstream.
        val ownershipMarker = Any()
        // The library's take wrapper counts received values in this counter. It stops collection
        // by throwing an AbortFlowException tagged with ownershipMarker.
        val consumed = Ref.IntRef()
        try {
          // A MutableSharedFlow never completes on its own, so this collection ends only through
          // the wrapper's abort, an exception or cancellation.
          val upstream = this.delegate as ConnectionPool
          (upstream.delegate as MutableSharedFlow<Any?>).collect(`FlowKt__LimitKt$take$2$1`(consumed, collector, ownershipMarker))
        } catch (e: AbortFlowException) {
          // Aborts owned by another operator are rethrown, so an enclosing limit still stops its
          // own collection.
          if (e.owner !== ownershipMarker) {
            throw e
          }
        }
      }
      16 -> (this.delegate as MutableSharedFlow<Any?>).collect(collector)
      else -> {
        // SafeCollector enforces the flow rule that emissions happen in the collecting coroutine's
        // context.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
          (this.delegate as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
        } finally {
          // This runs in finally so the intercepted continuation is released even when the block
          // throws or is cancelled.
          safeCollector.releaseIntercepted()
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  override fun construct(): Any {
    // Id 7 allocates an instance without running any constructor, leaving its fields at JVM
    // defaults. Every other id returns a new empty EnumSet.
    when (classId) {
      7 -> {
        val rawType: Class<Any> = delegate as Class<Any>
        try {
          return UnsafeAllocator.INSTANCE.newInstance(rawType)
        } catch (e: Exception) {
          throw RuntimeException("Unable to create instance of $rawType." + " Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args" + " constructor may fix this problem.", e)
        }
      }
      else -> {
        // For EnumSet<TimeUnit> the first type argument is TimeUnit.class, giving an empty set. A
        // raw EnumSet, or a wildcard such as EnumSet<? extends E>, throws JsonIOException instead.
        val rawType: Type = delegate as Type
        if (rawType !is ParameterizedType) {
          throw JsonIOException("Invalid EnumSet type: " + rawType.toString())
        }
        val elementType = rawType.actualTypeArguments[0]
        if (elementType !is Class<*>) {
          throw JsonIOException("Invalid EnumSet type: " + rawType.toString())
        }
        // The cast only satisfies the generic bound. EnumSet.noneOf still checks at runtime and
        // throws if the class is not an enum.
        return EnumSet.noneOf(elementType as Class<Nothing>)
      }
    }
  }

  @Throws(FileNotFoundException::class)
  override fun getChannel(): FileChannel {
    // Each call opens a new stream, and closing the returned channel also closes that stream. A
    // missing file raises FileNotFoundException.
    return FileInputStream(delegate as File).channel
  }

  override fun onAcknowledgePurchaseResponse(result: BillingResult) {
    // The delegate supplies the purchase token that is echoed back alongside the billing response
    // code.
    val queryResult = "{ \"responseCode\" : " + result.responseCode.toString() + ", \"purchaseToken\" : \"" + (delegate as `GooglePlayBillingService$6`).`val$purchaseToken` + "\" }"

    // Both billing replies use event kind 66. The id field, 12008 here and 12003 for SKU details,
    // is what separates them.
    val dsMap = RunnerJNILib.jCreateDsMap(arrayOf<String>("id"), null, doubleArrayOf(12008.0))
    RunnerJNILib.DsMapAddString(dsMap, "response_json", queryResult)
    RunnerJNILib.CreateAsynEventWithDSMap(dsMap, 66)
  }

  override fun onAdLoaded() {
    val worker = delegate as `WorkerWrapper$1`
    // Id 12 stores the ad in the v2100 adapter, and any other id in the v2300 adapter. Entries are
    // keyed by placement id, so a later load for the same placement replaces the earlier ad.
    if (this.classId == 12) {
      (worker.`this$0` as ScarAdapter)._loadedAds[(worker.`val$future` as ScarAdMetadata)._placementId] = worker.`val$runExpedited` as ScarRewardedAd
    } else {
      (worker.`this$0` as com.unity3d.scar.adapter.v2300.ScarAdapter)._loadedAds[(worker.`val$future` as ScarAdMetadata)._placementId] = worker.`val$runExpedited` as com.unity3d.scar.adapter.v2300.scarads.ScarRewardedAd
    }
  }

  override fun onSkuDetailsResponse(result: BillingResult, skuDetails: List<SkuDetails>?) {
    // Both branches send event id 12003 with a response_json string. Success carries success true
    // plus a skuDetails array, while failure carries success false plus the responseCode.
    if (result.responseCode == BillingResponseCode.OK) {
      try {
        (delegate as GooglePlayBillingService).m_skuDetails = skuDetails

        val extraLogData = JSONObject()

        val skuDetailsArray = JSONArray()
        // Each entry's originalJson is parsed back into an object, so the array holds nested
        // objects rather than quoted strings.
        for (detail in skuDetails!!) {
          skuDetailsArray.put(JSONObject(detail.originalJson))
        }
        extraLogData.put("skuDetails", skuDetailsArray)

        extraLogData.put("success", true)

        val queryResult = extraLogData.toString()
        val dsMap = RunnerJNILib.jCreateDsMap(arrayOf("id"), null, doubleArrayOf(12003.0))
        RunnerJNILib.DsMapAddString(dsMap, "response_json", queryResult)
        RunnerJNILib.CreateAsynEventWithDSMap(dsMap, 66)
      } catch (e: JSONException) {
        // On a parse failure no event is sent, even though m_skuDetails has already been stored.
        Log.e("yoyo", "Malformed JSON data from queryPurchases.")
      }
    } else {
      try {
        Log.w("yoyo", "onSkuDetailsResponse response was unsuccessful! Error Code: " + result.responseCode.toString())

        val extraLogData = JSONObject()
        extraLogData.put("success", false)
        extraLogData.put("responseCode", result.responseCode)

        val queryResult = extraLogData.toString()
        val dsMap = RunnerJNILib.jCreateDsMap(arrayOf("id"), null, doubleArrayOf(12003.0))
        RunnerJNILib.DsMapAddString(dsMap, "response_json", queryResult)
        RunnerJNILib.CreateAsynEventWithDSMap(dsMap, 66)
      } catch (e: JSONException) {
        Log.e("yoyo", "Malformed JSON data from queryPurchases.")
      }
    }
  }

  /**
   * The RewardItem itself is ignored; only the wrapper is notified.
   */
  override fun onUserEarnedReward(rewardItem: RewardItem) {
    (delegate as ScarRewardedAdListener)._adListenerWrapper.onUserEarnedReward()
  }

  fun checkForegroundSession() {
    val window = delegate as zznb
    window.zzt()
    if (window.zzk().zza(System.currentTimeMillis())) {
      // The zzg flag is set before the foreground check. If no session starts now, a later
      // onSessionUpdate sees the flag and calls beginSession.
      window.zzk().zzg.zza(true)
      val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
      ActivityManager.getMyMemoryState(runningAppProcessInfo)
      // A session starts only when this process is in the foreground.
      if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
        window.zzj().zzl.zza("Detected application was in foreground")
        beginSession(System.currentTimeMillis())
      }
    }
  }

  /**
   * l is in milliseconds. For example, l = 1234567 gives a session id v of 1234, which is recorded
   * as _sid and passed in the _s event bundle.
   */
  fun beginSession(l: Long) {
    val window = delegate as zznb
    window.zzt()
    // On the early return the zzg flag is never cleared, so the next onSessionUpdate tries
    // again.
    if (!window.window.zzac()) {
      return
    }
    window.zzk().zzk.zza(l)
    val elapsedRealtime = SystemClock.elapsedRealtime()
    window.zzj().zzl.zza(elapsedRealtime, "Session started, time")
    val v = l / 1000L
    window.zzm().zza(l, v, "auto", "_sid")
    window.zzk().zzl.zza(v)
    // The flag is cleared only after the new session id has been stored, and an early return above
    // leaves it set.
    window.zzk().zzg.zza(false)
    val bundle = Bundle()
    bundle.putLong("_sid", v)
    window.zzm().zza("auto", "_s", bundle, l)
    val zzc = window.zzk().zzq.zza()
    // An extra _ssr event is logged only when zzq holds a non-empty value.
    if (!TextUtils.isEmpty(zzc)) {
      val bundle2 = Bundle()
      bundle2.putString("_ffr", zzc)
      window.zzm().zza("auto", "_ssr", bundle2, l)
    }
  }

  /**
   * A non-empty origin is handed off as a task through zzl().zzb. A null or empty origin only
   * records a message, and does nothing at all when zzm is null.
   */
  override fun zza(origin: String?, name: String?, params: Bundle?) {
    if (!TextUtils.isEmpty(origin)) {
      (delegate as zznv).zzl().zzb(`RunnerJNILib$2`(this, origin!!, name, params, 8))
    } else {
      val window = (delegate as zznv).zzm
      if (window != null) {
        val zzk1 = window.zzk
        zzhy.zza(zzk1)
        zzk1.zzd.zza(name, "AppId not known when logging event")
      }
    }
  }

  /**
   * A session begins either when the check at this step sets zzg, or when zzg is still set from an
   * earlier call whose beginSession returned early.
   */
  fun onSessionUpdate(l: Long, z: Boolean) {
    val window = delegate as zznb
    window.zzt()
    window.zzab()
    if (window.zzk().zza(l)) {
      window.zzk().zzg.zza(true)
      window.window.zzh().zzag()
    }
    window.zzk().zzk.zza(l)
    if (window.zzk().zzg.zza()) {
      beginSession(l)
    }
  }

  /**
   * This returns true only when zzd is empty and zza(Log.DEBUG) holds.
   */
  fun canLogMissingAppId(): Boolean {
    // This method requires the delegate to be a zzhy, unlike the session methods, which need a
    // zznb.
    val window = delegate as zzhy
    if (!TextUtils.isEmpty(window.zzd)) {
      return false
    }
    val zzk1 = window.zzk
    zzhy.zza(zzk1)
    return zzk1.zza(Log.DEBUG)
  }
}
