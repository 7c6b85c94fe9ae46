/*
 * Handles clicks on the config screen. Kinds 0 and 1 toggle visibility of the first and second
 * password fields in the fragment's binding, move the cursor to the end and swap the eye icon. Any
 * other kind dismisses the fragment's dialog. The binding is re-read before each of the three
 * toggle steps, and a step is skipped when the binding or its view is absent, such as after
 * onDestroyView cleared it.
 */
package app.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.databinding.FragmentConfigBinding;

import kotlin.jvm.internal.Intrinsics;

import com.gunthercloud.dt2.R;

public final class PasswordToggleListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its fields are read at click time, so the listener acts on whatever binding and dialog the
     * fragment holds then.
     */
    public final ConfigFragment fragment;

    public PasswordToggleListener(ConfigFragment configFragment, int kind) {
        this.kind = kind;
        this.fragment = configFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ConfigFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                int initMarker = ConfigFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentConfigBinding fragmentConfigBinding = fragment.binding;
                boolean hidePassword = false;
                // Input type 129 hides the password, 145 shows it
                if ((fragmentConfigBinding != null ? fragmentConfigBinding.passwordInput : null) != null) {
                    EditText textInputEditText = fragmentConfigBinding.passwordInput;
                    // Any type other than 129 switches to 129, and 129 switches to 145. For
                    // example, a field at 145 turns to 129 on one click and back to 145 on the
                    // next.
                    if (textInputEditText.getInputType() != 129) {
                        hidePassword = true;
                    }
                    textInputEditText.setInputType(hidePassword ? 129 : 145);
                }
                FragmentConfigBinding passwordFieldBinding = fragment.binding;
                EditText passwordField;
                if (!(passwordFieldBinding == null || (passwordField = passwordFieldBinding.passwordInput) == null)) {
                    // The cursor is placed after the last character. A null text returns early, so
                    // the icon step below is skipped.
                    CharSequence text = passwordField.getText();
                    if (text == null) {
                        return;
                    }
                    passwordField.setSelection(text.length());
                }
                FragmentConfigBinding toggleIconBinding = fragment.binding;
                ImageView toggleIcon;
                if (!(toggleIconBinding == null || (toggleIcon = toggleIconBinding.passwordToggle) == null)) {
                    EditText passwordInput = toggleIconBinding.passwordInput;
                    // The icon comes from the field's type after the toggle, not from the local
                    // flag: ic_eye while it is 129, and ic_eye_slash otherwise, including when the
                    // input is missing.
                    boolean passwordHidden = passwordInput != null && passwordInput.getInputType() == 129;
                    toggleIcon.setImageResource(passwordHidden ? R.drawable.ic_eye : R.drawable.ic_eye_slash);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentConfigBinding secondInputBinding = fragment.binding;
                boolean hideSecondPassword = false;
                // Same three steps as kind 0, applied to the second password input and its toggle.
                if ((secondInputBinding != null ? secondInputBinding.secondPasswordInput : null) != null) {
                    EditText textInputEditText = secondInputBinding.secondPasswordInput;
                    if (textInputEditText.getInputType() != 129) {
                        hideSecondPassword = true;
                    }
                    textInputEditText.setInputType(hideSecondPassword ? 129 : 145);
                }
                FragmentConfigBinding secondPasswordFieldBinding = fragment.binding;
                EditText secondPasswordField;
                if (!(secondPasswordFieldBinding == null || (secondPasswordField = secondPasswordFieldBinding.secondPasswordInput) == null)) {
                    CharSequence secondText = secondPasswordField.getText();
                    if (secondText == null) {
                        return;
                    }
                    secondPasswordField.setSelection(secondText.length());
                }
                FragmentConfigBinding secondToggleIconBinding = fragment.binding;
                ImageView secondToggleIcon;
                if (!(secondToggleIconBinding == null || (secondToggleIcon = secondToggleIconBinding.secondPasswordToggle) == null)) {
                    EditText secondPasswordInput = secondToggleIconBinding.secondPasswordInput;
                    boolean secondPasswordHidden = secondPasswordInput != null && secondPasswordInput.getInputType() == 129;
                    secondToggleIcon.setImageResource(secondPasswordHidden ? R.drawable.ic_eye : R.drawable.ic_eye_slash);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Dialog dialog = fragment.dialog;
                // Throws NullPointerException when the fragment holds no dialog, for instance
                // after onDestroyView cleared it.
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
        }
    }
}
