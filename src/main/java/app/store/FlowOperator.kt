/*
 * Exposes either a DataFlow or a ReadDataLambda as a Flow, and the constructor used decides which.
 * Collecting a DataFlow routes each item through CollectorBridge kind 0 to unwrap results.
 * Collecting a ReadDataLambda runs it against a CheckedCollector bound to the collector's
 * coroutine context.
 */
package app.store

import collector.CheckedCollector
import common.DataFlow
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowOperator private constructor(
    private val kind: Int,
    private val delegate: Any,
) : Flow<Any?> {
    constructor(source: DataFlow) : this(INPUT_SOURCE, source)

    constructor(consumer: ReadDataLambda) : this(CONSUMER_FN, consumer)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            INPUT_SOURCE ->
                (delegate as Flow<Any?>).collect(CollectorBridge(collector, 0))
            else -> {
                val source = delegate as ReadDataLambda
                // The collector is bound to the caller's context and released once the block ends.
                val producer = CheckedCollector(collector, coroutineContext)
                // Release runs on both the normal path and the failing path, and the original
                // throwable is rethrown after release.
                try {
                    source.invoke(producer)
                } catch (throwable: Throwable) {
                    producer.release()
                    throw throwable
                }
                producer.release()
            }
        }
    }

    private companion object {
        const val INPUT_SOURCE = 0
        const val CONSUMER_FN = 1
    }
}
