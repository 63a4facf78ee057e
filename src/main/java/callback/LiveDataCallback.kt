package callback

import countries.CountryDataHolder
import org.quarotia.freeconnect.V2rayMainActivity
import org.quarotia.freeconnect.beans.ServerBean
import org.quarotia.freeconnect.service.nuts.QuickService
import state.AppState

/**
 * Receives the server list on the main screen: while no server is chosen, the first server is the
 * default one, and its country is shown and kept in QuickService.defaultCountry.
 *
 * @param id which of the screen's callbacks this is
 */
class LiveDataCallback(private val activity: V2rayMainActivity, val id: Int) : (List<ServerBean>) -> Unit {

    override fun invoke(servers: List<ServerBean>) {
        val server = servers.firstOrNull() ?: return
        if (AppState.currentCountry.isNullOrEmpty()) {
            QuickService.defaultCountry = CountryDataHolder.nameOf(server.country)
            activity.binding.selectedCountryName.text = QuickService.defaultCountry
        }
    }
}
