// Stand-in for a DataStore internal holder: the last item collected into it.
package common

import java.util.concurrent.atomic.AtomicReference

class ResultHolder {
    val ref = AtomicReference<ResultItem?>()
}
