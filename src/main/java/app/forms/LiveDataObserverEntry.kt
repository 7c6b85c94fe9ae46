package app.forms

import androidx.lifecycle.MutableLiveData

/** A view model whose loading state others follow: false while it loads. */
interface LiveDataObserverEntry {
    /**
     * Observers read false as still loading and true as finished.
     */
    val source: MutableLiveData<Boolean>
}
