/*
 * Builds the home screen's account panel: a side PopupWindow over the popup_home_settings layout,
 * with every view reached through a kotlin.Lazy delegate. The content view is inflated from the
 * activity the first time getContentView reads its delegate, and each other lookup finds its view
 * inside that content. The constructor wires the layer 1/2 toggles, which restyle the panel and
 * then call refresh or reset on the ListActions. It also observes the repository's account data
 * and attaches listeners that close the panel and run the caller's callbacks. All delegates are
 * assigned before the constructor's first getter call, because the getters read them.
 */
package app.gas.popup;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;

import app.asset.home.ListActions;
import app.repository.AccountRepository;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.meltanor.walletv3.R;

public final class HomeAccountPanel {
    /**
     * Each delegate holds a factory for one view and is read through getValue by its getter; the
     * first read runs the lookup.
     */
    public final Lazy<?> tvAccountName$delegate;
    public final Lazy<?> tvAccountAddress$delegate;
    public final Lazy<?> tvL1Account$delegate;
    public final Lazy<?> tvL2Account$delegate;
    public final Lazy<?> areaCreateImport$delegate;
    public final Lazy<?> areaAccount$delegate;
    public final Lazy<?> ivAddAccount$delegate;
    public final Lazy<?> areaDeposit$delegate;
    public final Lazy<?> areaWithdraw$delegate;
    public final Lazy<?> gL2Visible$delegate;
    /**
     * Root of all lookups, built by ViewLookup index 4, the only factory that takes the activity
     * instead of this panel.
     */
    public final Lazy<?> contentView$delegate;
    public final Lazy<?> popupWindow$delegate;
    public final LifecycleOwner lifecycleOwner;
    public final AccountRepository accountRepo;
    /**
     * Holds the layer choice: isChecked picks the starting highlight, and the layer buttons call
     * refresh (layer 1) or reset (layer 2) on it.
     */
    public final ListActions layerSwitcher;
    public final Function0<Unit> popCreateImport;
    public final Function0<Unit> popAccountSelect;
    public final Function0<Unit> popDeposit;
    public final Function0<Unit> onDismiss;

    public HomeAccountPanel(Activity activity, LifecycleOwner lifecycleOwner, AccountRepository accountRepo, ListActions layerSwitcher, Function0<Unit> popCreateImport, Function0<Unit> popAccountSelect, Function0<Unit> popDeposit, Function0<Unit> onDismiss) {
        d.b0.c.l.e(activity, "activity");
        d.b0.c.l.e(lifecycleOwner, "lifecycleOwner");
        d.b0.c.l.e(accountRepo, "accountRepo");
        d.b0.c.l.e(layerSwitcher, "layerSwitcher");
        d.b0.c.l.e(popCreateImport, "popCreateImport");
        d.b0.c.l.e(popAccountSelect, "popAccountSelect");
        d.b0.c.l.e(popDeposit, "popDeposit");
        d.b0.c.l.e(onDismiss, "onDismiss");
        this.lifecycleOwner = lifecycleOwner;
        this.accountRepo = accountRepo;
        this.layerSwitcher = layerSwitcher;
        this.popCreateImport = popCreateImport;
        this.popAccountSelect = popAccountSelect;
        this.popDeposit = popDeposit;
        this.onDismiss = onDismiss;
        // The activity, not the panel, is the target here, because index 4 inflates the layout
        // instead of searching the content view.
        this.contentView$delegate = r.g.a.k.O2(new ViewLookup(4, activity));
        // Indices select the view inside TextViewLookup (2 and 3 are the layer 1 and layer 2
        // buttons) and must stay in step with its switch.
        this.tvL1Account$delegate = r.g.a.k.O2(new TextViewLookup(2, this));
        this.tvL2Account$delegate = r.g.a.k.O2(new TextViewLookup(3, this));
        // ViewLookup indices 0 to 3 pick area_account, area_create_import, area_deposit and
        // area_withdraw.
        this.areaCreateImport$delegate = r.g.a.k.O2(new ViewLookup(1, this));
        this.areaAccount$delegate = r.g.a.k.O2(new ViewLookup(0, this));
        this.tvAccountName$delegate = r.g.a.k.O2(new TextViewLookup(1, this));
        this.tvAccountAddress$delegate = r.g.a.k.O2(new TextViewLookup(0, this));
        // Local factory for the add-account icon (iv_add), read by the constructor to attach its
        // click listener.
        final class AddAccountIconLookup extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
            @Override
            public Object invoke() {
                return (ImageView) getContentView(HomeAccountPanel.this).findViewById(R.id.iv_add);
            }

            public AddAccountIconLookup() {
                super(0);
            }
        }
        this.ivAddAccount$delegate = r.g.a.k.O2(new AddAccountIconLookup());
        this.areaDeposit$delegate = r.g.a.k.O2(new ViewLookup(2, this));
        this.areaWithdraw$delegate = r.g.a.k.O2(new ViewLookup(3, this));
        // Local factory for the g_l2_visible group, which selectLayerOne hides and selectLayerTwo
        // shows.
        final class L2VisibleGroupLookup extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
            @Override
            public Object invoke() {
                return (Group) getContentView(HomeAccountPanel.this).findViewById(R.id.g_l2_visible);
            }

            public L2VisibleGroupLookup() {
                super(0);
            }
        }
        this.gL2Visible$delegate = r.g.a.k.O2(new L2VisibleGroupLookup());
        // Builds the side popup that hosts the panel's content view
        final class PopupFactory extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
            @Override
            public Object invoke() {
                // Content width (-2, WRAP_CONTENT), full height (-1, MATCH_PARENT), and focusable
                // so key events such as back reach it.
                PopupWindow window = new PopupWindow(getContentView(HomeAccountPanel.this), -2, -1, true);
                HomeAccountPanel panel = HomeAccountPanel.this;
                window.setFocusable(true);
                // An empty BitmapDrawable background goes with outside-touchable, so a tap beside
                // the panel can close it.
                window.setBackgroundDrawable(new BitmapDrawable());
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                window.setAnimationStyle(R.style.ZKSPopup_Left);
                window.setOnDismissListener(new DropdownDismissListener(panel));
                return window;
            }

            public PopupFactory() {
                super(0);
            }
        }
        this.popupWindow$delegate = r.g.a.k.O2(new PopupFactory());
        // The starting highlight follows the layer already chosen in the home activity.
        TextView tvL1 = getTvL1Account();
        // Example: isChecked() true gives layer 1 the orange background and layer 2 the edged one,
        // the same styling selectLayerOne sets; false gives the reverse.
        tvL1.setBackgroundResource(layerSwitcher.isChecked() ? R.drawable.btn_orange_round_side : R.drawable.btn_trans_black_edge);
        tvL1.setOnClickListener(new LayerOneClick(this));
        TextView tvL2 = getTvL2Account();
        tvL2.setBackgroundResource(layerSwitcher.isChecked() ? R.drawable.btn_trans_black_edge : R.drawable.btn_orange_round_side);
        tvL2.setOnClickListener(new LayerTwoClick(this));
        // Account changes reach this panel through AccountInfoObserver, registered against
        // lifecycleOwner.
        accountRepo.observeAccount().observe(lifecycleOwner, new AccountInfoObserver(this));
        // The create/import area and the add icon share one behaviour, each with its own
        // DismissAndCallbackClick.
        getAreaCreateImport().setOnClickListener(new DismissAndCallbackClick(this));
        ImageView ivAddAccount = (ImageView) this.ivAddAccount$delegate.getValue();
        d.b0.c.l.d(ivAddAccount, "<get-ivAddAccount>(...)");
        ivAddAccount.setOnClickListener(new DismissAndCallbackClick(this));
        getAreaAccount().setOnClickListener(new PopupCallbackClick(this));
        View areaDeposit = (View) this.areaDeposit$delegate.getValue();
        d.b0.c.l.d(areaDeposit, "<get-areaDeposit>(...)");
        areaDeposit.setOnClickListener(new DepositClick(this));
        View areaWithdraw = (View) this.areaWithdraw$delegate.getValue();
        d.b0.c.l.d(areaWithdraw, "<get-areaWithdraw>(...)");
        // Withdraw also needs the activity, so its listener gets it alongside the panel.
        areaWithdraw.setOnClickListener(new DismissAndOpenClick(this, activity));
    }

    /**
     * The first call runs PopupFactory; the content view it needs is already inflated by the
     * constructor's getter calls.
     */
    public final PopupWindow getPopupWindow() {
        return (PopupWindow) this.popupWindow$delegate.getValue();
    }

    public final View getNoAccountView() {
        return getAreaCreateImport();
    }

    public final View getAccountInfoView() {
        return getAreaAccount();
    }

    public final View getAreaCreateImport() {
        Object value = this.areaCreateImport$delegate.getValue();
        d.b0.c.l.d(value, "<get-areaCreateImport>(...)");
        return (View) value;
    }

    public final View getAreaAccount() {
        Object value = this.areaAccount$delegate.getValue();
        d.b0.c.l.d(value, "<get-areaAccount>(...)");
        return (View) value;
    }

    public final TextView getTvL1Account() {
        Object value = this.tvL1Account$delegate.getValue();
        d.b0.c.l.d(value, "<get-tvL1Account>(...)");
        return (TextView) value;
    }

    public final TextView getTvL2Account() {
        Object value = this.tvL2Account$delegate.getValue();
        d.b0.c.l.d(value, "<get-tvL2Account>(...)");
        return (TextView) value;
    }

    /**
     * Restyles the toggles for layer 1 and hides the layer 2 group as INVISIBLE (4), which keeps
     * its layout space so the panel does not shift.
     */
    public final void selectLayerOne() {
        getTvL1Account().setBackgroundResource(R.drawable.btn_orange_round_side);
        getTvL2Account().setBackgroundResource(R.drawable.btn_trans_black_edge);
        Group gL2Visible = (Group) this.gL2Visible$delegate.getValue();
        d.b0.c.l.d(gL2Visible, "<get-gL2Visible>(...)");
        gL2Visible.setVisibility(4);
    }

    /**
     * Mirror of selectLayerOne: layer 2 gets the orange background and the group becomes VISIBLE
     * (0).
     */
    public final void selectLayerTwo() {
        getTvL1Account().setBackgroundResource(R.drawable.btn_trans_black_edge);
        getTvL2Account().setBackgroundResource(R.drawable.btn_orange_round_side);
        Group gL2Visible = (Group) this.gL2Visible$delegate.getValue();
        d.b0.c.l.d(gL2Visible, "<get-gL2Visible>(...)");
        gL2Visible.setVisibility(0);
    }

    /**
     * Static so the lookup classes can reach the content view through the panel they hold; the
     * first call inflates the layout.
     */
    public static final View getContentView(HomeAccountPanel panel) {
        Object value = panel.contentView$delegate.getValue();
        d.b0.c.l.d(value, "<get-contentView>(...)");
        return (View) value;
    }

    /** Shows layer 1 in the panel and on the home screen. */
    public static final class LayerOneClick implements View.OnClickListener {
        public final HomeAccountPanel panel;

        public LayerOneClick(HomeAccountPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onClick(View view) {
            // In both toggle listeners, the panel's own styling is updated before the ListActions
            // is told.
            panel.selectLayerOne();
            panel.layerSwitcher.refresh();
        }
    }

    /** Shows layer 2 in the panel and on the home screen. */
    public static final class LayerTwoClick implements View.OnClickListener {
        public final HomeAccountPanel panel;

        public LayerTwoClick(HomeAccountPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onClick(View view) {
            panel.selectLayerTwo();
            panel.layerSwitcher.reset();
        }
    }

    /** Closes the panel and offers the deposit kinds. */
    public static final class DepositClick implements View.OnClickListener {
        public final HomeAccountPanel panel;

        public DepositClick(HomeAccountPanel panel) {
            this.panel = panel;
        }

        @Override
        public void onClick(View view) {
            panel.getPopupWindow().dismiss();
            panel.popDeposit.invoke();
        }
    }
}
