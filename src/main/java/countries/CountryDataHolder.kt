package countries

import org.quarotia.freeconnect.beans.CountryBean

/** The country table, filled by the server list screen from its built-in text. */
object CountryDataHolder {
    @JvmField
    var data: List<CountryBean>? = null

    /** The name of the country with this code ("US"), or the code itself where the table has none. */
    @JvmStatic
    fun nameOf(code: String): String = data?.firstOrNull { it.c == code }?.n ?: code
}
