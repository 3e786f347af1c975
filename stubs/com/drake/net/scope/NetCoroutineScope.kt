// Stand-in for com.drake.net.scope.NetCoroutineScope of the Net library (liangjingkanji), written from this
// app's callers; not the library's code.
package com.drake.net.scope

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs a block on the main thread until the owner is destroyed (then it is cancelled); an exception that
 * escapes the block goes to NetConfig.errorHandler.
 */
open class NetCoroutineScope(private val lifecycleOwner: LifecycleOwner) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob() +
        CoroutineExceptionHandler { _, e -> NetConfig.errorHandler.onError(e) }

    private var previewBlock: (suspend CoroutineScope.() -> Unit)? = null

    private val lifeObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }

    /**
     * Starts [block] (dispatched, so a preview set right after this call still runs first). Callable from any
     * thread (SetUI starts one from an OkHttp callback); the lifecycle is observed from the main thread.
     */
    internal fun start(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        if (Looper.myLooper() == Looper.getMainLooper()) lifecycleOwner.lifecycle.addObserver(lifeObserver)
        else Handler(Looper.getMainLooper()).post { lifecycleOwner.lifecycle.addObserver(lifeObserver) }
        launch {
            try {
                onStart()
                previewBlock?.invoke(this)
                block()
            } finally {
                lifecycleOwner.lifecycle.removeObserver(lifeObserver)
                onFinally()
            }
        }
        return this
    }

    /** A block run before the main block when the scope starts. */
    fun preview(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        previewBlock = block
        return this
    }

    protected open fun onStart() {}

    protected open fun onFinally() {}
}
