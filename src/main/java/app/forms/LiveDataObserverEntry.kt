package app.forms

import androidx.lifecycle.e0_2

/** A view model whose loading state others follow: false while it loads. */
interface LiveDataObserverEntry {
    val source: e0_2<Boolean>
}
