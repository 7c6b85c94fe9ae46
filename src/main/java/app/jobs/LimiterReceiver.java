/*
 * Reacts to command broadcasts for the limiter service. On ordinal 5 it calls tearDown on the
 * secondary service, then launches an AccessCheckJob on the primary service's scope, handing it
 * this receiver and the context. On ordinal 12 it only tears down the secondary service.
 * showLimitMessage builds a notification from the primary service's texts.
 */
package app.jobs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;

import com.quatanix.presenter.services.LimiterAndroidService;

import coroutines.Launcher;
import app.category.AppTextList;
import notification.NotificationHelper;
import app.protocol.Command;
import html.HtmlText;
import kotlin.jvm.internal.Intrinsics;

public final class LimiterReceiver extends BroadcastReceiver {
    public static final int FLAGS;
    public final LimiterAndroidService secondaryService;
    public final LimiterAndroidService service;

    static {
        FLAGS = 0;
    }

    /**
     * Static and taking the receiver explicitly, so it can be called with a receiver held
     * elsewhere. The title and the message are each looked up in service.texts by key, with a
     * default string passed alongside, and are parsed as legacy-mode HTML.
     */
    public static final void showLimitMessage(LimiterReceiver receiver, Context context) {
        Intrinsics.checkNotNull(context);
        LimiterAndroidService service = receiver.service;
        AppTextList titleTexts = service.texts;
        Spanned title;
        if (titleTexts != null) {
            String value = titleTexts.findOrDefault("LBL_LIMITER_TITLE", "LIMITER").value;
            title = HtmlText.fromHtml("value", value, value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
        } else {
            title = null;
        }
        // When service.texts is null, the Spanned stays null and String.valueOf turns it into the
        // text "null", which the notification then shows. The message below follows the same rule.
        String titleText = String.valueOf(title);
        AppTextList messageTexts = service.texts;
        Spanned message;
        if (messageTexts != null) {
            String value = messageTexts.findOrDefault("LBL_LIMITER_TEXT", "Desculpe, mas atualmente o número máximo de conexões permitidas foi atingido. Por favor, tente novamente mais tarde ou entre em contato com o suporte para obter mais informações. Obrigado.").value;
            message = HtmlText.fromHtml("value", value, value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
        } else {
            message = null;
        }
        NotificationHelper.showNotification(context, titleText, String.valueOf(message), null, 24);
    }

    public LimiterReceiver(LimiterAndroidService service, LimiterAndroidService secondaryService) {
        Intrinsics.checkNotNullParameter(secondaryService, "service");
        this.service = service;
        this.secondaryService = secondaryService;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A missing extra reads as 0 before decoding.
        int code = intent.getIntExtra("key", 0);
        int ordinal = Command.fromCode(code).ordinal();
        // Only ordinals 5 and 12 act. Both tear down the secondary service, and only 5 goes on to
        // start the access check.
        if (ordinal != 5) {
            if (ordinal == 12) {
                this.secondaryService.tearDown();
            }
        } else {
            this.secondaryService.tearDown();
            LimiterAndroidService service = this.service;
            Launcher.launch(service.scope, null, new AccessCheckJob(service, this, context, null), 3);
        }
    }
}
