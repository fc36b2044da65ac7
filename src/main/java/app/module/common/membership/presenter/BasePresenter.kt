/*
 * Base for presenters that hold their view weakly and run coroutines in one shared main-thread
 * scope. attach stores the reference, getView returns null after detach or once the view is
 * collected, and release cancels the scope, after which launchIo and launchMain start nothing.
 */
package app.module.common.membership.presenter

import app.module.common.membership.contract.Presenter
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BasePresenter : Presenter {

    // Held weakly so the presenter does not keep the view alive.
    @JvmField
    var viewRef: WeakReference<BaseView>? = null

    @JvmField
    val scope = MainScope()

    override fun detach(view: BaseView) {
        viewRef?.clear()
        viewRef = null
    }

    /**
     * The block runs on the IO dispatcher, so view updates belong in launchMain.
     */
    fun launchIo(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(Dispatchers.IO) { block() }
    }

    /**
     * A cancelled scope cannot be restarted, so the presenter should not be reused afterwards.
     */
    override fun release() {
        scope.cancel()
    }

    open fun getView(): BaseView? = viewRef?.get()

    fun launchMain(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(Dispatchers.Main) { block() }
    }

    override fun attach(view: BaseView) {
        viewRef = WeakReference(view)
    }
}
