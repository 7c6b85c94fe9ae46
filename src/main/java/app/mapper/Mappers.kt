package app.mapper

import app.category.ServerConfig
import app.category.StreamConfig
import app.category.TlsStreamConfig
import app.category.V2RayConfig
import app.model.ConfigItem

/**
 * The list form of a server config: V2Ray when it carries a V2Ray link, TLS when it names a TLS
 * version, plain stream otherwise. The config's own credentials become the remark (username or
 * V2Ray uuid) and token (password); when empty, the user's own are required. Its host is the
 * check-user URL (the check-user dialog asks it about the account).
 */
fun mapToServerConfig(item: ConfigItem): ServerConfig {
    val auth = item.auth
    // A null name or mode becomes an empty string; the category name stays null.
    val category = item.category?.name
    return when {
        // V2Ray comes first, so a config with both a V2Ray link and a TLS version maps to
        // V2RayConfig.
        !item.v2rayConfig.isNullOrEmpty() -> V2RayConfig(
            item.id, item.name ?: "", category, item.mode ?: "", item.urlCheckUser, item.sorter,
            item.serverHost, item.sni, auth?.v2rayUUID, item.v2rayConfig
        )
        !item.tlsVersion.isNullOrEmpty() -> TlsStreamConfig(
            item.id, item.name ?: "", category, item.mode ?: "", item.urlCheckUser, item.sorter,
            item.serverHost, item.sni, auth?.username, auth?.password, item.tlsVersion
        )
        else -> StreamConfig(
            item.id, item.name ?: "", category, item.mode ?: "", item.urlCheckUser, item.sorter,
            item.serverHost, item.sni, auth?.username, auth?.password
        )
    }
}
