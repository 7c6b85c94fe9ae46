/*
 * Packs many unrelated one-argument callbacks into one Kotlin `Function1`. Each instance pairs a
 * `functionId` with a `target` object, and `invoke` uses that id to pick both the branch and how
 * `target` is cast. The callbacks cover dependency-container startup, observers that react to
 * config-version events and app config flags, dialog title text, a regex replacement that rotates
 * through alternatives, socket protection for the VPN service, and a few string and match-group
 * helpers. The rotation callback shares the static `RotationState.indexes` map, so successive
 * calls remember which alternative was chosen last.
 */
package app.di;

import android.net.VpnService;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.quatanix.DtApplication;
import com.quatanix.presenter.LimiterActivity;
import com.gunthercloud.dt2.R;

import html.HtmlText;

import contextdef.AndroidContextDefinition;

import core.DiContainer;

import injection.ModuleBuilder;

import kotlinx.coroutines.Dispatchers;

import dsl.ModuleDsl;

import kotlin.jvm.functions.Function1;

import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import loading.ModuleLoadTask;

import logging.LogLevel;

import app.category.TypedValueRegistry;
import app.category.TypedValue;
import app.category.AppText;
import app.category.AppTextList;

import platform.PlatformLogger;

import kotlin.ranges.IntRange;

import rotation.RotationState;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

import startup.DiApplication;

import app.ui.ClickDispatcher;
import app.ui.SingleUseEvent;

import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlin.text.Regex;

import app.dialogs.MessageDialog;
import app.dialogs.ConnectFragment;
import app.dialogs.DownloadFragment;

import util.CoreUtils;

import app.viewmodel.AppConfigViewModel;
import app.viewmodel.TextsViewModel;
import viewmodel.ConfigVersionTask;
import app.viewmodel.ConfigViewModel;

import vpn.VpnHolder;

/** One-argument functions selected by {@link #functionId}, each bound to {@link #target}. */
public final class BoundFunction extends Lambda implements Function1 {

    /**
     * Selects the branch in `invoke`, `handleState` and `applyAppConfig`; it must agree with the
     * runtime type of `target`.
     */
    public final int functionId;

    /**
     * Its type depends on the id: `DtApplication` for 0, `LimiterActivity` for 1, `BooleanRef` for
     * 2, `DownloadFragment` for 3, `AtomicBoolean` for 4, `ConnectFragment` for 5, `IntRef` for 6,
     * `VpnHolder` for 7, the collection itself for 8, `MatchGroupCollection` for 9, and a
     * `CharSequence` otherwise.
     */
    public final Object target;

    public BoundFunction(int functionId, Object target) {
        super(1);
        this.functionId = functionId;
        this.target = target;
    }

    /**
     * Id 1 finishes the activity whatever the event is. Every other id, in practice 5, runs the
     * config-update flow on a `ConnectFragment` target.
     */
    public final void handleState(SingleUseEvent state) {
        switch (functionId) {
            case 1:
                ((LimiterActivity) target).finish();
                return;
            default:
                if (state != null) {
                    ConnectFragment fragment = (ConnectFragment) target;
                    // Only events not yet marked handled proceed; nothing here sets the flag.
                    if (!state.handled) {
                        ConfigViewModel viewModel = fragment.getConfigViewModel();
                        // Blocks the calling thread until the local config version has been read
                        // on the IO dispatcher.
                        int currentVersion = ((Number) CoreUtils.runBlocking(Dispatchers.getIO(), new ConfigVersionTask(viewModel, null))).intValue();
                        // Version 0 means no local config yet, so the update runs straight away
                        // without any dialog.
                        if (currentVersion == 0) {
                            ConnectFragment.updateConfig(fragment);
                        } else {
                            int nextVersion = fragment.getConfigViewModel().getRemoteConfigVersion();
                            String notes = fragment.getConfigViewModel().getRemoteConfigVersionNotes();
                            // A null value here is reported as an uninitialized property, and the
                            // exception ends the method.
                            if (notes == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("remoteConfigVersionNotes");
                                throw null;
                            }
                            String image = fragment.getConfigViewModel().getRemoteConfigVersionImage();
                            AppTextList texts = (AppTextList) ((TextsViewModel) fragment.textsViewModelLazy.getValue()).texts.getValue();
                            // If the texts have not loaded, all three labels stay null and the
                            // dialog gets null title and button text.
                            AppText updateTitle = texts != null ? texts.findOrDefault("LBL_UPDATE_CONFIG", "NOTAS DE ATUALIZAÇÃO") : null;
                            AppText updateMessage = texts != null ? texts.findOrDefault("LBL_UPDATE_CONFIG_TEXT", "HÁ UMA NOVA ATUALIZAÇÃO DAS CONFIGURAÇÕES<br><br>VERSÃO ATUAL: {oldVersion}<br> NOVA VERSÃO: {newVersion}") : null;
                            AppText renewButton = texts != null ? texts.findOrDefault("LBL_UPDATE", "ATUALIZAR") : null;
                            MessageDialog updateDialog = (MessageDialog) fragment.updateDialog.getValue();
                            updateDialog.setTitle(updateTitle != null ? updateTitle.value : null);
                            boolean autoUpdate = false;
                            // Empty notes are replaced by the template text, which carries the
                            // version placeholders.
                            if (notes.length() == 0) {
                                if (updateMessage != null) {
                                    notes = updateMessage.value;
                                } else {
                                    notes = null;
                                }
                            }
                            // With current version 3 and remote version 5, `{oldVersion}` becomes
                            // "3" and `{newVersion}` becomes "5".
                            updateDialog.setMessage(notes != null
                                    ? StringsKt.replace(StringsKt.replace(notes, "{oldVersion}", String.valueOf(currentVersion), false),
                                    "{newVersion}", String.valueOf(nextVersion), false) : null);
                            updateDialog.setButtonText(renewButton != null ? renewButton.value : null);
                            // If the app config list has not loaded, `autoUpdate` stays false and
                            // the user must confirm.
                            TypedValueRegistry config = (TypedValueRegistry) ((AppConfigViewModel) fragment.appConfigViewModelLazy.getValue()).getConfigList().getValue();
                            if (config != null) {
                                TypedValue entry = config.findOrDefaultBoolean("APP_CONFIG_AUTO_UPDATE");
                                // Only a value equal to `Boolean.TRUE` turns auto-update on; null
                                // or false does not.
                                autoUpdate = Intrinsics.areEqual(entry.value, Boolean.TRUE);
                            }
                            if (autoUpdate) {
                                ConnectFragment.updateConfig(fragment);
                                updateDialog.dismiss();
                            } else {
                                // Without auto-update, the update starts from the dialog button,
                                // through a `ClickDispatcher` with id 2.
                                updateDialog.setButtonClickListener(new ClickDispatcher(fragment, 2, updateDialog));
                            }
                            updateDialog.loadImage(image);
                            updateDialog.show();
                        }
                    }
                }
                return;
        }
    }

    /**
     * Id 2 writes the check-user flag into a `BooleanRef`, and any other id writes the
     * error-dialog flag into an `AtomicBoolean`; in both, a missing value counts as false.
     */
    public final void applyAppConfig(TypedValueRegistry config) {
        switch (functionId) {
            case 2: {
                BooleanRef access = (BooleanRef) target;
                TypedValue entry = config.findOrDefaultBoolean("APP_CHECKUSER_DIALOG_ENABLED");
                access.element = Intrinsics.areEqual(entry.value, Boolean.TRUE);
                return;
            }
            default: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) target;
                Boolean enabled = (Boolean) config.findOrDefaultBoolean("APP_DIALOG_ERROR_ENABLED").value;
                atomicBoolean.set(enabled != null ? enabled.booleanValue() : false);
                return;
            }
        }
    }

    /**
     * Every branch but 6, 7, 8, 9 and the default returns `Unit`; those five return the computed
     * value.
     */
    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (functionId) {
            case 0: {
                DiApplication koinApplication = (DiApplication) p1;
                DtApplication androidContext = (DtApplication) target;
                DiContainer core = koinApplication.core;
                PlatformLogger logger = core.logger;
                LogLevel level = LogLevel.INFO;
                // The check keeps the log call from running when INFO is below the logger's level.
                if (logger.isAt(level)) {
                    PlatformLogger infoLogger = core.logger;
                    infoLogger.log(level, "[init] declare Android Context");
                }
                // The Android context module is loaded first, with override allowed, so that the
                // app modules loaded next can resolve `Application` and `Context`.
                core.loadModules(CollectionsKt.listOf(ModuleDsl.module(new AndroidContextDefinition(androidContext, 0))), true);
                List modules = CollectionsKt.listOf(new ModuleBuilder[]{AppModules.configModule, AppModules.appConfigModule,
                        AppModules.textsModule, AppModules.deviceInfoModule, AppModules.notificationModule});
                // With INFO enabled, loading runs inside a timed `ModuleLoadTask`, and the
                // definition count is read from the registry afterwards; otherwise the modules
                // load directly with the application's override setting.
                if (core.logger.isAt(level)) {
                    double duration = CoreUtils.measureMillis(new ModuleLoadTask(koinApplication, 3, modules));
                    int count = core.registry.instances.size();
                    PlatformLogger infoLogger = core.logger;
                    String message = "loaded " + count + " definitions - " + duration + " ms";
                    infoLogger.log(level, message);
                } else {
                    core.loadModules(modules, koinApplication.allowOverride);
                }
                return unit;
            }
            case 1:
                handleState((SingleUseEvent) p1);
                return unit;
            case 2:
                applyAppConfig((TypedValueRegistry) p1);
                return unit;
            case 3: {
                AppTextList texts = (AppTextList) p1;
                DownloadFragment fragment = (DownloadFragment) target;
                MessageDialog dialog = fragment.dialog;
                // Without a dialog nothing is set, and null texts clear the title.
                if (dialog != null) {
                    Spanned spanned;
                    if (texts != null) {
                        // The string resource is the fallback when `LBL_CHECK_USER_TITLE` is not
                        // in the loaded texts.
                        String string = fragment.requireContext().getResources().getString(R.string.check_user_title);
                        String value = texts.findOrDefault("LBL_CHECK_USER_TITLE", string).value;
                        spanned = HtmlText.fromHtml("value", value, value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
                    } else {
                        spanned = null;
                    }
                    dialog.setTitle(spanned);
                }
                return unit;
            }
            case 4:
                applyAppConfig((TypedValueRegistry) p1);
                return unit;
            case 5:
                handleState((SingleUseEvent) p1);
                return unit;
            case 6: {
                // Picks the next of the separated alternatives in group 1, rotating per counter value
                MatchResult matchResult = (MatchResult) p1;
                CharSequence group = matchResult.getGroupValues().get(1);
                // Splits group 1 on any one of , ; | @ #. Kotlin's `split` always yields at least
                // one part, so the modulo below never divides by zero.
                List parts = new Regex("[,;|@#]").split(group, 0);
                LinkedHashMap indexes = RotationState.indexes;
                IntRef counter = (IntRef) target;
                // The map is keyed by the counter's current value, so each match position in a
                // pass keeps its own last choice.
                Integer current = (Integer) indexes.get(counter.element);
                // An unseen key starts from 0, so the first pick is index 1. With "a,b,c" the
                // picks run b, c, a, b and so on across calls.
                int next = ((current != null ? current.intValue() : 0) + 1) % parts.size();
                indexes.put(counter.element, next);
                // The counter advances so the next match in this pass uses the next key.
                counter.element++;
                return (CharSequence) parts.get(next);
            }
            case 7: {
                Socket socket = (Socket) p1;
                VpnService vpnService = ((VpnHolder) target).service;
                // Returns `VpnService.protect`'s boolean, which keeps this socket's traffic
                // outside the VPN tunnel.
                return vpnService.protect(socket);
            }
            case 8:
                // A collection that contains itself is printed as "(this Collection)", which stops
                // the string-building from recursing into itself.
                return p1 == target ? "(this Collection)" : String.valueOf(p1);
            case 9: {
                int index = ((Number) p1).intValue();
                // The result may be null when that group did not take part in the match.
                return ((MatchGroupCollection) target).get(index);
            }
            default: {
                IntRange range = (IntRange) p1;
                // The range bounds are inclusive: range 2..4 on "abcdef" gives "cde".
                return StringsKt.substring((CharSequence) target, range);
            }
        }
    }
}
