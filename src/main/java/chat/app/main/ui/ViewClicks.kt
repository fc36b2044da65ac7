package chat.app.main.ui

import android.view.View
import app.core.common.entry.ViewUtils

/** Runs [block] when the view is clicked (see [ViewUtils.setOnClick]). */
fun View.setClick(block: (View) -> Unit) = ViewUtils.setOnClick(this, block)
