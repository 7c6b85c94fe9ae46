/*
 * A Function1 whose behaviour is chosen by kind, serving AppUpdateFragment. Kind 0 handles each
 * config-list emission: it reads the update URL, takes an x.y.z version from the last path segment
 * and, when that differs from the installed versionName, stores the URL, wires the buttons and
 * shows the dialog. Kinds 1 and 3 receive numbers from the installer and render them through
 * updateProgress as a percentage or a byte size, and kind 2 shows an error message in the title.
 * Every branch returns Unit.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.databinding.BaseUpdateBinding;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.category.TypedValueRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UpdateCallback extends Lambda implements Function1 {
    public final int kind;
    public final AppUpdateFragment fragment;

    public UpdateCallback(AppUpdateFragment appUpdateFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = appUpdateFragment;
    }

    /**
     * Kind 1 treats value as a percentage and any other kind as a byte count; both write into the
     * fragment binding's views and skip any view that is missing.
     */
    public final void updateProgress(int value) {
        int kind = this.kind;
        AppUpdateFragment appUpdateFragment = this.fragment;
        switch (kind) {
            case 1: {
                TextView installText = null;
                BaseUpdateBinding binding = appUpdateFragment.binding;
                if (binding != null) {
                    installText = binding.installText;
                }
                if (installText != null) {
                    // Zero-padded to two digits and followed by a percent sign: 7 gives "07%" and
                    // 100 gives "100%".
                    String format = String.format(Locale.ENGLISH, "%02d%s", Arrays.copyOf(new Object[]{Integer.valueOf(value), "%"}, 2));
                    Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
                    installText.setText(format);
                }
                ProgressBar progressBar = null;
                BaseUpdateBinding progressBinding = appUpdateFragment.binding;
                if (progressBinding != null) {
                    progressBar = progressBinding.progressBar;
                }
                if (progressBar != null) {
                    progressBar.setProgress(value);
                }
                return;
            }
            default: {
                // Divides by 1024 each time the size is strictly above 1024, at most three times.
                // For example, 1,572,864 becomes 1536 KB, then 1.5 MB, shown as "1.50 MB". Exactly
                // 1024 stays "1024.00 B", and GB is the largest unit.
                double size = value;
                String unit = "B";
                if (size > 1024.0d) {
                    size /= 1024.0d;
                    unit = "KB";
                }
                if (size > 1024.0d) {
                    size /= 1024.0d;
                    unit = "MB";
                }
                if (size > 1024.0d) {
                    size /= 1024.0d;
                    unit = "GB";
                }
                Double sizeValue = Double.valueOf(size);
                TextView messageText = null;
                BaseUpdateBinding binding = appUpdateFragment.binding;
                if (binding != null) {
                    messageText = binding.messageText;
                }
                if (messageText != null) {
                    String sizeText = String.format(Locale.ENGLISH, "%.2f %s", Arrays.copyOf(new Object[]{sizeValue, unit}, 2));
                    Intrinsics.checkNotNullExpressionValue(sizeText, "format(locale, format, *args)");
                    messageText.setText(sizeText);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        int kind = this.kind;
        AppUpdateFragment appUpdateFragment = this.fragment;
        switch (kind) {
            case 0: {
                TypedValueRegistry registry = (TypedValueRegistry) obj;
                Intrinsics.checkNotNullParameter(registry, "list");
                int initMarker = AppUpdateFragment.INIT_MARKER;
                appUpdateFragment.getClass();
                // The returned entry is dereferenced directly, so findOrEmpty has to return one; a
                // null value skips the check and leads to apkUrl being cleared.
                String url = (String) registry.findOrEmpty("APP_UPDATE_URL").value;
                String version = null;
                if (url != null) {
                    // Kotlin's Regex.split with limit 0 keeps trailing empty strings, so they are
                    // trimmed next: "dl/app-1.2.3.apk/" splits into [dl, app-1.2.3.apk, ""] and is
                    // cut to the first two.
                    List list = new Regex("/").split(url, 0);
                    // Drop trailing empty segments
                    Collection collection = EmptyList.INSTANCE;
                    if (!list.isEmpty()) {
                        ListIterator iterator = list.listIterator(list.size());
                        while (iterator.hasPrevious()) {
                            if (((String) iterator.previous()).length() != 0) {
                                // After previous(), nextIndex() is the index of the last non-empty
                                // segment, so adding 1 gives the count to keep; if every segment
                                // is empty, the collection stays empty.
                                collection = CollectionsKt.take(list, iterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    String[] parts = (String[]) collection.toArray(new String[0]);
                    // At least two segments are required, so a bare file name with no slash yields
                    // no version.
                    if (parts.length >= 2) {
                        if (parts.length == 0) {
                            throw new NoSuchElementException("Array is empty.");
                        }
                        String fileName = parts[ArraysKt.getLastIndex(parts)];
                        try {
                            // The first run of three dot-separated digit groups is used:
                            // "app-1.2.3.apk" gives "1.2.3", while "app-1.2.apk" has no match and
                            // produces no update.
                            Matcher matcher = Pattern.compile("(\\d+\\.\\d+\\.\\d+)").matcher(fileName);
                            version = matcher.find() ? matcher.group(1) : null;
                        } catch (Exception unused) {
                            version = null;
                        }
                    }
                }
                String newUrl = null;
                if (version != null) {
                    Context context = appUpdateFragment.requireContext();
                    String versionName;
                    try {
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        Intrinsics.checkNotNullExpressionValue(versionName, "{\n            context.pa\u2026 0).versionName\n        }");
                    } catch (Exception unused2) {
                        // If the package lookup fails, a fixed fallback version string is used for
                        // the comparison.
                        versionName = "4.2.2";
                    }
                    // Plain string inequality, not an ordering: any version other than the
                    // installed one sets newUrl.
                    if (!Intrinsics.areEqual(version, versionName)) {
                        newUrl = url;
                    }
                }
                // Overwritten on every emission, so an emission without a differing version clears
                // a URL stored earlier.
                appUpdateFragment.apkUrl = newUrl;
                if (newUrl != null) {
                    BaseUpdateBinding binding = appUpdateFragment.binding;
                    if (binding != null) {
                        View negativeButton = binding.negativeButton;
                        if (negativeButton != null) {
                            // In this code the buttons get listeners only here: the negative one
                            // starts the download and the positive one launches the installer.
                            negativeButton.setOnClickListener(new UpdateActionListener(appUpdateFragment, 1));
                        }
                    }
                    BaseUpdateBinding progressBinding = appUpdateFragment.binding;
                    if (progressBinding != null) {
                        View positiveButton = progressBinding.positiveButton;
                        if (positiveButton != null) {
                            positiveButton.setOnClickListener(new UpdateActionListener(appUpdateFragment, 2));
                        }
                    }
                    Dialog dialog = appUpdateFragment.progressDialog;
                    if (dialog != null) {
                        // Shown again on each emission that finds an update.
                        dialog.show();
                    }
                }
                return unitValue;
            }
            case 1:
                // Download progress from the installer goes to the percentage branch.
                updateProgress(((Number) obj).intValue());
                return unitValue;
            case 2: {
                Exception error = (Exception) obj;
                Intrinsics.checkNotNullParameter(error, "e");
                TextView titleText = null;
                BaseUpdateBinding binding = appUpdateFragment.binding;
                if (binding != null) {
                    titleText = binding.titleText;
                }
                if (titleText != null) {
                    // The title shows the exception's message, which may be null.
                    titleText.setText(error.getMessage());
                }
                return unitValue;
            }
            default:
                // The default branch serves kind 3: it receives the downloaded byte count and
                // formats it through the size branch.
                updateProgress(((Number) obj).intValue());
                return unitValue;
        }
    }
}
