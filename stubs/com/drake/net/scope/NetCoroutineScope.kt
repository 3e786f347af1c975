// Stand-in for com.drake.net.scope.NetCoroutineScope of the Net library (liangjingkanji), written from this
// app's callers; not the library's code.
package com.drake.net.scope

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

    private var finallyBlock: (NetCoroutineScope.(Throwable?) -> Unit)? = null

    /**
     * Starts [block] (dispatched, so a preview or finally set right after this call still applies). Called on the
     * main thread, where the lifecycle is observed.
     */
    internal fun start(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        lifecycleOwner.lifecycle.addObserver(lifeObserver)
        launch {
            var error: Throwable? = null
            try {
                onStart()
                previewBlock?.invoke(this)
                block()
            } catch (e: Throwable) {
                error = e
                throw e
            } finally {
                lifecycleOwner.lifecycle.removeObserver(lifeObserver)
                onFinally()
                finallyBlock?.invoke(this@NetCoroutineScope, error)
            }
        }
        return this
    }

    /** A block run before the main block when the scope starts. */
    fun preview(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        previewBlock = block
        return this
    }

    /** A block run when the scope ends, given the exception that ended it (null when it completed). */
    fun finally(block: NetCoroutineScope.(Throwable?) -> Unit): NetCoroutineScope {
        finallyBlock = block
        return this
    }

    protected open fun onStart() {}

    protected open fun onFinally() {}
}
