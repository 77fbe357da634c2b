// Stands in for the collector of kotlinx's take(1): passes one value on, then aborts its owner's collection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kotlinx.coroutines.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

class `FlowKt__LimitKt$take$2$1`(
  private val consumed: Ref.IntRef,
  private val collector: FlowCollector<Any?>,
  private val ownershipMarker: Any
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    consumed.element++
    collector.emit(value)
    throw AbortFlowException(ownershipMarker)
  }
}
