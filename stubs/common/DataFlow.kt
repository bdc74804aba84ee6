// Stand-in for the flow that kotlinx.coroutines' dropWhile builds, as DataStore's data flow uses
// it (kind 1, the only kind used): drops the leading items the predicate matches, then passes on
// the rest. The work is handed on to kotlinx-coroutines.
package common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile

class DataFlow(
    upstream: Flow<Any?>,
    predicate: suspend (Any?) -> Boolean,
    val kind: Int,
) : Flow<Any?> by upstream.dropWhile(predicate)
