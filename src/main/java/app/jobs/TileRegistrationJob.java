package app.jobs;

import android.content.Context;
import android.content.IntentFilter;

import com.quatanix.presenter.services.QSTileService;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.ipc.MessageType;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import v4.TileServiceUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util.StatusComparator;
import kotlin.Unit;

public final class TileRegistrationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QSTileService service;

    public TileRegistrationJob(QSTileService qSTileService, Continuation continuation) {
        super(2, continuation);
        this.service = qSTileService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TileRegistrationJob(this.service, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body runs directly and Unit is returned, so this job never suspends.
        TileRegistrationJob job = (TileRegistrationJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StatusComparator.throwIfFailed(obj);
        QSTileService qSTileService = this.service;
        // The tile is drawn with mode 1 before any state broadcast arrives.
        QSTileService.refreshTile(qSTileService, 1);
        // A receiver is registered at most once per service, and a later run keeps the existing
        // one.
        if (qSTileService.receiver == null) {
            qSTileService.receiver = new TileStateReceiver(qSTileService);
            TileServiceUtils.registerReceiver(qSTileService, qSTileService.receiver, new IntentFilter("DT_ACTION_ACTIVITY"));
        }
        MessageType messageType = MessageType.MSG_REGISTER_CLIENT;
        Context applicationContext = TileServiceUtils.getAppContext(qSTileService);
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Registration with the application context runs on every call, even when the receiver
        // already existed.
        messageType.send(applicationContext);
        return Unit.INSTANCE;
    }
}
