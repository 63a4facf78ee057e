package main

import androidx.lifecycle.Observer

/** Hands each value that a LiveData delivers to the callback. */
class ObserverWrapper<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = callback(value)
}
