/*
 * Keeps spaces out of an EditText and forwards each space-free edit to the ConfigViewModel. When
 * the text holds a space, onTextChanged strips the spaces and writes the result back to the field.
 * Otherwise the host's sourceId picks whether the text is saved as username, password or uuid
 * through a coroutine in the view model's scope. The host's listener must be a
 * FragmentConfigBindingImpl.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.databinding.FragmentConfigBinding;
import app.databinding.FragmentConfigBindingImpl;

import app.databinding.TextChangedCallback;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import coroutines.Launcher;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import app.databinding.TextChangedListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.viewmodel.SavePasswordCoroutine;
import app.viewmodel.AssignUuidLauncher;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.SaveUsernameLauncher;

import androidx.lifecycle.ViewModelKt;

public final class FieldTextWatcher implements TextWatcher {
    public final EditText editText;
    public final TextChangedCallback host;
    public FieldTextWatcher(final EditText editText, final TextChangedCallback host) {
        this.editText = editText;
        this.host = host;
    }
    @Override
    public void afterTextChanged(final Editable editable) {
        // The before and after callbacks only check their argument for null.
        Intrinsics.checkNotNullParameter(editable, "editable");
    }
    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        Intrinsics.checkNotNullParameter(s, "charSequence");
    }
    @Override
    public void onTextChanged(final CharSequence value, final int start, final int before, final int count) {
        Intrinsics.checkNotNullParameter(value, "charSequence");
        if (StringsKt.contains(value.toString(), " ", false)) {
            final String string = value.toString();
            // Splitting on single spaces keeps empty parts, so "ab c " gives [ab, c, ""] and " "
            // gives ["", ""].
            final List parts = new Regex(" ").split(string, 0);
            // Stays empty when every part is empty, so a text of only spaces becomes the empty
            // string.
            Collection kept = EmptyList.INSTANCE;
            // drop trailing empty parts
            search: {
                if (!parts.isEmpty()) {
                    final ListIterator listIterator = parts.listIterator(parts.size());
                    while (listIterator.hasPrevious()) {
                        if (((String)listIterator.previous()).length() != 0) {
                            // After previous(), nextIndex() is the index of the part just read, so
                            // +1 counts the parts up to it; for [ab, c, ""] that keeps [ab, c].
                            kept = CollectionsKt.take(parts, listIterator.nextIndex() + 1);
                            break search;
                        }
                    }
                }
            }
            final String[] array = (String[]) kept.toArray(new String[0]);
            final StringBuilder sb = new StringBuilder();
            // The kept parts are joined with nothing between them, so "ab c " becomes "abc".
            for (int length = array.length, i = 0; i < length; ++i) {
                sb.append(array[i]);
            }
            this.editText.setText((CharSequence)sb.toString());
            // Moves the cursor to the end of the rewritten text.
            this.editText.setSelection(sb.toString().length());
            // The setText above already sent the rewritten text through this callback.
            return;
        }
        // value holds no space here, so the view model gets the text as typed.
        final String text = value.toString();
        final TextChangedListener listener = (TextChangedListener)this.host.listener;
        final int sourceId = this.host.sourceId;
        final FragmentConfigBinding binding = (FragmentConfigBindingImpl)listener;
        ConfigViewModel viewModel;
        // sourceId 2 saves a username, 3 a password and 4 a uuid; any other id, or a binding
        // without a view model, does nothing. Every qualifying keystroke launches a new coroutine.
        if (sourceId != 2) {
            if (sourceId != 3) {
                if (sourceId == 4) {
                    viewModel = binding.viewModel;
                    if (viewModel != null) {
                        Intrinsics.checkNotNullParameter(text, "uuid");
                        Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, new AssignUuidLauncher(viewModel, text, null), 3);
                    }
                }
            }
            else {
                viewModel = binding.viewModel;
                if (viewModel != null) {
                    Intrinsics.checkNotNullParameter(text, "password");
                    Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, new SavePasswordCoroutine(viewModel, text, null), 3);
                }
            }
        }
        else {
            viewModel = binding.viewModel;
            if (viewModel != null) {
                Intrinsics.checkNotNullParameter(text, "username");
                Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, new SaveUsernameLauncher(viewModel, text, null), 3);
            }
        }
    }
}
