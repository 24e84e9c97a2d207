/*
 * Validates the wallet name and the two password entries on a PwdSetupFragment and, when they
 * pass, starts the next step of wallet setup. The checks run in a fixed order and stop at the
 * first failure, each failure showing a short toast: name, then password, then that the two
 * passwords match, then a length of at least 8. A mismatch also clears both password fields. On
 * success it builds a MnemonicParam from the fragment's default chain id, the name and the
 * password. By the fragment's type it then launches the chain launcher for 1, the account launcher
 * for 2, or finishes the activity for any other value.
 */
package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;

public final class CreateWalletClickListener implements View.OnClickListener {

    public final PwdSetupFragment fragment;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The chain id is read first, before any view is checked.
        long id = fragment.defaults.chainId;
        EditText editText = fragment.etName;
        // Shared by every failure branch; it stays null when the fragment has no activity or
        // resources at that moment.
        String message = null;
        // All three input views must be set before any check runs; an unset one throws
        // UninitializedPropertyAccessException from the matching else branch at the end.
        if (editText != null) {
            String name = editText.getText().toString();
            EditText editText2 = fragment.etPwd;
            if (editText2 != null) {
                String password = editText2.getText().toString();
                EditText editText3 = fragment.etPwdAgain;
                if (editText3 != null) {
                    String passwordAgain = editText3.getText().toString();
                    // The name is tested first, so input with both a bad name and a bad password
                    // only reports the name.
                    if (d.g0.g.q(name)) {
                        // Both the context and the activity come from getActivity; when it returns
                        // null the message stays null.
                        Context context = fragment.getActivity();
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            Resources resources = activity.getResources();
                            if (resources != null) {
                                message = resources.getString(R.string.wallet_name_cannot_be_blank);
                            }
                        }
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    } else if (d.g0.g.q(password)) {
                        Context context2 = fragment.getActivity();
                        Activity activity2 = fragment.getActivity();
                        if (activity2 != null) {
                            Resources resources2 = activity2.getResources();
                            if (resources2 != null) {
                                message = resources2.getString(R.string.password_cannot_be_empty);
                            }
                        }
                        Toast.makeText(context2, message, Toast.LENGTH_SHORT).show();
                    } else if (Intrinsics.areEqual(password, passwordAgain)) {
                        // Length counts UTF-16 chars: "abcdefgh" (8) passes, while "abcdefg" (7)
                        // shows password_too_short.
                        if (password.length() >= 8) {
                            // Only the id, name and password come from the form; the last two
                            // fields are passed as empty strings.
                            MnemonicParam param = new MnemonicParam(id, name, password, "", "");
                            int type = fragment.type;
                            // Type 1 goes to chainLauncher and type 2 to accountLauncher; any
                            // other value, such as 0, closes the activity without launching
                            // anything.
                            if (type != 1) {
                                if (type != 2) {
                                    fragment.requireActivity().finish();
                                } else {
                                    ActivityResultLauncher<MnemonicParam> launcher = fragment.accountLauncher;
                                    if (launcher != null) {
                                        // A null second argument means no launch options.
                                        launcher.launch(param, null);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("accountLauncher");
                                        throw null;
                                    }
                                }
                            } else {
                                ActivityResultLauncher<MnemonicParam> launcher2 = fragment.chainLauncher;
                                if (launcher2 != null) {
                                    launcher2.launch(param, null);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("chainLauncher");
                                    throw null;
                                }
                            }
                        } else {
                            Context context3 = fragment.getActivity();
                            Activity activity3 = fragment.getActivity();
                            if (activity3 != null) {
                                Resources resources3 = activity3.getResources();
                                if (resources3 != null) {
                                    message = resources3.getString(R.string.password_too_short);
                                }
                            }
                            Toast.makeText(context3, message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Context context4 = fragment.getActivity();
                        Activity activity4 = fragment.getActivity();
                        if (activity4 != null) {
                            Resources resources4 = activity4.getResources();
                            if (resources4 != null) {
                                message = resources4.getString(R.string.password_two_times_not_equal);
                            }
                        }
                        Toast.makeText(context4, message, Toast.LENGTH_SHORT).show();
                        // After a mismatch both password fields are cleared so they must be typed
                        // again; the name field keeps its text.
                        EditText editText4 = fragment.etPwd;
                        if (editText4 != null) {
                            editText4.getText().clear();
                            EditText editText5 = fragment.etPwdAgain;
                            if (editText5 != null) {
                                editText5.getText().clear();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("etPwdAgain");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("etPwd");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etPwdAgain");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etPwd");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etName");
            throw null;
        }
    }

    public CreateWalletClickListener(PwdSetupFragment fragment) {
        this.fragment = fragment;
    }
}
