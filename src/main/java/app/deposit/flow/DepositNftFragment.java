/*
 * Screen for depositing an NFT. onViewReady binds every view, observes the view model's confirm
 * data, and wires listeners for the toolbar, switch area, contract-address and token-id fields,
 * gas area and deposit button. The view model comes from q.k.b.f.r with a store supplied by
 * ViewModelStoreLambda wrapping ProviderLambda(this). Two Lazy presenters build a GasPopupHelper
 * and a ConfirmDialog from factories that close over this fragment, and both pass in actions that
 * touch vMask, so vMask must be bound before those actions run. Transitions use a FadeAnimation
 * driven by the injected GasPopupController.
 */
package app.deposit.flow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.caverock.androidsvg.SVGImageView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.pages.transactions.deposit.DepositNftViewModel;

import app.chain.Chain;
import app.upgrade.dialog.animation.FadeAnimation;
import app.util.CommonUtils;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import app.gas.popup.ApproveHelper;
import app.gas.popup.ConfirmDialog;
import app.gas.popup.GasPopupHelper;
import app.repository.BalanceInfo;
import app.repository.CommonRepository;
import app.repository.TokenRepository;

public final class DepositNftFragment extends DepositNftFragmentBase {
    public static final int initialIndex = 0;
    /**
     * The injected controller; its isValid result feeds the fade animation in onCreateAnimation.
     */
    public final GasPopupController switcher;
    public Button btnDeposit;
    public EditText etContractAddress;
    public EditText etTokenId;
    public SVGImageView ivNft;
    public Toolbar toolbar;
    public TextView tvDesc;
    public TextView tvContractAddress;
    public TextView tvName;
    public TextView tvTokenId;
    public View vMask;
    public DepositNftMetaData confirmPopup;
    /**
     * ProviderLambda returns this fragment, so the ViewModelStore used here is this fragment's own
     * store.
     */
    public final Lazy<DepositNftViewModel> viewModel = q.k.b.f.r(this, Reflection.getOrCreateKotlinClass(DepositNftViewModel.class), new ViewModelStoreLambda(new ProviderLambda(this)), null);
    /**
     * The factory calls requireActivity and getViewLifecycleOwner, so this value must not be read
     * before the fragment's view exists, or those calls throw.
     */
    public final Lazy componentPresenter = r.g.a.k.O2(new GasPopupFactory(this));
    public final Lazy depositPresenter = r.g.a.k.O2(new PopupFactory(this));
    public View areaSwitch;
    public View areaGas;
    public TextView tvGas;
    public ApproveHelper authPopupHelper;
    public BalanceInfo balanceInfo;

    /**
     * Static accessor used by the nested factories; it reads the same Lazy as getViewModel.
     */
    public static final DepositNftViewModel access$getViewModel(DepositNftFragment depositNftFragment) {
        return (DepositNftViewModel) depositNftFragment.viewModel.getValue();
    }

    public final DepositNftViewModel getViewModel() {
        return viewModel.getValue();
    }

    public static final class GasPopupFactory extends Lambda<GasPopupHelper> implements Function0<GasPopupHelper> {
        final DepositNftFragment this$0;

        @Override
        public final GasPopupHelper invoke() {
            // Without an account the chain falls back to Chain.defaultChain; each getter call here
            // goes through the view model Lazy.
            Chain chain = access$getViewModel(this.this$0).account != null ? access$getViewModel(this.this$0).account.getChain() : Chain.defaultChain;
            FragmentActivity requireActivity = this.this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            LifecycleOwner viewLifecycleOwner = this.this$0.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // The scope comes from the view's lifecycle owner, not the fragment's own lifecycle.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
            Context applicationContext = this.this$0.requireActivity().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "requireActivity().applicationContext");
            CommonRepository commonRepo = access$getViewModel(this.this$0).commonRepo;
            TokenRepository tokenRepo = access$getViewModel(this.this$0).tokenRepo;
            BalanceInfo staticInfoRepo = access$getViewModel(this.this$0).staticInfoRepo;
            DepositNftFragment depositNftFragment = this.this$0;
            // DimMaskAction and DepositNftGasHandler both hold this fragment; DimMaskAction sets
            // vMask to INVISIBLE when invoked.
            return new GasPopupHelper(chain, requireActivity, lifecycleScope, applicationContext, commonRepo, tokenRepo, staticInfoRepo, new DimMaskAction(depositNftFragment), new DepositNftGasHandler(depositNftFragment));
        }

        public GasPopupFactory(DepositNftFragment depositNftFragment) {
            super(0);
            this.this$0 = depositNftFragment;
        }
    }

    public static final class PopupFactory extends Lambda<ConfirmDialog> implements Function0<ConfirmDialog> {
        final DepositNftFragment this$0;

        @Override
        public final ConfirmDialog invoke() {
            FragmentActivity requireActivity = this.this$0.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            DepositNftFragment depositNftFragment = this.this$0;
            // HideMaskAction5 sets vMask to GONE when the dialog invokes it.
            return new ConfirmDialog(requireActivity, new HideMaskAction5(depositNftFragment));
        }

        public PopupFactory(DepositNftFragment depositNftFragment) {
            super(0);
            this.this$0 = depositNftFragment;
        }
    }

    @Override
    public void onViewReady(View view, Bundle bundle) {
        // Each lookup is checked with its own message, so a missing id in the layout fails at once
        // and names the id.
        this.toolbar = (Toolbar) CommonUtils.findViewChecked(view, "view", R.id.toolbar, "view.findViewById(R.id.toolbar)");
        View findViewById = view.findViewById(R.id.v_area_switch);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.v_area_switch)");
        this.areaSwitch = findViewById;
        View findViewById2 = view.findViewById(R.id.et_contract_address);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.et_contract_address)");
        this.etContractAddress = (EditText) findViewById2;
        View findViewById3 = view.findViewById(R.id.et_token_id);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.et_token_id)");
        this.etTokenId = (EditText) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_nft);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.iv_nft)");
        this.ivNft = (SVGImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.tv_name)");
        this.tvName = (TextView) findViewById5;
        View findViewById6 = view.findViewById(R.id.tv_contract_address);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.tv_contract_address)");
        this.tvContractAddress = (TextView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tv_token_id);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tv_token_id)");
        this.tvTokenId = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.tv_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.tv_desc)");
        this.tvDesc = (TextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.area_gas);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.area_gas)");
        this.areaGas = findViewById9;
        // tvGas is looked up inside areaGas rather than the whole view, so it must be a descendant
        // of area_gas.
        View findViewById10 = findViewById9.findViewById(R.id.tv_gas);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "areaGas.findViewById(R.id.tv_gas)");
        this.tvGas = (TextView) findViewById10;
        View findViewById11 = view.findViewById(R.id.btn_deposit);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.btn_deposit)");
        this.btnDeposit = (Button) findViewById11;
        View findViewById12 = view.findViewById(R.id.v_mask);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.v_mask)");
        this.vMask = findViewById12;
        // The observer is registered with the view lifecycle owner, so LiveData stops delivering
        // to it once the view is destroyed.
        getViewModel().getConfirmDataResult().observe(getViewLifecycleOwner(), new NftDetailObserver(this));
        // Every field was assigned just above, so all these checks pass; each throw branch names
        // the field that would be unset.
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null) {
            toolbar2.setNavigationOnClickListener(new FinishClickListener(this));
            View view2 = this.areaSwitch;
            if (view2 != null) {
                view2.setOnClickListener(new ToggleClickListener(this));
                EditText editText = this.etContractAddress;
                if (editText != null) {
                    editText.addTextChangedListener(new ContractAddressWatcher(this));
                    EditText editText2 = this.etTokenId;
                    if (editText2 != null) {
                        editText2.addTextChangedListener(new TokenIdWatcher(this));
                        View view3 = this.areaGas;
                        if (view3 != null) {
                            view3.setOnClickListener(new GasLimitClickListener(this));
                            Button button = this.btnDeposit;
                            if (button != null) {
                                button.setOnClickListener(new SubmitClickListener(this));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("btnDeposit");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("areaGas");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("etTokenId");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("etContractAddress");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("areaSwitch");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_depoit_nft;
    }

    public DepositNftFragment(GasPopupController viewSwitcher) {
        // A null controller throws here instead of failing later in onCreateAnimation.
        Intrinsics.checkNotNullParameter(viewSwitcher, "switcher");
        this.switcher = viewSwitcher;
    }

    @Override
    public Animation onCreateAnimation(int i, boolean z, int i2) {
        // Every transition gets a 500 ms FadeAnimation built from switcher.isValid() and the enter
        // flag z.
        return new FadeAnimation(this.switcher.isValid(), z, 500L);
    }
}
