package app.module.common.membership.contract

import app.module.common.membership.presenter.BaseView

/** A presenter: attached to its view while the view lives, released at the end. */
interface Presenter {
    fun attach(view: BaseView)

    fun detach(view: BaseView)

    fun release()
}
