/*
 * Sits between a store flow and its consumer. FlowOperator wraps the downstream collector in kind
 * 0, so only unwrapped success values reach it and every other result ends collection with an
 * exception.
 */
package app.store

import androidx.datastore.preferences.protobuf.q1_2
import common.ResultHolder
import common.ResultItem
import kotlinx.coroutines.flow.FlowCollector

// Kind 0 unwraps store results for the wrapped collector; any other kind stores the item in the holder.
internal class CollectorBridge(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Emit runs in the collecting coroutine, so any exception thrown here stops the upstream
     * collection and reaches whoever called collect.
     */
    override suspend fun emit(item: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a FlowCollector target and ResultWrapper items. Failed and error
                // results rethrow their stored error, a success forwards only its value, an unset
                // result raises IllegalStateException, and any other subtype throws q1_2.
                val forwarder = target as FlowCollector<Any?>
                (item as ResultWrapper).also { result ->
                    when (result) {
                        is FailedResult -> throw result.error
                        is ErrorResult -> throw result.error
                        is SuccessResult -> forwarder.emit(result.value)
                        is UnsetResult ->
                            throw IllegalStateException(
                                "This is a bug in DataStore. Please file a bug at: " +
                                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                            )
                        else -> throw q1_2(0, 0)
                    }
                }
            }
            else -> (target as ResultHolder).ref.set(item as ResultItem)
        }
    }
}
