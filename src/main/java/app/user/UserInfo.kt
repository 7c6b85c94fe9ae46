package app.user

/** The account as the check-user server reports it. */
class UserInfo {
    /**
     * Plain JVM fields that stay null or 0 until the server response sets them.
     */
    @JvmField
    var username: String? = null
    @JvmField
    var connectionCount = 0
    @JvmField
    var expirationDate: String? = null
    @JvmField
    var expirationDays = 0
    @JvmField
    var limiterUser = 0
}
