package app.factories

/** A kind of check-user client: 0 posts the user to a checkUser URL, 1 asks a device-check URL. */
class DefaultClientFactory(val type: Int)
