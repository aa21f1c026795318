// Stand-in for AndroidX lifecycle-viewmodel-ktx's viewModelScope (no reachable registry serves it): a main-thread scope cancelled when the ViewModel is cleared.
package androidx.lifecycle

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

val ViewModel.viewModelScope: CoroutineScope
    get() = keepScope(CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)) as CoroutineScope

private class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope, Closeable {
    override fun close() {
        coroutineContext.cancel()
    }
}
