/*
 * Runs one of many callback bodies, picked by the branch field, behind a single Kotlin Function1.
 * Each body reads owner, extra and the invoke argument as its own types. invoke is the only entry
 * point: it forwards branches 1 and 3 to onResult, 2 and 5 to showDialog, and 7 and 8 to
 * handlePayload. Each of those helpers switches on branch again, so the constructor's value picks
 * both the outer and the inner body. The bodies show localized dialogs, gate server messages
 * through SharedPreferences, mark a loading state ready, route a payload to identifiers, and start
 * a user check. State lives outside the instance, such as RoutingConfig's static lastRotated and
 * lastRandom.
 */
package app.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.bootstrap.ServiceFactory;
import app.category.AppTextList;
import app.category.ServerConfig;
import app.category.StreamConfig;
import app.category.TypedValueRegistry;
import app.category.UserUiModel;
import app.category.V2RayConfig;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.DialogText;
import app.viewmodel.FollowingLiveData;
import app.viewmodel.TextsViewModel;
import app.databinding.DialogBinding;
import app.device.DeviceId;
import app.dialogs.MessageDialog;
import app.dialogs.DownloadFragment;
import app.dialogs.ExternalMessageFragment;
import app.dialogs.CheckUserCoroutine;
import app.dialogs.ImportConfigClickListener;
import app.dialogs.ImportConfigFragment;
import app.dialogs.LoadingDialogFragment;
import app.dialogs.VpnPromptFragment;
import app.dispatch.RoutingContext;
import app.forms.LiveDataObserverEntry;
import app.handlers.FinishClickListener;
import app.handlers.RouteWriter;
import html.HtmlText;
import app.routing.RoutingConfig;
import app.ui.SingleUseEvent;
import app.worker.ExecutorHolder;
import app.worker.PayloadDelivery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

// One-argument callback shared by several call sites; "branch" selects which body runs.
public final class ObserverCallback extends Lambda implements Function1 {

    /**
     * Selects the body run by invoke, showDialog, handlePayload and onResult; each branch casts owner
     * and extra to its own types, so a selector that does not match the constructor arguments
     * fails with a ClassCastException on first call.
     */
    public final int branch;
    /**
     * Main object the chosen branch acts on, for example a fragment, view model, routing context,
     * executor holder, AtomicBoolean or Handler, depending on branch.
     */
    public final Object owner;
    /**
     * Second argument whose type also depends on branch: a Lazy view model, an observer entry
     * array, a listener, an identifier string, a BooleanRef, a fragment or a Runnable.
     */
    public final Object extra;

    /**
     * The superclass is given arity 1, which matches the single argument invoke accepts.
     */
    public ObserverCallback(Object owner, int branch, Object extra) {
        super(1);
        this.branch = branch;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        // Every branch that returns normally yields Unit, because the callback's result carries no
        // data.
        Object result = kotlin.Unit.INSTANCE;
        // Pairs such as 1 and 3 reach the same helper method, but that helper switches on branch
        // again, so the two still run different code.
        switch (this.branch) {
            // This branch always ends by throwing after calling execSQL(null) on the database, so it
            // never returns normally.
            case 0: {
                SupportSQLiteDatabase db = (SupportSQLiteDatabase) value;
                // Fails at once if the database argument is null, before owner is cast.
                Intrinsics.checkNotNullParameter(db, "db");
                AbstractDbCallback callback = (AbstractDbCallback) this.owner;
                callback.getClass();
                db.execSQL(null);
                callback.getClass();
                throw null;
            }
            // Branches 1 and 3 expect a SingleUseEvent; the ClassCastException from a different
            // argument type is not caught here.
            case 1: {
                onResult((SingleUseEvent) value);
                return result;
            }
            case 2: {
                showDialog((AppTextList) value);
                return result;
            }
            case 3: {
                onResult((SingleUseEvent) value);
                return result;
            }
            case 4: {
                // A null APP_MESSAGE value ends the branch with no preference change and no
                // dialog.
                TypedValueRegistry config = (TypedValueRegistry) value;
                Intrinsics.checkNotNullParameter(config, "config");
                String content = (String) config.findOrEmpty("APP_MESSAGE").value;
                if (content != null) {
                    String messageType = (String) config.findOrEmpty("APP_MESSAGE_TYPE").value;
                    // The texts view model is held lazily and is only resolved further down, when
                    // a message is going to be shown.
                    Lazy textsViewModel = (Lazy) this.extra;
                    ExternalMessageFragment fragment = (ExternalMessageFragment) this.owner;
                    boolean shouldShow = false;
                    fragment.getClass();
                    // A null, empty or "NONE" type leaves shouldShow false, and any type other than
                    // INFO, ALERT or WELCOME also falls through as false.
                    if (messageType != null && messageType.length() != 0) {
                        if (Intrinsics.areEqual(messageType, "NONE")) {
                            shouldShow = false;
                        } else {
                            // Each case label narrows the type by hashCode, and equals then
                            // confirms it, so a colliding string that is none of the three names
                            // leaves shouldShow false.
                            switch (messageType.hashCode()) {
                                case 2251950: {
                                    if (messageType.equals("INFO")) {
                                        SharedPreferences prefs = fragment.sharedPreferences;
                                        if (prefs == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                            throw null;
                                        }
                                        // INFO shows only when the content differs from the last
                                        // INFO message stored. For example, stored "A" with
                                        // content "A" gives false, while content "B" gives true
                                        // and stores "B", so a repeat of "B" is suppressed.
                                        String lastMessage = prefs.getString("KEY_LAST_INFO_MESSAGE", "");
                                        shouldShow = !Intrinsics.areEqual(lastMessage, content);
                                        if (shouldShow) {
                                            SharedPreferences editPrefs = fragment.sharedPreferences;
                                            if (editPrefs == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                                throw null;
                                            }
                                            // apply updates the in-memory preferences at once and
                                            // writes to disk later, so a second call in the same
                                            // process already sees the new value.
                                            editPrefs.edit().putString("KEY_LAST_INFO_MESSAGE", content).apply();
                                            shouldShow = true;
                                        }
                                    }
                                    break;
                                }
                                case 62361916: {
                                    if (messageType.equals("ALERT")) {
                                        // ALERT skips preferences entirely and shows on every
                                        // delivery that has content.
                                        shouldShow = true;
                                    }
                                    break;
                                }
                                case 1951082306: {
                                    if (messageType.equals("WELCOME")) {
                                        SharedPreferences prefs = fragment.sharedPreferences;
                                        if (prefs == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                            throw null;
                                        }
                                        shouldShow = false;
                                        // WELCOME shows only the first time: the flag reads as
                                        // true when absent, and the first pass stores false, so
                                        // later WELCOME messages stay hidden while the preference
                                        // is kept.
                                        if (prefs.getBoolean("KEY_FIRST_TIME", true)) {
                                            SharedPreferences editPrefs = fragment.sharedPreferences;
                                            if (editPrefs == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                                throw null;
                                            }
                                            editPrefs.edit().putBoolean("KEY_FIRST_TIME", false).apply();
                                            shouldShow = true;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Showing also needs the texts LiveData to hold a value; with none, the branch
                    // returns without a dialog, and no retry is queued.
                    if (shouldShow) {
                        MutableLiveData liveData = ((TextsViewModel) textsViewModel.getValue()).texts;
                        Object stored = liveData.getValue();
                        AppTextList texts = (AppTextList) stored;
                        if (texts != null) {
                            String title = null;
                            // The title lookup repeats the type match, mapping INFO, ALERT and
                            // WELCOME to their LBL_ keys in the loaded texts.
                            if (messageType != null && messageType.length() != 0) {
                                if (!Intrinsics.areEqual(messageType, "NONE")) {
                                    String textKey;
                                    switch (messageType.hashCode()) {
                                        case 2251950: {
                                            if (messageType.equals("INFO")) {
                                                textKey = "LBL_INFO";
                                                title = texts.findOrDefault(textKey, "").value;
                                            }
                                            break;
                                        }
                                        case 62361916: {
                                            if (messageType.equals("ALERT")) {
                                                textKey = "LBL_ALERT";
                                                title = texts.findOrDefault(textKey, "").value;
                                            }
                                            break;
                                        }
                                        case 1951082306: {
                                            if (messageType.equals("WELCOME")) {
                                                textKey = "LBL_WELCOME";
                                                title = texts.findOrDefault(textKey, "").value;
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                            // A null title skips the dialog; this happens when the type matched
                            // none of the three names or the label value is null.
                            if (title != null) {
                                fragment.showDialog(title, content, null);
                            }
                        }
                    }
                }
                return result;
            }
            case 5: {
                showDialog((AppTextList) value);
                return result;
            }
            case 6: {
                // The Boolean argument is only cast. Instead, the branch rechecks every source's
                // current value, using a copy of the entry array captured at construction.
                Boolean ready = (Boolean) value;
                LiveDataObserverEntry[] array = (LiveDataObserverEntry[]) this.extra;
                LiveDataObserverEntry[] sources = Arrays.copyOf(array, array.length);

                VpnViewModel vm = (VpnViewModel) this.owner;
                vm.getClass();

                FollowingLiveData liveData = vm.loadingState;

                // Detaches sources in order; stops without marking ready at the first one holding false.
                for (LiveDataObserverEntry entry : sources) {
                    // A source holding false stops the loop: sources before it are already
                    // detached, and it and later ones stay attached for a later emission. A null
                    // value is not equal to FALSE, so a source that has not emitted counts as
                    // settled.
                    if (Intrinsics.areEqual(Boolean.FALSE, entry.getSource().getValue())) {
                        return result;
                    }
                    MutableLiveData input = entry.getSource();
                    // An entry already removed from the map gives null and is skipped, so a
                    // duplicate source in the array is harmless.
                    FollowingLiveData.Source wrapper = (FollowingLiveData.Source) liveData.sources.remove(input);
                    if (wrapper != null) {
                        wrapper.liveData.removeObserver(wrapper);
                    }
                }

                // This is reached only if no source held false. For example, sources holding true,
                // null and true are all detached, and loadingState becomes true.
                liveData.setValue(Boolean.TRUE);
                return result;
            }
            case 7: {
                handlePayload((String) value);
                return result;
            }
            case 8: {
                handlePayload((String) value);
                return result;
            }
            default: {
                // Any branch number without its own case removes the pending Runnable held in
                // extra from the Handler in owner.
                Throwable error = (Throwable) value;
                ((android.os.Handler) this.owner).removeCallbacks((Runnable) this.extra);
                return result;
            }
        }
    }

    public final void handlePayload(String payload) {
        switch (this.branch) {
            case 7: {
                // Fails at once on a null payload, before the routing context is read.
                Intrinsics.checkNotNullParameter(payload, "payload");
                RoutingContext routing = (RoutingContext) this.owner;
                RoutingConfig routingConfig = routing.config;
                Function1 listener = (Function1) this.extra;
                // One RouteWriter carries the context, payload and listener; deliver is called
                // once for each chosen identifier.
                RouteWriter writer = new RouteWriter(routing, payload, listener);

                routingConfig.getClass();
                // Modes are compared as exact strings; a null or unrecognized mode sends to
                // fallback.
                String mode = routingConfig.mode;

                // ALL sends the payload to every item in order; the others pick one item.
                if (Intrinsics.areEqual(mode, "ALL")) {
                    // ALL delivers in list order and leaves lastRotated and lastRandom untouched;
                    // an empty list delivers nothing.
                    for (String identifier : (ArrayList<String>) routingConfig.items) {
                        writer.deliver(identifier);
                    }
                } else {
                    String chosen;
                    if (Intrinsics.areEqual(mode, "ROTATE")) {
                        ArrayList pool = routingConfig.items;
                        // With at least two items, rotation moves one past the last identifier
                        // used. For items [a, b, c]: last "b" gives (1+1)%3 = 2, so c; last "c"
                        // gives (2+1)%3 = 0, so a; a last value absent from the list gives indexOf
                        // -1, so index 0, so a.
                        if (pool.size() > 1) {
                            String current = RoutingConfig.lastRotated;
                            int size = pool.size();
                            Intrinsics.checkNotNullParameter(pool, "<this>");
                            int index = (pool.indexOf(current) + 1) % size;
                            String next = (String) pool.get(index);
                            // lastRotated is static, so the rotation position is shared across
                            // every RoutingConfig and every call.
                            RoutingConfig.lastRotated = next;
                            chosen = next != null ? next : (String) kotlin.collections.CollectionsKt.first(pool);
                        } else {
                            // With exactly one item, that item is used and lastRotated is not
                            // updated; an empty list uses fallback.
                            chosen = (String) kotlin.collections.CollectionsKt.firstOrNull(pool);
                            if (chosen == null) {
                                chosen = routingConfig.fallback;
                            }
                        }
                    } else if (Intrinsics.areEqual(mode, "RANDOM")) {
                        ArrayList pool = routingConfig.items;
                        if (pool.size() <= 1) {
                            chosen = (String) kotlin.collections.CollectionsKt.firstOrNull(pool);
                            if (chosen == null) {
                                chosen = routingConfig.fallback;
                            }
                        } else {
                            // The previous random pick is excluded, so two RANDOM deliveries in a
                            // row differ when the pool holds two distinct values. For example,
                            // items [a, b] with last a filter to [b], so b is chosen.
                            String last = RoutingConfig.lastRandom;
                            ArrayList filtered = new ArrayList<>();
                            for (Object item : pool) {
                                String candidate = (String) item;
                                if (!Intrinsics.areEqual(candidate, last)) {
                                    filtered.add(candidate);
                                }
                            }
                            String picked = (String) kotlin.collections.CollectionsKt.randomOrNull(filtered, kotlin.random.Random.Default);
                            // The static lastRandom is overwritten even when the pick is null, so
                            // the next call excludes nothing.
                            RoutingConfig.lastRandom = picked;
                            // An empty filtered list, which happens when every item equals the
                            // last pick, falls back to routingConfig.fallback.
                            chosen = picked != null ? picked : routingConfig.fallback;
                        }
                    } else {
                        // Any mode other than ALL, ROTATE or RANDOM always uses the configured
                        // fallback.
                        chosen = routingConfig.fallback;
                    }
                    // Non-ALL modes make exactly one delivery, with whatever identifier was
                    // chosen.
                    writer.deliver(chosen);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(payload, "payload");
                ExecutorHolder holder = (ExecutorHolder) this.owner;
                // Delivery is moved onto the holder's executor instead of the calling thread; an
                // executor that was never set raises UninitializedPropertyAccessException.
                ExecutorService exec = holder.executorService;
                if (exec == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("executorService");
                    throw null;
                }
                String id = (String) this.extra;
                // The task receives the holder, the identifier captured in extra, and the payload;
                // submit returns without waiting for the task.
                exec.submit(new PayloadDelivery(3, holder, id, payload));
                return;
            }
        }
    }

    public final void showDialog(AppTextList texts) {
        // Declared outside the switch because only branch 2 assigns it, and only when texts is
        // non-null.
        Spanned buttonLabel = null;
        switch (this.branch) {
            case 2: {
                ImportConfigFragment fragment = (ImportConfigFragment) this.owner;
                MessageDialog dialog = fragment.dialog;
                // If the fragment has no dialog yet, branch 2 does nothing and returns quietly.
                // Branch 5 instead throws when its dialog is unset.
                if (dialog != null) {
                    Lazy viewModel = (Lazy) this.extra;
                    Spanned heading = null;
                    // Each label is looked up with a Portuguese fallback and parsed as legacy
                    // HTML; a null texts sets the title, message and button all to null.
                    if (texts != null) {
                        String headingText = texts.findOrDefault("LBL_CONFIG_IMPORT_TITLE", "IMPORTAR CONFIGURAÇÃO").value;
                        heading = HtmlText.fromHtml("value", headingText, headingText, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    }
                    dialog.setTitle(heading);
                    Spanned detail = null;
                    if (texts != null) {
                        String messageText = texts.findOrDefault("LBL_CONFIG_IMPORT_MESSAGE", "FOI ENCONTRADO UMA CONFIGURAÇÃO NA AREA DE TRANSFERÊNCIA. DESEJA IMPORTAR?").value;
                        detail = HtmlText.fromHtml("value", messageText, messageText, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    }
                    dialog.setMessage(detail);
                    if (texts != null) {
                        String buttonText = texts.findOrDefault("LBL_CONFIG_IMPORT_BTN_IMPORT", "IMPORTAR").value;
                        buttonLabel = HtmlText.fromHtml("value", buttonText, buttonText, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    }
                    dialog.setButtonText(buttonLabel);
                    // Each texts emission installs a new click listener holding the fragment, the
                    // dialog and the lazy view model, replacing the previous one.
                    dialog.setButtonClickListener(new ImportConfigClickListener(fragment, dialog, viewModel));
                    return;
                }
                return;
            }
            default: {
                Spanned labelText;
                if (texts != null) {
                    // This body fills the VPN permission dialog from the same kind of text list,
                    // using its own keys and fallbacks.
                    String rawTitle = texts.findOrDefault("LBL_VPN_PERMISSION_DENIED", "ERRO AO ESTABELECER CONEXÃO VPN").value;
                    labelText = HtmlText.fromHtml("value", rawTitle, rawTitle, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                } else {
                    labelText = null;
                }
                VpnPromptFragment fragment = (VpnPromptFragment) this.owner;
                MessageDialog dialog = fragment.dialog;
                // fragment.dialog is read again and null-checked before each setter, so an unset
                // dialog raises UninitializedPropertyAccessException at the first of these checks.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog.setTitle(labelText);

                Spanned rawMessage = null;
                if (texts != null) {
                    String rawText = texts.findOrDefault("LBL_VPN_PERMISSION_DENIED_TEXT", "Desculpe, não foi possível estabelecer a conexão VPN. Isso pode ter ocorrido porque você optou por não adicionar um perfil de VPN, negou o acesso ao serviço VPN ou tem um aplicativo que está usando o VPN sempre ativo. Verifique suas configurações de VPN e verifique se não há outros aplicativos que estejam usando o VPN para garantir que a conexão VPN possa ser estabelecida corretamente.").value;
                    rawMessage = HtmlText.fromHtml("value", rawText, rawText, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                }
                MessageDialog msgDialog = fragment.dialog;
                if (msgDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                msgDialog.setMessage(rawMessage);

                Spanned btnText = null;
                if (texts != null) {
                    String rawBtn = texts.findOrDefault("LBL_VPN_PERMISSION_DENIED_BTN", "ABRIR CONFIGURAÇÕES DE VPN").value;
                    btnText = HtmlText.fromHtml("value", rawBtn, rawBtn, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                }
                MessageDialog btnDialog = fragment.dialog;
                if (btnDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                btnDialog.setButtonText(btnText);

                MessageDialog clickDialog = fragment.dialog;
                if (clickDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                Lazy fragmentRef = (Lazy) this.extra;
                // The button listener is built from selector 2 and the lazy fragment reference
                // held in extra.
                clickDialog.setButtonClickListener(new FinishClickListener(2, fragmentRef));
                return;
            }
        }
    }

    public final void onResult(SingleUseEvent event) {
        switch (this.branch) {
            case 1: {
                // handled is checked first so a consumed event exits. getContentIfNotHandled then
                // marks it used, and its returned content is ignored; the event only triggers the
                // check.
                if (event.handled) {
                    return;
                }
                event.getContentIfNotHandled();
                DownloadFragment fragment = (DownloadFragment) this.owner;
                // The default server config decides whether a check runs: a missing server, a null
                // or empty host, or a server matching the instanceof test below all return early.
                ServerConfig server = (ServerConfig) ((ConfigViewModel) fragment.configViewModelLazy.getValue()).getDefaultConfigLiveData().getValue();

                String host = null;
                boolean isEmpty = true;
                if (server != null) {
                    host = server.host;
                }
                if (host != null && !host.isEmpty()) {
                    isEmpty = false;
                }

                if (isEmpty || server instanceof V2RayConfig) {
                    return;
                }

                UserUiModel user = (UserUiModel) ((ConfigViewModel) fragment.configViewModelLazy.getValue()).getUserLiveData().getValue();
                // The username is the StreamConfig remark when present, otherwise the current
                // user's username; with neither, nothing runs. For example, a null remark with
                // user "x" uses "x".
                StreamConfig config = server instanceof StreamConfig ? (StreamConfig) server : null;

                String username = null;
                if (config != null) {
                    username = config.remark;
                }
                if (username == null) {
                    if (user != null) {
                        username = user.username;
                    }
                    if (username == null) {
                        return;
                    }
                }

                // These two guards repeat what the blank-host check above already established for
                // server and host.
                if (server == null) {
                    return;
                }

                String domain = server.host;
                if (domain == null) {
                    return;
                }

                MessageDialog messageDialog = fragment.dialog;
                // The dialog is shown only if it exists, is not already showing, and the
                // BooleanRef flag in extra is true. The check proceeds even when the dialog stays
                // hidden.
                boolean shouldShow = messageDialog != null && !messageDialog.isShowing();

                if (shouldShow && ((kotlin.jvm.internal.Ref.BooleanRef) this.extra).element) {
                    Dialog dialogToShow = fragment.dialog;
                    if (dialogToShow != null) {
                        dialogToShow.show();
                    }
                }

                try {
                    // The connection result is stored on the fragment. An exception from this call
                    // or the steps below is caught: its message goes onto the dialog and progress
                    // is hidden, rather than it reaching the observer.
                    fragment.checkUserJob = ServiceFactory.buildConnection(domain, username, DeviceId.of(fragment.requireContext()));
                    MessageDialog dialog = fragment.dialog;
                    if (dialog != null) {
                        DialogBinding binding = dialog.binding;
                        // Swaps the dialog to its progress layout.
                        binding.icon.setVisibility(View.GONE);
                        binding.contentContainer.setVisibility(View.GONE);
                        binding.linearContent.setVisibility(View.VISIBLE);
                    }
                    DownloadFragment ref = fragment;

                    MessageDialog checkDialog = fragment.dialog;
                    // checkNotNull throws when the dialog or the texts value is null. The catch
                    // below handles that, though it only updates a dialog that exists.
                    Intrinsics.checkNotNull(checkDialog);

                    Object textsValue = ((TextsViewModel) fragment.textsViewModelLazy.getValue())

                            .texts

                            .getValue();
                    Intrinsics.checkNotNull(textsValue);

                    AppTextList texts = (AppTextList) textsValue;

                    ref.getClass();
                    // Launching in the fragment's lifecycle scope cancels the user check when that
                    // lifecycle is destroyed.
                    coroutines.Launcher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(ref), null, new CheckUserCoroutine(ref, username, texts, checkDialog, null), 3);

                } catch (Exception e) {
                    MessageDialog dialog = fragment.dialog;
                    if (dialog != null) {
                        dialog.setMessage(e.getMessage());
                    }
                    MessageDialog progressDialog = fragment.dialog;
                    if (progressDialog != null) {
                        progressDialog.hideProgress();
                    }
                }
                return;
            }
            default: {
                // Runs only while the AtomicBoolean in owner is true; a false flag leaves the
                // event unhandled so it can still be consumed later.
                if (((AtomicBoolean) this.owner).get() && !event.handled) {
                    DialogText dialogContent = (DialogText) event.getContentIfNotHandled();
                    if (dialogContent != null) {
                        LoadingDialogFragment fragment = (LoadingDialogFragment) this.extra;
                        // The event is already consumed by this point, so with no dialog its title
                        // and content are dropped.
                        MessageDialog dialog = fragment.dialog;
                        if (dialog != null) {
                            dialog.setTitle(dialogContent.title);
                            dialog.setMessage(dialogContent.content);
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
