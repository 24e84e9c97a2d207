/*
 * Reacts to each loading result for the NFT detail screen: a loading result shows a progress
 * dialog, a failure shows a toast, and a success fills the whole page from one
 * L2NFTMarketWrapperWithAccount. On success it builds the tabs once, hands the wrapper to the
 * base-info and collection child fragments, picks how the media is shown, and fills the name,
 * creator, description and price. It then sets the like icon, decides from ownership and approval
 * which action buttons show and what they do, and wires the share popup. All views are fields of
 * NftDetailFragment and must be assigned before a result arrives, since any unset view throws.
 */
package app.nft.ui;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.channel.utils.result.Result2;
import app.ui.liquidity.AmountFormatter;
import app.ui.loadlist.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.TokenWithPrice;
import org.meltanor.walletv3.data.nft.L2NFTMarketWrapperWithAccount;
import org.meltanor.walletv3.data.nft.NftL2Info;
import org.meltanor.walletv3.database.Account;
import org.meltanor.walletv3.web3.data.NftAnimation;
import org.meltanor.walletv3.web3.data.NftImg;
import org.meltanor.walletv3.web3.data.NftImgType;
import org.meltanor.walletv3.web3.data.NftMedia;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

/**
 * Values arrive as raw Object and are cast to Result2, so this observer must only be attached to a
 * source that emits Result2 wrapping L2NFTMarketWrapperWithAccount on success.
 */
public final class NftStateObserver implements Observer {
    /**
     * The fragment whose views and helpers every branch updates; the observer holds no state of
     * its own, and the one-time tab setup is tracked by the fragment's flag field.
     */
    public final NftDetailFragment fragment;

    public NftStateObserver(NftDetailFragment nftDetailFragment) {
        this.fragment = nftDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // These locals are reused for unrelated steps: str holds the description, then the token
        // symbol, then the account address, while i2 holds token decimals and later a visibility
        // constant.
        String str;
        int i2;
        TextView textView;
        View.OnClickListener onClickListener;
        Result2 result2 = (Result2) obj;
        NftDetailFragment nftDetailFragment = this.fragment;
        NftDetailFragment.Launcher launcher = NftDetailFragment.Companion;
        Intrinsics.checkNotNullParameter(nftDetailFragment, "this$0");
        // vRefresh is checked before the result type, so an unset refresh layout throws even for a
        // loading result; finishing the refresh first ends any pull-to-refresh indicator whatever
        // the outcome.
        SmartRefreshLayout smartRefreshLayout = nftDetailFragment.vRefresh;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (result2 instanceof Result2.Loading) {
                // Loading only opens the dialog; every view keeps its previous content until a
                // success arrives.
                nftDetailFragment.showDialog(true, null);
            } else if (result2 instanceof Result2.Failure) {
                nftDetailFragment.dismissDialogs();
                // An exception with a null message is shown as "unknown error" instead of an empty
                // or null toast.
                String message = ((Result2.Failure) result2).exception.getMessage();
                if (message == null) {
                    message = "unknown error";
                }
                nftDetailFragment.showToast(message, Toast.LENGTH_SHORT);
            } else if (result2 instanceof Result2.Success) {
                nftDetailFragment.dismissDialogs();
                // The success payload is cast directly, so a success wrapping any other type fails
                // here before any view changes.
                L2NFTMarketWrapperWithAccount l2NFTMarketWrapperWithAccount = (L2NFTMarketWrapperWithAccount) ((Result2.Success) result2).data;
                // The adapter, page transformer and TabLayoutMediator are set up only on the first
                // success. The flag is set only after the mediator attaches, so a throw on an
                // unset view leaves it false and the next success tries again. Later results never
                // rebuild the adapter, so the tab set stays as built from the first successful
                // result even if the collection later appears or disappears.
                if (!nftDetailFragment.flag) {
                    Boolean valueOf = Boolean.valueOf(l2NFTMarketWrapperWithAccount.getL2Info().getCollection() != null);
                    // Whether the NFT has a collection is passed to TabPagerAdapter together with
                    // the fragment.
                    TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(valueOf.booleanValue(), nftDetailFragment);
                    ViewPager2 viewPager2 = nftDetailFragment.viewPager;
                    if (viewPager2 != null) {
                        viewPager2.setAdapter(tabPagerAdapter);
                        ViewPager2 viewPager22 = nftDetailFragment.viewPager;
                        if (viewPager22 != null) {
                            viewPager22.setPageTransformer(new PageChangeCallback(nftDetailFragment));
                            TabLayout tabLayout = nftDetailFragment.tabLayout;
                            if (tabLayout != null) {
                                ViewPager2 viewPager23 = nftDetailFragment.viewPager;
                                if (viewPager23 != null) {
                                    // Tab titles come from TabTitleConfigurator, and attach()
                                    // links the tabs to the pager that was just given its adapter.
                                    new TabLayoutMediator(tabLayout, viewPager23, new TabTitleConfigurator(nftDetailFragment)).attach();
                                    nftDetailFragment.flag = true;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tabLayout");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                }
                // The base-info child always receives the new wrapper. It is stored even when the
                // child's view does not exist yet, and bindWrapper runs at once only when
                // viewCreated is true.
                NftBaseInfoFragment nftBaseInfoFragment = (NftBaseInfoFragment) nftDetailFragment.baseInfoFragmentLazy.getValue();
                Objects.requireNonNull(nftBaseInfoFragment);
                Intrinsics.checkNotNullParameter(l2NFTMarketWrapperWithAccount, "wrapper");
                nftBaseInfoFragment.wrapper = l2NFTMarketWrapperWithAccount;
                if (nftBaseInfoFragment.viewCreated) {
                    nftBaseInfoFragment.bindWrapper(l2NFTMarketWrapperWithAccount);
                }
                // The collection child is updated only when a collection exists; otherwise it
                // keeps whatever wrapper it held before.
                if (l2NFTMarketWrapperWithAccount.getL2Info().getCollection() != null) {
                    NftCollectionFragment nftCollectionFragment = (NftCollectionFragment) nftDetailFragment.collectionFragmentLazy.getValue();
                    Objects.requireNonNull(nftCollectionFragment);
                    Intrinsics.checkNotNullParameter(l2NFTMarketWrapperWithAccount, "wrapper");
                    nftCollectionFragment.wrapper = l2NFTMarketWrapperWithAccount;
                    if (nftCollectionFragment.viewCreated) {
                        nftCollectionFragment.bindWrapper(l2NFTMarketWrapperWithAccount);
                    }
                }
                // Media display has three cases, tested in order: an animation goes to the web
                // view; failing that, an SVG image goes to the web view; otherwise the plain image
                // view shows an HTTP image or the default drawable. Whichever of ivNft and wvNft
                // is unused is set INVISIBLE (4), so it keeps its layout space rather than
                // collapsing.
                NftMetaInfo metaInfo = l2NFTMarketWrapperWithAccount.getMetaInfo();
                NftMedia media = metaInfo.getMedia();
                // A missing media object is treated the same as having no animation.
                NftAnimation anim = media == null ? null : media.getAnim();
                if (anim != null) {
                    ImageView imageView = nftDetailFragment.ivNft;
                    if (imageView != null) {
                        imageView.setVisibility(4);
                        WebView webView = nftDetailFragment.wvNft;
                        if (webView != null) {
                            webView.setVisibility(0);
                            // getMedia() is non-null here because the animation was read from it.
                            NftImg img = metaInfo.getMedia().getImg();
                            // Poster image for the animation, only when it is a web image
                            String value = (img == null ? null : img.getType()) == NftImgType.HTTP ? img.getValue() : "";
                            NftAnimation anim2 = metaInfo.getMedia().getAnim();
                            // The animation type's enum position selects the script. Ordinal 0
                            // calls showAudio and ordinal 1 calls showVideo, each with the poster
                            // value and the animation value. Any other ordinal calls nothing,
                            // which leaves the web view visible with whatever it already held.
                            int ordinal = anim2.getType().ordinal();
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    nftDetailFragment.callJavascript("showVideo", value, anim2.getValue());
                                }
                            } else {
                                nftDetailFragment.callJavascript("showAudio", value, anim2.getValue());
                            }
                            // The blurred backdrop is loaded only for an HTTP image; otherwise
                            // nftBlur keeps any image from an earlier result.
                            if ((img == null ? null : img.getType()) == NftImgType.HTTP) {
                                // Glide.with(fragment) ties the request to the fragment's
                                // lifecycle, and the bitmap transform blurs the same image before
                                // it goes into the backdrop view.
                                RequestBuilder<Drawable> blurRequest = Glide.with(nftDetailFragment).load(img.getValue()).apply(RequestOptions.bitmapTransform(new BlurTransformation(50, 3)));
                                ImageView imageView2 = nftDetailFragment.nftBlur;
                                if (imageView2 != null) {
                                    blurRequest.into(imageView2);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("nftBlur");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("wvNft");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivNft");
                        throw null;
                    }
                } else {
                    NftMedia media2 = metaInfo.getMedia();
                    NftImg svgImg = media2 == null ? null : media2.getImg();
                    // The image type is compared null-safely, so missing media or a missing image
                    // falls through to the plain-image case.
                    if ((svgImg == null ? null : svgImg.getType()) == NftImgType.SVG) {
                        ImageView imageView3 = nftDetailFragment.ivNft;
                        if (imageView3 != null) {
                            imageView3.setVisibility(4);
                            WebView webView2 = nftDetailFragment.wvNft;
                            if (webView2 != null) {
                                webView2.setVisibility(0);
                                // Media and image are known to be non-null here because the SVG
                                // check just read them.
                                nftDetailFragment.callJavascript("showSVGImage", metaInfo.getMedia().getImg().getValue());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("wvNft");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ivNft");
                            throw null;
                        }
                    } else {
                        // Fallback case with no animation and no SVG: the native image view is
                        // shown and the web view is hidden.
                        ImageView imageView4 = nftDetailFragment.ivNft;
                        if (imageView4 != null) {
                            imageView4.setVisibility(0);
                            WebView webView3 = nftDetailFragment.wvNft;
                            if (webView3 != null) {
                                webView3.setVisibility(4);
                                NftMedia media3 = metaInfo.getMedia();
                                NftImg img2 = media3 == null ? null : media3.getImg();
                                // Any non-HTTP type, or no media or image at all, shows the
                                // bundled default drawable and leaves the blur view untouched.
                                if ((img2 == null ? null : img2.getType()) != NftImgType.HTTP) {
                                    ImageView imageView5 = nftDetailFragment.ivNft;
                                    if (imageView5 != null) {
                                        imageView5.setImageResource(R.drawable.ic_nft_default);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivNft");
                                        throw null;
                                    }
                                } else {
                                    // The loading drawable shows while the request runs, and the
                                    // default drawable replaces it if the load fails.
                                    RequestBuilder<Drawable> imageRequest = Glide.with(nftDetailFragment).load(img2.getValue())
                                            .error(R.drawable.ic_nft_default).placeholder(R.drawable.ic_nft_loading);
                                    ImageView imageView6 = nftDetailFragment.ivNft;
                                    if (imageView6 != null) {
                                        imageRequest.into(imageView6);
                                        // The same URL is loaded a second time through the blur
                                        // transform for the backdrop behind the main image.
                                        RequestBuilder<Drawable> blurRequest2 = Glide.with(nftDetailFragment).load(img2.getValue()).apply(RequestOptions.bitmapTransform(new BlurTransformation(50, 3)));
                                        ImageView imageView7 = nftDetailFragment.nftBlur;
                                        if (imageView7 != null) {
                                            blurRequest2.into(imageView7);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("nftBlur");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("ivNft");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("wvNft");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("ivNft");
                            throw null;
                        }
                    }
                }
                NftL2Info l2Info = l2NFTMarketWrapperWithAccount.getL2Info();
                String renderName = l2NFTMarketWrapperWithAccount.getRenderName();
                TextView textView2 = nftDetailFragment.tvNFTName;
                if (textView2 != null) {
                    textView2.setText(renderName);
                    // The creator's display name is used unless it is blank (empty or whitespace
                    // only); for example, a creatorName of "  " falls back to getCreator().
                    String creator = !StringsKt.isBlank(l2Info.getCreatorName()) ? l2Info.getCreatorName() : l2Info.getCreator();
                    TextView textView3 = nftDetailFragment.tvAuthor;
                    if (textView3 != null) {
                        textView3.setText(creator);
                        NftMedia media4 = metaInfo.getMedia();
                        // i3 starts at 1, meaning "owner", and is cleared further down when the
                        // account does not match the NFT's owner.
                        int i3 = 1;
                        // The description is shown only when media exists and its description is
                        // non-null and not blank. Otherwise tvDesc is set GONE (8), which
                        // collapses its space.
                        if (!((media4 == null || (str = media4.getDescription()) == null || StringsKt.isBlank(str)) ? false : true)) {
                            TextView textView4 = nftDetailFragment.tvDesc;
                            if (textView4 != null) {
                                textView4.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
                                throw null;
                            }
                        } else {
                            TextView textView5 = nftDetailFragment.tvDesc;
                            if (textView5 != null) {
                                textView5.setVisibility(0);
                                TextView textView6 = nftDetailFragment.tvDesc;
                                if (textView6 != null) {
                                    textView6.setText(metaInfo.getMedia().getDescription());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tvDesc");
                                throw null;
                            }
                        }
                        // The price area appears only for an approved NFT; otherwise it is set
                        // GONE.
                        if (l2Info.isApproved()) {
                            View view = nftDetailFragment.areaPrice;
                            if (view != null) {
                                view.setVisibility(0);
                                // An approved amount that does not parse as a number is shown as
                                // zero instead of failing.
                                BigDecimal amount = StringsKt.toBigDecimalOrNull(l2Info.getApprovedTokenAmount());
                                if (amount == null) {
                                    amount = BigDecimal.ZERO;
                                }
                                BigDecimal divisor = new BigDecimal("0.975");
                                TokenWithPrice approveToken = l2NFTMarketWrapperWithAccount.getApproveToken();
                                // Without an approve token the division uses scale 18.
                                if (approveToken == null) {
                                    i2 = 18;
                                } else {
                                    i2 = approveToken.getDecimals();
                                }
                                // The approved amount is divided by 0.975 at a scale equal to the
                                // token's decimals, rounding HALF_DOWN. For example, "1.95" /
                                // 0.975 gives 2 at scale 18, which is then passed to
                                // AmountFormatter.formatDecimal with 6 and HALF_UP for display.
                                BigDecimal divide = amount.divide(divisor, i2, RoundingMode.HALF_DOWN);
                                Intrinsics.checkNotNullExpressionValue(divide, "l2Info.approvedTokenAmou\u2026LF_DOWN\n                )");
                                String formatDecimalDefaults$default = AmountFormatter.formatDecimal(divide, 6, RoundingMode.HALF_UP);
                                TextView textView7 = nftDetailFragment.tvPrice;
                                if (textView7 != null) {
                                    // The price text is the formatted amount, a single space and
                                    // the token symbol. With no token or no symbol, the text ends
                                    // in a bare space.
                                    StringBuilder priceText = new StringBuilder();
                                    priceText.append(formatDecimalDefaults$default);
                                    priceText.append(' ');
                                    TokenWithPrice approveToken2 = l2NFTMarketWrapperWithAccount.getApproveToken();
                                    if (approveToken2 != null) {
                                        str = approveToken2.getSymbol();
                                        if (str == null) {
                                            str = "";
                                        }
                                    } else {
                                        str = "";
                                    }
                                    priceText.append(str);
                                    textView7.setText(priceText.toString());
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("areaPrice");
                                throw null;
                            }
                        } else {
                            View view2 = nftDetailFragment.areaPrice;
                            if (view2 != null) {
                                view2.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("areaPrice");
                                throw null;
                            }
                        }
                        // The first toolbar menu item shows the filled like icon when starred and
                        // the hollow one otherwise, so a later result can switch it either way.
                        if (l2Info.isStar()) {
                            Toolbar toolbar = nftDetailFragment.toolbar;
                            if (toolbar != null) {
                                MenuItem item = toolbar.getMenu().getItem(0);
                                if (item != null) {
                                    item.setIcon(R.drawable.ic_tool_like);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                                throw null;
                            }
                        } else {
                            Toolbar toolbar2 = nftDetailFragment.toolbar;
                            if (toolbar2 != null) {
                                MenuItem item2 = toolbar2.getMenu().getItem(0);
                                if (item2 != null) {
                                    item2.setIcon(R.drawable.ic_tool_like_hallow);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                                throw null;
                            }
                        }
                        // Whether the current account owns this NFT
                        Account account = l2NFTMarketWrapperWithAccount.getAccount();
                        // Ownership requires an account with a non-null address that equals the
                        // owner ignoring case; for example, "Ab" matches "aB". A missing account
                        // or address counts as not owned.
                        if (account == null || (str = account.getAddress()) == null) {
                            i3 = 0;
                        } else if (!StringsKt.equals(str, l2NFTMarketWrapperWithAccount.getL2Info().getOwner(), true)) {
                            i3 = 0;
                        }
                        // The button area stays visible when the NFT is approved or owned. It is
                        // GONE only for an unapproved NFT owned by someone else, and i2 is reused
                        // to hold that visibility.
                        View view3 = nftDetailFragment.areaBtns;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("areaBtns");
                            throw null;
                        } else if (l2Info.isApproved() || i3 != 0) {
                            i2 = 0;
                        } else {
                            i2 = 8;
                        }
                        view3.setVisibility(i2);
                        // Owner branch: the gMy group is shown and the buy button is made
                        // INVISIBLE. tvTrade gets the cancel string and ShowWrapperClickListener
                        // when approved, or the list string and WrapperClickListener otherwise.
                        if (i3 != 0) {
                            Group group = nftDetailFragment.gMy;
                            if (group != null) {
                                group.setVisibility(0);
                                TextView textView8 = nftDetailFragment.tvBuy;
                                if (textView8 != null) {
                                    textView8.setVisibility(4);
                                    if (l2Info.isApproved()) {
                                        TextView textView9 = nftDetailFragment.tvTrade;
                                        if (textView9 != null) {
                                            textView9.setText(nftDetailFragment.getString(R.string.cancel));
                                            TextView textView10 = nftDetailFragment.tvTrade;
                                            if (textView10 != null) {
                                                textView10.setOnClickListener(new ShowWrapperClickListener(nftDetailFragment, l2NFTMarketWrapperWithAccount));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvTrade");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvTrade");
                                            throw null;
                                        }
                                    } else {
                                        TextView textView11 = nftDetailFragment.tvTrade;
                                        if (textView11 != null) {
                                            textView11.setText(nftDetailFragment.getString(R.string.list));
                                            TextView textView12 = nftDetailFragment.tvTrade;
                                            if (textView12 != null) {
                                                textView12.setOnClickListener(new WrapperClickListener(nftDetailFragment, l2NFTMarketWrapperWithAccount));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvTrade");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvTrade");
                                            throw null;
                                        }
                                    }
                                    TextView textView13 = nftDetailFragment.tvBuy;
                                    if (textView13 != null) {
                                        // The hidden buy button is still given a listener, which
                                        // replaces the listener a non-owner render may have
                                        // attached.
                                        textView13.setOnClickListener(NoOpClickListener3.INSTANCE);
                                        TextView textView14 = nftDetailFragment.tvTransfer;
                                        if (textView14 != null) {
                                            textView14.setOnClickListener(new NftSelectClickListener(nftDetailFragment, l2Info));
                                            // The withdraw listener is not set here; textView and
                                            // onClickListener carry it to the shared
                                            // setOnClickListener call after both branches.
                                            textView = nftDetailFragment.tvWithdraw;
                                            if (textView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvWithdraw");
                                                throw null;
                                            }
                                            onClickListener = new NftDetailClickListener(nftDetailFragment, l2Info);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvTransfer");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvBuy");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvBuy");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("gMy");
                                throw null;
                            }
                        } else {
                            // Non-owner branch: gMy is hidden and the buy button is shown. An
                            // approved NFT gets the orange background and
                            // ShowWrapperClickListener2 with this wrapper, while an unapproved one
                            // gets the gray background and EmptyClickListener.
                            Group group2 = nftDetailFragment.gMy;
                            if (group2 != null) {
                                group2.setVisibility(4);
                                TextView textView15 = nftDetailFragment.tvBuy;
                                if (textView15 != null) {
                                    textView15.setVisibility(0);
                                    if (l2Info.isApproved()) {
                                        TextView textView16 = nftDetailFragment.tvBuy;
                                        if (textView16 != null) {
                                            textView16.setBackgroundResource(R.drawable.bg_btn_orange);
                                            textView = nftDetailFragment.tvBuy;
                                            if (textView != null) {
                                                onClickListener = new ShowWrapperClickListener2(nftDetailFragment, l2NFTMarketWrapperWithAccount);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvBuy");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvBuy");
                                            throw null;
                                        }
                                    } else {
                                        TextView textView17 = nftDetailFragment.tvBuy;
                                        if (textView17 != null) {
                                            textView17.setBackgroundResource(R.drawable.bg_btn_gray);
                                            textView = nftDetailFragment.tvBuy;
                                            if (textView != null) {
                                                onClickListener = EmptyClickListener.INSTANCE;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvBuy");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvBuy");
                                            throw null;
                                        }
                                    }
                                    // This sets the buy listener; textView is then reassigned to
                                    // tvTrade for the shared call that follows the branches.
                                    textView.setOnClickListener(onClickListener);
                                    TextView textView18 = nftDetailFragment.tvTransfer;
                                    if (textView18 != null) {
                                        // Transfer, withdraw and trade receive singleton listeners
                                        // here, which replaces any per-NFT listeners that an
                                        // earlier owner render bound to its own wrapper.
                                        textView18.setOnClickListener(NoOpClickListener5.INSTANCE);
                                        TextView textView19 = nftDetailFragment.tvWithdraw;
                                        if (textView19 != null) {
                                            textView19.setOnClickListener(NoOpClickListener.INSTANCE);
                                            textView = nftDetailFragment.tvTrade;
                                            if (textView == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("tvTrade");
                                                throw null;
                                            }
                                            onClickListener = NoOpClickListener2.INSTANCE;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("tvWithdraw");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("tvTransfer");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvBuy");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("gMy");
                                throw null;
                            }
                        }
                        // This assigns the listener for whichever view the branch left in
                        // textView: tvWithdraw with NftDetailClickListener for the owner, or
                        // tvTrade with NoOpClickListener2 otherwise.
                        textView.setOnClickListener(onClickListener);
                        // The wrapper is cast from the result again; it is the same object used
                        // above.
                        L2NFTMarketWrapperWithAccount sharedWrapper = (L2NFTMarketWrapperWithAccount) ((Result2.Success) result2).data;
                        // All three share popup entries are looked up on each success, and each
                        // null check throws if the popup layout lacks that entry.
                        View findViewById = nftDetailFragment.getSharePopupView().findViewById(R.id.area_copy_link);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "sharePopupView.findViewById(R.id.area_copy_link)");
                        View findViewById2 = nftDetailFragment.getSharePopupView().findViewById(R.id.area_share_on_facebook);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "sharePopupView.findViewB\u2026d.area_share_on_facebook)");
                        View findViewById3 = nftDetailFragment.getSharePopupView().findViewById(R.id.area_share_twitter);
                        Intrinsics.checkNotNullExpressionValue(findViewById3, "sharePopupView.findViewB\u2026(R.id.area_share_twitter)");
                        // The share URL is the fixed prefix followed by the NFT's global id; for
                        // example, a global id of 42 is appended as "42". All three entries get
                        // listeners built from this same URL.
                        String shareUrl = Intrinsics.stringPlus("https://share.example/nft/", sharedWrapper.getL2Info().getGlobalId());
                        findViewById.setOnClickListener(new LinkCopyClickListener(nftDetailFragment, shareUrl));
                        findViewById2.setOnClickListener(new ShareLinkClickListener(nftDetailFragment, shareUrl));
                        findViewById3.setOnClickListener(new ShareToTwitterClickListener(nftDetailFragment, shareUrl));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tvAuthor");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvNFTName");
                    throw null;
                }
            }
        } else {
            // Reached only when the refresh layout was never assigned, which means no part of the
            // result is applied.
            Intrinsics.throwUninitializedPropertyAccessException("vRefresh");
            throw null;
        }
    }
}
