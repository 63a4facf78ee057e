package state

object AppState {
    /** The country of the server chosen on the server list; empty while none is chosen. */
    var currentCountry: String? = null
}
