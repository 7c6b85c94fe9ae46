package app.config4

/** Placeholder on branch vpn only, so that v6.MessageLog compiles here; the lead's DeviceInfoViewModel replaces it. */
class DeviceInfoViewModel {
    @JvmField
    val localIpText = Events()

    fun loadDevices() {}

    class Events {
        fun k(event: Any?) {}
    }
}
