/*
 * Binds a WebView to four view models, turning observed LiveData values and events into JavaScript
 * listener calls on the page and handing a settings-derived URL to a binding adapter. Change
 * callbacks and view-model setters only OR bits into dirtyFlags under the object lock, and the
 * setters also request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and then re-reads, re-registers and dispatches only for the branches whose masks match.
 * Local field ids 0 to 10 map one to one onto bits 1 through 1024, the four view models onto bits
 * 2048 to 16384, and 32768 marks a full refresh.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.gunthercloud.dt2.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import adapter.ButtonBindingAdapter;
import app.category.TypedValue;
import app.category.TypedValueRegistry;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.DialogText;
import app.viewmodel.TextsViewModel;
import app.ui.SingleUseEvent;
import app.user.UserInfo;
import strings.StringBuilders;

/**
 * Bits 65536 and 131072 are never stored in dirtyFlags; executeBindings adds them to its local
 * copy to record whether the WebView setting was false or true.
 */
public final class WebViewBindingImpl extends WebViewDataBinding {

    // Pending binding updates, one bit per observed field or bound variable.
    public long dirtyFlags = -1L;

    /**
     * mapBindings scans the layout for one bound view, and element 0 is the WebView. The binding
     * is stored in the root view's tag under R.id.dataBinding, and invalidateAll then schedules
     * the first full pass.
     */
    public WebViewBindingImpl(View view) {
        // The WebView cast and the field assignment in the superclass both depend on the layout
        // holding exactly this view at index 0.
        super(null, view, (WebView) mapBindings(view, 1, null, null)[0]);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Callbacks of this shape mark their bit only for fieldId 0, the data binding id for a change
     * of the whole value. They return true so the caller knows a rebind is needed.
     */
    public final boolean onErrorToastChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onSuccessToastChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    public final boolean onStartedChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    public final boolean onVpnStartedChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onVpnStoppedChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        // The lock is held only while dirtyFlags is copied and cleared. A change that arrives
        // while the rest of this method runs sets fresh bits for the next pass instead of being
        // lost.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppConfigViewModel appConfigViewModel = this.appConfigViewModel;
        ConfigViewModel configViewModel = this.configViewModel;
        TextsViewModel textsViewModel = this.textsViewModel;
        VpnViewModel vpnViewModel = this.vpnViewModel;
        TypedValueRegistry settingsData;
        boolean webViewEnabled;
        // 0xf880 is invalidate-all plus the four view models plus the settings LiveData (128). Any
        // of them forces the config list to be re-registered as local field 7 and re-read.
        if ((flags & 0xf880L) != 0L) {
            LiveData settingsModel = appConfigViewModel != null ? appConfigViewModel.getConfigList() : null;
            updateLiveDataRegistration(7, settingsModel);
            settingsData = settingsModel != null ? (TypedValueRegistry) settingsModel.getValue() : null;
            TypedValue isEnabledWebView = settingsData != null ? settingsData.findOrDefaultBoolean("APP_LAYOUT_WEBVIEW_ENABLED") : null;
            // A missing view model, list or entry unboxes to false. The web view then counts as
            // disabled and later receives a null URL.
            webViewEnabled = safeUnbox(isEnabledWebView != null ? (Boolean) isEnabledWebView.value : null);
            if ((flags & 0xf880L) != 0L) {
                // Exactly one of the two derived bits is set. Only 131072 makes the
                // APP_LAYOUT_WEBVIEW lookup below run.
                flags |= webViewEnabled ? 131072L : 65536L;
            }
        } else {
            settingsData = null;
            webViewEnabled = false;
        }
        // Since 0x9100 is inside 0xf980, this reduces to invalidate-all, configViewModel (4096) or
        // flags (256). The flags value is read only so local field 8 stays observed.
        if ((0xf980L & flags) != 0L && (flags & 0x9100L) != 0L) {
            LiveData flagsModel = configViewModel != null ? configViewModel.flags : null;
            updateLiveDataRegistration(8, flagsModel);
            if (flagsModel != null) {
                SingleUseEvent flagsEvent = (SingleUseEvent) flagsModel.getValue();
            }
        }
        String vpnState;
        SingleUseEvent userEvent;
        SingleUseEvent vpnStoppedEvent;
        SingleUseEvent errorToastEvent;
        SingleUseEvent messageErrorEvent;
        SingleUseEvent newLogEvent;
        SingleUseEvent vpnStartedEvent;
        SingleUseEvent startedEvent;
        SingleUseEvent successToastEvent;
        // 0xfeff covers every bit except flags (256). Each branch below pairs its own field bit
        // with 0xc000, which is vpnViewModel (16384) plus invalidate-all (32768).
        if ((0xfeffL & flags) != 0L) {
            // The nine blocks below follow one pattern: if the field's own bit or 0xc000 is set,
            // re-register field n on the current vpnViewModel's LiveData and read its value. If
            // neither is set, the value stays null and its dispatch block is skipped, because that
            // block tests the same mask.
            if ((flags & 0xc001L) != 0L) {
                LiveData vpnStateModel = vpnViewModel != null ? vpnViewModel.vpnState : null;
                // Each updateLiveDataRegistration(n, ...) call re-registers local field n. Replacing
                // vpnViewModel therefore moves observation to the new LiveData objects.
                updateLiveDataRegistration(0, vpnStateModel);
                vpnState = vpnStateModel != null ? (String) vpnStateModel.getValue() : null;
            } else {
                vpnState = null;
            }
            if ((flags & 0xc002L) != 0L) {
                LiveData userModel = vpnViewModel != null ? vpnViewModel.checkUser : null;
                updateLiveDataRegistration(1, userModel);
                userEvent = userModel != null ? (SingleUseEvent) userModel.getValue() : null;
            } else {
                userEvent = null;
            }
            if ((flags & 0xc004L) != 0L) {
                LiveData vpnStoppedModel = vpnViewModel != null ? vpnViewModel.vpnStoppedSuccess : null;
                updateLiveDataRegistration(2, vpnStoppedModel);
                vpnStoppedEvent = vpnStoppedModel != null ? (SingleUseEvent) vpnStoppedModel.getValue() : null;
            } else {
                vpnStoppedEvent = null;
            }
            if ((flags & 0xc008L) != 0L) {
                LiveData errorToastModel = vpnViewModel != null ? vpnViewModel.errorToast : null;
                updateLiveDataRegistration(3, errorToastModel);
                errorToastEvent = errorToastModel != null ? (SingleUseEvent) errorToastModel.getValue() : null;
            } else {
                errorToastEvent = null;
            }
            if ((flags & 0xc010L) != 0L) {
                LiveData messageErrorModel = vpnViewModel != null ? vpnViewModel.messageError : null;
                updateLiveDataRegistration(4, messageErrorModel);
                messageErrorEvent = messageErrorModel != null ? (SingleUseEvent) messageErrorModel.getValue() : null;
            } else {
                messageErrorEvent = null;
            }
            if ((flags & 0xc020L) != 0L) {
                LiveData newLogModel = vpnViewModel != null ? vpnViewModel.newLog : null;
                updateLiveDataRegistration(5, newLogModel);
                newLogEvent = newLogModel != null ? (SingleUseEvent) newLogModel.getValue() : null;
            } else {
                newLogEvent = null;
            }
            if ((flags & 0xc040L) != 0L) {
                LiveData vpnStartedModel = vpnViewModel != null ? vpnViewModel.vpnStartedSuccess : null;
                updateLiveDataRegistration(6, vpnStartedModel);
                vpnStartedEvent = vpnStartedModel != null ? (SingleUseEvent) vpnStartedModel.getValue() : null;
            } else {
                vpnStartedEvent = null;
            }
            if ((flags & 0xc200L) != 0L) {
                LiveData startedModel = vpnViewModel != null ? vpnViewModel.checkUserStarted : null;
                updateLiveDataRegistration(9, startedModel);
                startedEvent = startedModel != null ? (SingleUseEvent) startedModel.getValue() : null;
            } else {
                startedEvent = null;
            }
            if ((flags & 0xc400L) != 0L) {
                LiveData successToastModel = vpnViewModel != null ? vpnViewModel.successToast : null;
                updateLiveDataRegistration(10, successToastModel);
                successToastEvent = successToastModel != null ? (SingleUseEvent) successToastModel.getValue() : null;
            } else {
                successToastEvent = null;
            }
        } else {
            // The else branch runs only when the sole dirty bit is 256 (flags). Each event then
            // stays null and no listener dispatch below runs.
            startedEvent = null;
            messageErrorEvent = null;
            vpnState = null;
            vpnStartedEvent = null;
            successToastEvent = null;
            errorToastEvent = null;
            vpnStoppedEvent = null;
            userEvent = null;
            newLogEvent = null;
        }
        String webViewLayout;
        // Running this only for the enabled bit means a disabled web view never looks up its
        // layout string.
        if ((flags & 0x20000L) != 0L) {
            TypedValue layoutValue = settingsData != null ? settingsData.findOrEmpty("APP_LAYOUT_WEBVIEW") : null;
            webViewLayout = layoutValue != null ? (String) layoutValue.value : null;
        } else {
            webViewLayout = null;
        }
        long settingsFlags = flags & 0xf880L;
        // A URL goes to the adapter only when settings bits are dirty and the setting is true. For
        // example, with the setting enabled and APP_LAYOUT_WEBVIEW set to "index.html", baseUrl is
        // "index.html"; with it disabled, baseUrl is null even though a value exists.
        String baseUrl = settingsFlags == 0L || !webViewEnabled ? null : webViewLayout;
        if ((flags & 0xc200L) != 0L) {
            WebView view = this.webView;
            // An event whose handled field is already set sends nothing. The content is fetched
            // through getContentIfNotHandled before the call even when it is unused.
            if (startedEvent != null && !startedEvent.handled) {
                startedEvent.getContentIfNotHandled();
                view.evaluateJavascript("javascript:try { dtCheckUserStartedListener() } catch(e) { console.log(e) }", null);
            }
        }
        if ((flags & 0xc002L) != 0L) {
            WebView view = this.webView;
            if (userEvent != null && !userEvent.handled) {
                UserInfo userData = (UserInfo) userEvent.getContentIfNotHandled();
                String modelJson;
                if (userData != null) {
                    // The map becomes the JSON object passed to dtCheckUserModelListener. The
                    // three counts are zero-padded to at least two digits, so 3 becomes "03" and
                    // 120 stays "120".
                    HashMap map = new HashMap();
                    map.put("username", userData.username);
                    // Arrays.copyOf only builds the one-element varargs array for String.format.
                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                    String countText = String.format(Locale.ENGLISH, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(userData.connectionCount)}, 1));
                    map.put("count_connections", countText);
                    String limitText = String.format(Locale.ENGLISH, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(userData.limiterUser)}, 1));
                    map.put("limit_connections", limitText);
                    map.put("expiration_date", userData.expirationDate);
                    String daysText = String.format(Locale.ENGLISH, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(userData.expirationDays)}, 1));
                    map.put("expiration_days", daysText);
                    modelJson = new Gson().toJson(map);
                } else {
                    modelJson = null;
                }
                // The JSON is placed inside a single-quoted JavaScript string, so escapeJs must
                // run first. A null model becomes the literal text null through string
                // concatenation.
                String script = "javascript:try { " + "dtCheckUserModelListener('" + escapeJs(modelJson) + "')" + " } catch(e) { console.log(e) }";
                view.evaluateJavascript(script, null);
            }
        }
        // Unlike the event blocks, this call has no value or handled check. It fires on every pass
        // where flags (256), configViewModel (4096) or invalidate-all is dirty, including the
        // first pass.
        if ((0x9100L & flags) != 0L) {
            WebView view = this.webView;
            view.evaluateJavascript("javascript:try { dtConfigClickListener() } catch(e) { console.log(e) }", null);
        }
        if ((flags & 0xc010L) != 0L) {
            WebView view = this.webView;
            if (messageErrorEvent != null && !messageErrorEvent.handled) {
                DialogText errorDialogText = (DialogText) messageErrorEvent.getContentIfNotHandled();
                // Builds a JSON string with "content" and "title" keys from the dialog text, each
                // value escaped as a JSON string.
                String message = errorDialogText != null ? StringBuilders.appendAndToString(new StringBuilder("{\"content\": ").append(new Gson().toJson(errorDialogText.content)).append(", \"title\": "), new Gson().toJson(errorDialogText.title), "}") : null;
                // The JSON built above already escapes its own double quotes. escapeJs adds
                // escaping for single quotes, backslashes and line breaks so that the
                // single-quoted wrapper stays intact.
                String script = "javascript:try { " + "dtMessageErrorListener('" + escapeJs(message) + "')" + " } catch(e) { console.log(e) }";
                view.evaluateJavascript(script, null);
            }
        }
        if ((flags & 0xc020L) != 0L) {
            WebView view = this.webView;
            if (newLogEvent != null && !newLogEvent.handled) {
                newLogEvent.getContentIfNotHandled();
                String onNewLog = "javascript:try { dtOnNewLogListener() } catch(e) { console.log(e) }";
                view.evaluateJavascript(onNewLog, null);
            }
        }
        if ((flags & 0xc008L) != 0L) {
            WebView view = this.webView;
            if (errorToastEvent != null && !errorToastEvent.handled) {
                String errorMessage = (String) errorToastEvent.getContentIfNotHandled();
                // A null message from getContentIfNotHandled is passed to the page as the text
                // null.
                String vpnStopErrorMessage = "javascript:try { " + "dtShowErrorToastListener('" + escapeJs(errorMessage) + "')" + " } catch(e) { console.log(e) }";
                view.evaluateJavascript(vpnStopErrorMessage, null);
            }
        }
        if ((flags & 0xc400L) != 0L) {
            WebView view = this.webView;
            if (successToastEvent != null && !successToastEvent.handled) {
                String successMessage = (String) successToastEvent.getContentIfNotHandled();
                String successToast = "javascript:try { " + "dtShowSuccessToastListener('" + escapeJs(successMessage) + "')" + " } catch(e) { console.log(e) }";
                view.evaluateJavascript(successToast, null);
            }
        }
        if ((flags & 0xc040L) != 0L) {
            WebView view = this.webView;
            if (vpnStartedEvent != null && !vpnStartedEvent.handled) {
                vpnStartedEvent.getContentIfNotHandled();
                String vpnStarted = "javascript:try { dtVpnStartedSuccessListener() } catch(e) { console.log(e) }";
                view.evaluateJavascript(vpnStarted, null);
            }
        }
        // vpnState is a plain String, not an event, so this call runs on every matching pass,
        // including one with a null state, which reaches the page as 'null'.
        if ((flags & 0xc001L) != 0L) {
            WebView view = this.webView;
            String script = "dtVpnStateListener('" + escapeJs(vpnState) + "')";
            view.evaluateJavascript("javascript:try { " + script + " } catch(e) { console.log(e) }", null);
        }
        if ((flags & 0xc004L) != 0L) {
            WebView view = this.webView;
            if (vpnStoppedEvent != null && !vpnStoppedEvent.handled) {
                vpnStoppedEvent.getContentIfNotHandled();
                String vpnStopped = "javascript:try { dtVpnStoppedSuccessListener() } catch(e) { console.log(e) }";
                view.evaluateJavascript(vpnStopped, null);
            }
        }
        // Only settings or view-model changes reach the adapter. Passes driven only by event bits
        // leave this call out.
        if (settingsFlags != 0L) {
            // All four view models are passed as they stand, and any of them may be null if its
            // setter was never called.
            ButtonBindingAdapter.bindWebView(this.webView, baseUrl, vpnViewModel, configViewModel, appConfigViewModel, textsViewModel);
        }
    }

    // Escapes a value for a single-quoted JavaScript string literal; null stays null.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and newlines are
        // not doubled again. For example, a'b becomes a\'b, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit set, including a value still waiting from a callback that fired mid-pass, counts
        // as pending.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough, because every branch mask in executeBindings
            // contains 32768, so one bit triggers a full rebind.
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the first argument of each updateLiveDataRegistration call in
        // executeBindings. Changing one requires changing both places and the bit it maps to.
        switch (localFieldId) {
            case 0: {
                // Case 0 sets bit 1 inline instead of delegating. The cast value is not used
                // further.
                MutableLiveData vpnStateData = (MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData liveData = (LiveData) object;
                return onCheckUserChanged(fieldId);
            }
            case 2: {
                LiveData liveData = (LiveData) object;
                return onVpnStoppedChanged(fieldId);
            }
            case 3: {
                LiveData liveData = (LiveData) object;
                return onErrorToastChanged(fieldId);
            }
            case 4: {
                LiveData liveData = (LiveData) object;
                return onErrorMessageChanged(fieldId);
            }
            case 5: {
                LiveData liveData = (LiveData) object;
                return onNewLogChanged(fieldId);
            }
            case 6: {
                LiveData liveData = (LiveData) object;
                return onVpnStartedChanged(fieldId);
            }
            case 7: {
                LiveData liveData = (LiveData) object;
                return onSettingsChanged(fieldId);
            }
            case 8: {
                LiveData liveData = (LiveData) object;
                return onFlagsChanged(fieldId);
            }
            case 9: {
                LiveData liveData = (LiveData) object;
                return onStartedChanged(fieldId);
            }
            case 10: {
                LiveData liveData = (LiveData) object;
                return onSuccessToastChanged(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final void setAppViewModel(AppConfigViewModel appConfigViewModel) {
        // The field is assigned before the bit is set, so a pass triggered by requestRebind reads
        // the new view model. Bit 2048 lies inside the 0xf880 mask, which re-registers settings
        // and rebinds the WebView.
        this.appConfigViewModel = appConfigViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setConfigViewModel(ConfigViewModel configViewModel) {
        // Bit 4096 matches both the 0x9100 branch, which calls dtConfigClickListener, and the
        // 0xf880 branch, which calls the adapter.
        this.configViewModel = configViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4096;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setVpnViewModel(VpnViewModel vpnViewModel) {
        // Bit 16384 is inside 0xc000, so every LiveData field is moved to the new view model and
        // each event is re-checked.
        this.vpnViewModel = vpnViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setTextsViewModel(TextsViewModel textsViewModel) {
        // The texts view model is read only by the adapter, so its bit matters only through the
        // 0xf880 mask.
        this.textsViewModel = textsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    public final boolean onSettingsChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Bit 256 triggers re-registration of field 8 and a call to dtConfigClickListener. The value
     * itself is never forwarded.
     */
    public final boolean onFlagsChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    public final boolean onCheckUserChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onErrorMessageChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onNewLogChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }
}
