/*
 * A coroutine body that prepares a quick-settings tile. It draws the tile as inactive, registers a
 * ConnectionStateReceiver for "DT_ACTION_ACTIVITY" broadcasts if the service has none, and then
 * sends MSG_REGISTER_CLIENT through the application context. The receiver is therefore in place
 * before the client message goes out.
 */
package app.jobs;

import android.content.Context;
import android.content.IntentFilter;
import android.service.quicksettings.Tile;

import com.quatanix.presenter.services.QSTileService;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.ipc.MessageType;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import v4.TileServiceUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.AbstractClientBuilder;
import kotlin.Unit;

public final class TileRegistrationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QSTileService service;

    public TileRegistrationJob(QSTileService service, Continuation completion) {
        super(2, completion);
        this.service = service;
    }

    /**
     * Each coroutine start gets its own instance holding the same service. The input value is
     * ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TileRegistrationJob(this.service, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        // Runs the body directly with Unit and returns Unit, without suspending.
        TileRegistrationJob job = (TileRegistrationJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resumed result before the tile is touched.
        AbstractClientBuilder.throwIfFailed(result);
        // The tile is drawn inactive before any state broadcast arrives.
        QSTileService.refreshTile(service, Tile.STATE_INACTIVE);
        // Repeated runs keep the receiver already stored on the service instead of registering a
        // second one.
        if (service.receiver == null) {
            service.receiver = new ConnectionStateReceiver(service);
            TileServiceUtils.registerReceiver(service, service.receiver, new IntentFilter("DT_ACTION_ACTIVITY"));
        }
        MessageType messageType = MessageType.MSG_REGISTER_CLIENT;
        Context applicationContext = TileServiceUtils.getAppContext(service);
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        messageType.send(applicationContext);
        return Unit.INSTANCE;
    }
}
