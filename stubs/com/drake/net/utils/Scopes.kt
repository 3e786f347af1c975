// Stand-in for the scope functions scopeNetLife / scopeDialog of the Net library (liangjingkanji), written from
// this app's callers; not the library's code.
package com.drake.net.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.DialogCoroutineScope
import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope

/** Runs [block] on the main thread, cancelled when this activity, fragment or dialog is destroyed. */
fun LifecycleOwner.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(this).start(block)

/** Like scopeNetLife, showing a loading dialog while [block] runs. */
fun FragmentActivity.scopeDialog(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    DialogCoroutineScope(this).start(block)

/** Like scopeNetLife for this fragment, showing a loading dialog in its activity while [block] runs. */
fun Fragment.scopeDialog(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    DialogCoroutineScope(requireActivity(), this).start(block)
