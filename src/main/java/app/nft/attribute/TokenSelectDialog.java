/*
 * Dialog that lists fee tokens and lets the user mark one as selected. The constructor keeps only
 * tokens priced above zero and picks an initial selection by id. onCreateView binds the views,
 * attaches a vertical list with spacing below each row, and fills it with the kept tokens through
 * a lazily built adapter. Row taps update selectedToken through TokenClickListener, and onStart
 * stretches the window to full width.
 */
package app.nft.attribute;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import app.ui.BaseListAdapter;

public final class TokenSelectDialog extends DialogFragment {
    public RecyclerView rvTokens;
    public ImageView ivClose;
    public TextView tvConfirm;
    /**
     * Stored as given; no method in this class reads feeValue or onSelect.
     */
    public final BigDecimal feeValue;
    public final Function1<TokenWithPrice, Unit> onSelect;
    public final long selectedId;
    public final List<TokenWithPrice> feeTokens;
    /**
     * Starts as the match or fallback chosen in the constructor; TokenClickListener overwrites it
     * on each row tap.
     */
    public TokenWithPrice selectedToken;
    /**
     * The Lazy's value comes from FeeTokenAdapterFactory, which calls requireActivity, so the
     * first getAdapter call must come after the dialog is attached.
     */
    public final Lazy adapterHolder = r.g.a.k.O2(new FeeTokenAdapterFactory());

    public final class TokenItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public TokenItemSpacingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // getDimension returns pixels as a float, and the cast drops the fraction. Only the
            // bottom edge is set, so every row gets a gap below it, including the last.
            rect.bottom = (int) TokenSelectDialog.this.requireActivity().getResources().getDimension(R.dimen.dp_16);
        }
    }

    public TokenSelectDialog(List<TokenWithPrice> feeTokens, BigDecimal feeValue, long selectedId, Function1<? super TokenWithPrice, Unit> onSelect) {
        Intrinsics.checkNotNullParameter(feeTokens, "feeTokens");
        Intrinsics.checkNotNullParameter(feeValue, "feeValue");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.feeValue = feeValue;
        this.onSelect = (Function1<TokenWithPrice, Unit>) onSelect;
        this.selectedId = selectedId;
        // only tokens with a positive price are offered
        ArrayList arrayList = new ArrayList();
        // For example, prices 0, 1.5 and -2 keep only the 1.5 token. compareTo is used, so a zero
        // written as 0.00 is dropped too.
        for (Object next : feeTokens) {
            if (((TokenWithPrice) next).getPriceDecimal().compareTo(BigDecimal.ZERO) > 0) {
                arrayList.add(next);
            }
        }
        this.feeTokens = arrayList;
        // The id search runs over feeTokens as passed in and stops at the first token whose id
        // equals selectedId.
        Iterator<TokenWithPrice> it = feeTokens.iterator();
        Object obj = null;
        while (true) {
            if (it.hasNext()) {
                Object next2 = it.next();
                if (((TokenWithPrice) next2).getId() == selectedId) {
                    obj = next2;
                    break;
                }
            } else {
                break;
            }
        }
        TokenWithPrice tokenWithPrice = (TokenWithPrice) obj;
        // With no match, the selection falls back to what d.x.i.r returns for the filtered list.
        this.selectedToken = tokenWithPrice == null ? d.x.i.r(this.feeTokens) : tokenWithPrice;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.ZKSDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_fee_select, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.rv_tokens);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.rv_tokens)");
        this.rvTokens = (RecyclerView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.iv_close)");
        this.ivClose = (ImageView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.tv_ok);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "rootView.findViewById(R.id.tv_ok)");
        this.tvConfirm = (TextView) findViewById3;
        ImageView imageView = this.ivClose;
        if (imageView != null) {
            imageView.setOnClickListener(new CloseDialogClickListener(this));
            TextView textView = this.tvConfirm;
            if (textView != null) {
                textView.setOnClickListener(new TransferClickListener(this));
                RecyclerView recyclerView = this.rvTokens;
                if (recyclerView != null) {
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not
                    // reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), 1, false));
                    recyclerView.setAdapter(getAdapter());
                    recyclerView.addItemDecoration(new TokenItemSpacingDecoration());
                    // Items are set after the adapter is attached, and always from the filtered
                    // list.
                    getAdapter().setItems(this.feeTokens);
                    Intrinsics.checkNotNullExpressionValue(inflate, "rootView");
                    return inflate;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rvList");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvConfirm");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivClose");
        throw null;
    }

    public final class FeeTokenAdapterFactory extends Lambda implements Function0 {
        public FeeTokenAdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            FragmentActivity activity = TokenSelectDialog.this.requireActivity();
            return new TokenSelectAdapter(TokenSelectDialog.this, activity);
        }
    }

    /**
     * Each call returns the one adapter the Lazy produced, so the list and TokenClickListener work
     * on the same instance.
     */
    public final BaseListAdapter<TokenWithPrice> getAdapter() {
        return (BaseListAdapter) this.adapterHolder.getValue();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
                // getDialog is null when the fragment is not shown as a dialog, and both nulls are
                // skipped.
                window.setLayout(-1, -2);
            }
        }
    }
}
