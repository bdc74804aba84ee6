/*
 * Defines the states a data store moves through and the holder that carries them.
 * StoreHolder.state keeps one ResultWrapper at a time, starting at UnsetResult. Readers post a
 * ResultMessage on updates with the state they last saw. ReadProducer is the predicate a reader's
 * flow uses to decide whether to keep waiting past that starting state.
 */
package app.store

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The state a store holds: data, a read failure, a final failure, or not read yet. */
internal sealed class ResultWrapper

/**
 * value may be null; a stored null is still data and is distinct from UnsetResult.
 */
internal class SuccessResult(val value: Any?) : ResultWrapper()

/** The read failed; a later read may succeed. */
internal class FailedResult(val error: Throwable) : ResultWrapper()

/** The store is closed with this error. */
internal class ErrorResult(val error: Throwable) : ResultWrapper()

/**
 * A single object, so identity checks such as ReadProducer's treat every unset state as the same
 * one.
 */
internal object UnsetResult : ResultWrapper()

/** Asks the store to read, given the state the reader saw. */
internal class ResultMessage(val lastState: ResultWrapper)

/**
 * Tells ReadDataLambda's flow to skip the state it saw at the start, unless that state was data
 * or final. The second argument is unused.
 */
internal class ReadProducer(
    private val initial: Any?,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (Any?) -> Boolean {
    /**
     * Worked case: initial is UnsetResult and the flow emits UnsetResult, so state === initial is
     * true and that value is skipped. The next, different object turns the test false. Identity is
     * compared, not equality, so a new FailedResult counts as new even if it matches the old one.
     */
    override suspend fun invoke(state: Any?): Boolean =
        if (initial is SuccessResult || initial is ErrorResult) false else state === initial
}

/** The store's current state, and the messages sent to it. */
internal class StoreHolder {
    /**
     * StateFlow keeps only the latest value and drops an update equal to the current one.
     */
    val state = MutableStateFlow<Any?>(UnsetResult)
    /**
     * No replay and no buffer: emit suspends until every current subscriber has taken the message,
     * and a message emitted with no subscriber is lost.
     */
    val updates = MutableSharedFlow<Any?>()
}
