package util

import androidx.lifecycle.MutableLiveData

/** Runs [mutation] on this LiveData (it edits the value in place), then sets the value again so observers see the change. */
fun <T> MutableLiveData<T>.update(mutation: MutableLiveData<T>.() -> Unit) {
    mutation()
    // Setting the same object again still notifies observers; this must run on the main thread.
    value = value
}
