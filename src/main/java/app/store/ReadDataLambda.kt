/*
 * Reads the store's current state and reports any non-success state through the store's updates.
 * It then streams the store's state as a DataFlow that FlowOperator unwraps into the collector.
 */
package app.store

import common.DataFlow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadDataLambda(
    private val store: StoreHolder,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The state must hold a ResultWrapper, or the cast below throws.
        val initial = store.state.value
        (initial as ResultWrapper).also {
            if (it !is SuccessResult) {
                store.updates.emit(ResultMessage(it))
            }
        }
        val readProducer = ReadProducer(initial, null)
        val flow = DataFlow(store.state, readProducer, 1)
        FlowOperator(flow).collect(collector)
    }
}
