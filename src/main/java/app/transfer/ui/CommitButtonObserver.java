/*
 * Rebinds the L1 transfer screen's commit button and gas area to the latest Result2. On success
 * the button gets a TransferClickListener and the gas area a GasInfoClickListener, both holding
 * that result. On failure the gas label shows the none text, the button gets an
 * ErrorToastClickListener and the gas area loses its listener.
 */
package app.transfer.ui;

import d.b0.c.l;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.channel.utils.result.Result2;

import org.meltanor.walletv3.R;

public final class CommitButtonObserver implements androidx.lifecycle.Observer {
    public final TransferL1Fragment fragment;

    public CommitButtonObserver(TransferL1Fragment transferL1Fragment) {
        this.fragment = transferL1Fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        TransferL1Fragment transferL1Fragment = this.fragment;
        Result2 result2 = (Result2) obj;
        TransferL1Fragment.Companion companion = TransferL1Fragment.Companion;
        l.e(transferL1Fragment, "this$0");
        // Success and failure are tested separately, so any other Result2 subtype leaves every
        // view as it was.
        if (result2 instanceof Result2.Success) {
            Button button = transferL1Fragment.commitButton;
            if (button != null) {
                button.setOnClickListener(new TransferClickListener(transferL1Fragment, result2));
                View view = transferL1Fragment.areaGas;
                if (view != null) {
                    view.setOnClickListener(new GasInfoClickListener(transferL1Fragment, result2));
                } else {
                    l.l("areaGas");
                    throw null;
                }
            } else {
                // A null commitButton, areaGas or gasLabel makes l.l get that view's name and the
                // observer throw a NullPointerException. Views bound before the throw keep their
                // new listeners.
                l.l("btnCommit");
                throw null;
            }
        }
        if (result2 instanceof Result2.Failure) {
            TextView textView = transferL1Fragment.gasLabel;
            if (textView != null) {
                // Only the failure branch touches the gas label text; on success its old text
                // stays.
                textView.setText(transferL1Fragment.getString(R.string.text_none));
                Button button2 = transferL1Fragment.commitButton;
                if (button2 != null) {
                    button2.setOnClickListener(new ErrorToastClickListener(transferL1Fragment, result2));
                    View view2 = transferL1Fragment.areaGas;
                    if (view2 != null) {
                        view2.setOnClickListener(null);
                    } else {
                        l.l("areaGas");
                        throw null;
                    }
                } else {
                    l.l("btnCommit");
                    throw null;
                }
            } else {
                l.l("tvGas");
                throw null;
            }
        }
    }
}
