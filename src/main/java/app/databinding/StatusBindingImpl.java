package app.databinding;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gunthercloud.dt2.R;

import adapter.ButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding.BaseDataBinding.IncludedLayouts;
import app.category.AppText;
import app.category.AppTextList;
import app.category.TypedValue;
import app.category.TypedValueRegistry;
import html.HtmlText;
import ui.UtilsKt;
import util.ColorUtils;
import app.viewmodel.AppConfigViewModel;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.VpnViewModel;
import app.viewmodel.TextsViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the main screen: reads theme values from the config registry and the connection state
 * from the status text, then writes colours, radii, images, visibilities and the status label.
 * Dirty bits: 1 config list, 2 status text, 4 included layout, 8 texts list, 16 configViewModel, 32
 * textsViewModel, 64 vpnViewModel, 128 appViewModel, 256 full rebind.
 */
public final class StatusBindingImpl extends StatusBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only under synchronized(this). Observers and setters OR bits in, and
     * executeBindings takes and clears them.
     */
    public long dirtyFlags;
    public final LinearLayout container;
    public final FrameLayout containerFrame;

    static {
        // layout_webview is included at view index 8 of the root
        String[] layouts = {"layout_webview"};
        // The 8 must match the position that views[8] is cast from in the constructor below, or
        // the include lands in the wrong slot.
        int[] indexes = {8};
        int[] layoutIds = {R.layout.layout_webview};
        ((String[][]) sIncludes.layouts)[0] = layouts;
        ((int[][]) sIncludes.indexes)[0] = indexes;
        ((int[][]) sIncludes.layoutIds)[0] = layoutIds;
        // Indexes 9 and 10 continue after the 9 tagged views (0 to 8), so the array passed to the
        // binder needs 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardArea, 9);
        sViewsWithIds.put(R.id.container, 10);
    }

    public StatusBindingImpl(View view) {
        // The 11 here is the total slot count: indexes 0 to 10, covering the tagged views and the
        // two id-only views.
        this(view, mapBindings(view, 11, sIncludes, sViewsWithIds));
    }

    private StatusBindingImpl(View view, Object[] views) {
        // View slots map as follows: 2 backgroundImage, 3 webView, 4 logo, 5 card, 6 statusCard, 7
        // supportText, 8 include. Slots 0 and 1 become container and containerFrame below.
        super((Object) null, view, (WebView) views[3], (ImageView) views[2], (CardView) views[5], (CardView) views[6], (WebViewDataBinding) views[8], (ImageView) views[4], (TextView) views[7]);
        // All bits set, so every group counts as changed at first; invalidateAll() narrows this to
        // 256.
        this.dirtyFlags = -1;
        // cardArea and containerView are cast but not kept in any field or retagged.
        LinearLayout cardArea = (LinearLayout) views[9];
        FrameLayout containerView = (FrameLayout) views[10];
        this.webView.setTag((Object) null);
        this.backgroundImage.setTag((Object) null);
        this.card.setTag((Object) null);
        this.statusCard.setTag((Object) null);
        WebViewDataBinding webViewDataBinding = this.includedLayouts;
        // The included binding gets this as its container binding so its changes can be reported
        // back to this one.
        if (webViewDataBinding != null) {
            setContainedBinding(webViewDataBinding);
        }
        this.logo.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.container = linearLayout;
        linearLayout.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) views[1];
        this.containerFrame = frameLayout;
        frameLayout.setTag((Object) null);
        this.supportText.setTag((Object) null);
        // Stores this binding on the root view so a later lookup on the same view finds it instead
        // of binding again.
        view.setTag(R.id.dataBinding, this);
        // invalidateAll calls includedLayouts without a null check, so the include must be present
        // by this point.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Taking and clearing under the lock keeps bits set by an observer during this pass
            // for the next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Copied to locals so that one pass works on a single set of view models.
        ConfigViewModel configViewModel = this.configViewModel;
        TextsViewModel textsViewModel = this.textsViewModel;
        VpnViewModel vpnViewModel = this.vpnViewModel;
        AppConfigViewModel appViewModel = this.appViewModel;
        int statusCardRadius;
        String supportButton;
        int statusCardColor;
        int backgroundImageVisibility;
        int containerFrameVisibility;
        int cardColor;
        String logoUrl;
        int cardRadius;
        int includeVisibility;
        String backgroundImageUrl;
        int backgroundColor;
        // 0x1f1 is the config list (1), the four view-model setters (16 to 128) and a full rebind
        // (256). Any of these re-reads the registry.
        if ((0x1f1L & dirty) != 0L) {
            LiveData configList;
            if (appViewModel != null) {
                configList = appViewModel.getConfigList();
            } else {
                configList = null;
            }
            // Observes the config LiveData under local id 0, so a new value sets bit 1 through
            // onFieldChange().
            updateLiveDataRegistration(0, configList);
            TypedValueRegistry typedValueRegistry;
            if (configList != null) {
                typedValueRegistry = (TypedValueRegistry) configList.getValue();
            } else {
                typedValueRegistry = null;
            }
            // 0x181 = config list (1) | appViewModel (128) | full rebind (256). Only these change
            // the theme values, so only they recompute them.
            long configDirty = dirty & 0x181L;
            if (configDirty != 0L) {
                TypedValue backgroundTypeValue;
                TypedValue cardRadiusValue;
                TypedValue backgroundImageValue;
                TypedValue logoValue;
                TypedValue statusCardRadiusValue;
                TypedValue backgroundColorValue;
                TypedValue webViewEnabledValue;
                TypedValue statusCardColorValue;
                TypedValue cardColorValue;
                if (typedValueRegistry != null) {
                    // Only the two radius keys use find(); every other key goes through
                    // findOrEmpty, and the flag goes through findOrDefaultBoolean.
                    backgroundColorValue = typedValueRegistry.findOrEmpty("APP_BACKGROUND_COLOR");
                    statusCardColorValue = typedValueRegistry.findOrEmpty("APP_CARD_STATUS_COLOR");
                    backgroundImageValue = typedValueRegistry.findOrEmpty("APP_BACKGROUND_IMAGE");
                    webViewEnabledValue = typedValueRegistry.findOrDefaultBoolean("APP_LAYOUT_WEBVIEW_ENABLED");
                    cardRadiusValue = typedValueRegistry.find("APP_CARD_RADIUS");
                    cardColorValue = typedValueRegistry.findOrEmpty("APP_CARD_COLOR");
                    backgroundTypeValue = typedValueRegistry.findOrEmpty("APP_BACKGROUND_TYPE");
                    statusCardRadiusValue = typedValueRegistry.find("APP_CARD_STATUS_RADIUS");
                    logoValue = typedValueRegistry.findOrEmpty("APP_LOGO");
                } else {
                    backgroundTypeValue = null;
                    cardRadiusValue = null;
                    backgroundImageValue = null;
                    logoValue = null;
                    statusCardRadiusValue = null;
                    backgroundColorValue = null;
                    webViewEnabledValue = null;
                    statusCardColorValue = null;
                    cardColorValue = null;
                }
                // The casts expect String for colours, URLs and the type, Integer for radii and
                // Boolean for the web-view flag. Any other stored type throws ClassCastException.
                String backgroundColorText = backgroundColorValue != null ? (String) backgroundColorValue.value : null;
                String statusCardColorText = statusCardColorValue != null ? (String) statusCardColorValue.value : null;
                backgroundImageUrl = backgroundImageValue != null ? (String) backgroundImageValue.value : null;
                Boolean webViewEnabledFlag = webViewEnabledValue != null ? (Boolean) webViewEnabledValue.value : null;
                Integer cardRadiusNumber = cardRadiusValue != null ? (Integer) cardRadiusValue.value : null;
                String cardColorText = cardColorValue != null ? (String) cardColorValue.value : null;
                String backgroundType;
                if (backgroundTypeValue != null) {
                    backgroundType = (String) backgroundTypeValue.value;
                } else {
                    backgroundType = null;
                }
                Integer statusCardRadiusNumber = statusCardRadiusValue != null ? (Integer) statusCardRadiusValue.value : null;
                logoUrl = logoValue != null ? (String) logoValue.value : null;
                // Colours that are missing or cannot be parsed fall back to the given hex strings.
                backgroundColor = ColorUtils.parseColorOr(backgroundColorText, "#080e16c7");
                statusCardColor = ColorUtils.parseColorOr(statusCardColorText, "#1d242e73");
                // A null flag unboxes to false, and a null radius to 0, so a missing key hides the
                // web view and gives square corners.
                boolean webViewEnabled = safeUnbox(webViewEnabledFlag);
                cardRadius = safeUnbox(cardRadiusNumber);
                cardColor = ColorUtils.parseColorOr(cardColorText, "#1d242e73");
                statusCardRadius = safeUnbox(statusCardRadiusNumber);
                // The branch bits set here (0x200/0x400, 0x8000/0x10000, 0x800/0x1000) are
                // recorded, but the shown code only reads the state bits further down.
                if (configDirty != 0L) {
                    long flagged;
                    long extra;
                    if (webViewEnabled) {
                        flagged = dirty | 0x400L;
                        extra = 65536L;
                    } else {
                        flagged = dirty | 0x200L;
                        extra = 32768L;
                    }
                    dirty = flagged | extra;
                }
                boolean isImage;
                if (backgroundType != null) {
                    // The background image is shown only when the type is exactly "IMAGE"
                    // (case-sensitive). Any other value, or null, hides it with GONE (8).
                    isImage = backgroundType.equals("IMAGE");
                } else {
                    isImage = false;
                }
                if ((dirty & 0x181L) != 0L) {
                    dirty |= isImage ? 4096L : 2048L;
                }
                // Starts as GONE and becomes VISIBLE (0) only for the IMAGE type.
                backgroundImageVisibility = 8;
                // Either the included web-view layout or containerFrame is visible, never both.
                // Both visibilities come from the same flag.
                includeVisibility = webViewEnabled ? 0 : 8;
                containerFrameVisibility = webViewEnabled ? 8 : 0;
                if (isImage) {
                    backgroundImageVisibility = 0;
                }
            } else {
                // The theme values are not dirty here. These zeros are never applied, because the
                // setter block below is gated on the same 0x181 mask.
                cardRadius = 0;
                statusCardRadius = 0;
                backgroundColor = 0;
                cardColor = 0;
                backgroundImageVisibility = 0;
                backgroundImageUrl = null;
                containerFrameVisibility = 0;
                statusCardColor = 0;
                includeVisibility = 0;
                logoUrl = null;
            }
            // Read whenever the config group is dirty, not only when the theme is. bindButtons
            // runs on the wider 0x1f1 mask and needs it.
            TypedValue supportButtonValue;
            if (typedValueRegistry != null) {
                supportButtonValue = typedValueRegistry.findOrEmpty("APP_SUPPORT_BUTTON");
            } else {
                supportButtonValue = null;
            }
            supportButton = supportButtonValue != null ? (String) supportButtonValue.value : null;
        } else {
            // With no config-group bit set, none of these defaults is applied. Every block that
            // uses them is gated on 0x1f1 or 0x181.
            backgroundColor = 0;
            statusCardRadius = 0;
            supportButton = null;
            backgroundImageUrl = null;
            logoUrl = null;
            statusCardColor = 0;
            includeVisibility = 0;
            cardColor = 0;
            cardRadius = 0;
            containerFrameVisibility = 0;
            backgroundImageVisibility = 0;
        }
        AppTextList appTextList;
        String state;
        boolean connected;
        long stateDirty;
        // 0x16a = status text (2), texts list (8), textsViewModel (32), vpnViewModel (64), full
        // rebind (256). Only these recompute the state text and colour.
        if ((dirty & 0x1fbL) != 0L && (stateDirty = dirty & 0x16aL) != 0L) {
            // 0x1fb holds every bit of 0x16a, so only the stateDirty test decides whether this
            // branch runs.
            LiveData textsViewModelLive;
            if (textsViewModel != null) {
                textsViewModelLive = textsViewModel.texts;
            } else {
                textsViewModelLive = null;
            }
            // Observes the texts and the status LiveData as local ids 3 and 1. Re-registering on
            // each pass lets a swapped view model replace the old observer.
            updateLiveDataRegistration(3, textsViewModelLive);
            LiveData deviceInfoViewModelStatusText;
            if (vpnViewModel != null) {
                deviceInfoViewModelStatusText = vpnViewModel.vpnState;
            } else {
                deviceInfoViewModelStatusText = null;
            }
            updateLiveDataRegistration(1, deviceInfoViewModelStatusText);
            if (textsViewModelLive != null) {
                appTextList = (AppTextList) textsViewModelLive.getValue();
            } else {
                appTextList = null;
            }
            if (deviceInfoViewModelStatusText != null) {
                state = (String) deviceInfoViewModelStatusText.getValue();
            } else {
                state = null;
            }
            if (state != null) {
                // Only the exact string "CONNECTED" counts as connected. A null status counts as
                // not connected.
                connected = state.equals("CONNECTED");
            } else {
                connected = false;
            }
            if (stateDirty != 0L) {
                if (connected) {
                    dirty |= 0x4000L;
                } else {
                    dirty |= 0x2000L;
                }
            }
            // 0x142 = status text (2), vpnViewModel (64), full (256). A texts-list or
            // textsViewModel change alone leaves the colour as it is.
            if ((dirty & 0x142L) != 0L) {
                if (connected) {
                    dirty |= 0x40000L;
                } else {
                    dirty |= 0x20000L;
                }
            }
        } else {
            // With the state group clean, nothing below reads these values. Text and colour are
            // gated on 0x16a and 0x142, and both lie inside that group.
            appTextList = null;
            state = null;
            connected = false;
        }
        // Bit 0x2000 (not connected) is set only in the branch above. So stateKey stays null when
        // the state group is clean, and also when connected.
        String stateKey = (dirty & 0x2000L) != 0L ? Intrinsics.stringPlus("LBL_STATE_", state) : null;
        // 0x20000 is set only when the colour group is dirty and the state is not connected. Only
        // then is DISCONNECTED told apart from other states.
        long disconnectedDirty = dirty & 0x20000L;
        int notConnectedColor;
        if (disconnectedDirty != 0L) {
            boolean disconnected;
            if (state != null) {
                disconnected = state.equals("DISCONNECTED");
            } else {
                disconnected = false;
            }
            if (disconnectedDirty != 0L) {
                // Like the other branch bits, these two are recorded but not read below.
                dirty |= disconnected ? 1048576L : 524288L;
            }
            if (disconnected) {
                // -65536 is 0xFFFF0000, opaque red, for DISCONNECTED. -256 is 0xFFFFFF00, yellow,
                // for any other state that is not connected.
                notConnectedColor = -65536;
            } else {
                notConnectedColor = -256;
            }
        } else {
            notConnectedColor = 0;
        }
        long textDirty = dirty & 0x16aL;
        Spanned spanned;
        if (textDirty != 0L) {
            // When connected, the fixed key is used. Otherwise a key is built from the
            // "LBL_STATE_" prefix and the raw state. A missing text falls back to "UNKNOWN".
            String textKey = connected ? "LBL_VPN_ESTABLISHED" : stateKey;
            AppText appText;
            if (appTextList != null) {
                // textKey is never null here, because textDirty means the state branch ran and set
                // 0x2000 unless connected. A null state still gives the key "LBL_STATE_null".
                appText = appTextList.findOrDefault(textKey, "UNKNOWN");
            } else {
                appText = null;
            }
            if (appText != null) {
                String value = appText.value;
                spanned = HtmlText.fromHtml("value", value, value, "fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)");
            } else {
                spanned = null;
            }
        } else {
            spanned = null;
        }
        long colorDirty = dirty & 0x142L;
        int stateColor;
        if (colorDirty != 0L) {
            // -16711936 is 0xFF00FF00, opaque green, for the connected state.
            stateColor = connected ? -16711936 : notConnectedColor;
        } else {
            stateColor = 0;
        }
        if ((0x1f1L & dirty) != 0L) {
            // The buttons are rebound whenever any input in the config group changes, because they
            // take all four view models.
            ButtonBindingAdapter.bindButtons(this.webView, supportButton, vpnViewModel, configViewModel, appViewModel, textsViewModel);
        }
        if ((0x181L & dirty) != 0L) {
            this.backgroundImage.setVisibility(backgroundImageVisibility);
            // The image is loaded even when the view is GONE, using whatever URL the registry
            // holds, including null.
            UtilsKt.loadImage(this.backgroundImage, backgroundImageUrl);
            this.card.setCardBackgroundColor(cardColor);
            UtilsKt.setCornerRadius(this.card, cardRadius);
            this.statusCard.setCardBackgroundColor(statusCardColor);
            UtilsKt.setCornerRadius(this.statusCard, statusCardRadius);
            // Sets the visibility on the include's root view (field e) instead of on the include
            // binding itself.
            this.includedLayouts.root.setVisibility(includeVisibility);
            UtilsKt.loadImage(this.logo, logoUrl);
            // The same background colour goes to both container and containerFrame.
            UtilsKt.setBackgroundColor(this.container, backgroundColor);
            this.containerFrame.setVisibility(containerFrameVisibility);
            UtilsKt.setBackgroundColor(this.containerFrame, backgroundColor);
        }
        // Each view model is passed to the include only when its own bit or the full-rebind bit
        // (256) is set.
        if ((0x180L & dirty) != 0L) {
            this.includedLayouts.setAppViewModel(appViewModel);
        }
        if ((0x110L & dirty) != 0L) {
            this.includedLayouts.setConfigViewModel(configViewModel);
        }
        if ((0x140L & dirty) != 0L) {
            this.includedLayouts.setVpnViewModel(vpnViewModel);
        }
        if ((0x120L & dirty) != 0L) {
            this.includedLayouts.setTextsViewModel(textsViewModel);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.supportText, spanned);
        }
        if (colorDirty != 0L) {
            // Green when connected. Otherwise red for DISCONNECTED and yellow for any other state.
            this.supportText.setTextColor(stateColor);
        }
        // The link movement method is installed only on a full rebind, which makes links in the
        // HTML label clickable.
        if ((dirty & 0x100L) != 0L) {
            TextView textView = this.supportText;
            UtilsKt.checkNotNull("view", textView);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Runs the include's pending bindings after this one's, so it sees the view models just
        // passed in.
        executeBindingsOn(this.includedLayouts);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks only the full-rebind bit. Every binding mask includes 256, so the next pass
            // recomputes everything.
            this.dirtyFlags = 256;
        }
        // The include is invalidated as well, so a full rebind here also rebinds its content.
        this.includedLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to dirty bits 0→1, 1→2, 2→4 and 3→8. Only fieldId 0 marks a change, and
        // any other field id returns false.
        switch (localFieldId) {
            case 0:
                LiveData configList = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                MutableLiveData statusText = (MutableLiveData) object;
                return onChangeVpnViewModelStatusText(fieldId);
            case 2:
                WebViewDataBinding webViewDataBinding = (WebViewDataBinding) object;
                // Bit 4 makes hasPendingBindings true, but no mask in executeBindings contains it,
                // so it triggers no setter of its own.
                return onChangeIncludedLayouts(fieldId);
            case 3:
                LiveData textsLive = (LiveData) object;
                return onChangeTextsViewModelTextsLive(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeIncludedLayouts(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeVpnViewModelStatusText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTextsViewModelTextsLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The owner is passed to the include as well, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(owner);
        this.includedLayouts.setLifecycleOwner(owner);
    }

    @Override
    public final void setAppViewModel(AppConfigViewModel appConfigViewModel) {
        this.appViewModel = appConfigViewModel;
        synchronized (this) {
            // Bit 128 re-reads the registry, reapplies the theme and the buttons, and passes
            // appViewModel to the include.
            dirtyFlags |= 128;
        }
        // notifyPropertyChanged takes binding field ids, which are separate from the dirty bits.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setConfigViewModel(ConfigViewModel configViewModel) {
        this.configViewModel = configViewModel;
        synchronized (this) {
            // Bit 16 only rebinds the buttons and passes configViewModel to the include. The theme
            // and status label are not recomputed.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setVpnViewModel(VpnViewModel deviceInfoViewModel) {
        this.vpnViewModel = deviceInfoViewModel;
        synchronized (this) {
            // Bit 64 touches the buttons, the status text and its colour, and the include.
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Not part of StatusBinding's abstract API, so callers need this type or setVariable(8).
     */
    public final void setTextsViewModel(TextsViewModel textsViewModel) {
        this.textsViewModel = textsViewModel;
        synchronized (this) {
            // Bit 32 touches the buttons, the status text (but not its colour) and the include.
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // These ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false and changes nothing, and a value of the wrong type throws on the cast.
        switch (variableId) {
            case 1:
                setAppViewModel((AppConfigViewModel) value);
                return true;
            case 3:
                setConfigViewModel((ConfigViewModel) value);
                return true;
            case 7:
                setVpnViewModel((VpnViewModel) value);
                return true;
            case 8:
                setTextsViewModel((TextsViewModel) value);
                return true;
            default:
                return false;
        }
    }
}
