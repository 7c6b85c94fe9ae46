package app.jobs

import android.graphics.drawable.Icon
import com.gunthercloud.dt2.R
import com.quatanix.presenter.services.QSTileService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/** Redraws the tile: the app's name as its label, the given state (Tile.STATE_INACTIVE or STATE_ACTIVE) and the app's icon. */
class TileUpdateJob(
    private val label: Ref.ObjectRef<Any?>,
    private val state: Int,
    private val icon: Ref.ObjectRef<Any?>,
    private val service: QSTileService,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // qsTile is null while the tile is not listening, so the update is dropped.
        val tile = service.qsTile ?: return
        // The icon is rebuilt each run and stored back in the shared ref.
        icon.element = Icon.createWithResource(service, R.drawable.ic_notification)
        tile.label = label.element as String?
        tile.state = state
        tile.icon = icon.element as Icon
        // Nothing shows until updateTile pushes the changes.
        tile.updateTile()
    }
}
