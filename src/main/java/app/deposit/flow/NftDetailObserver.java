/*
 * Observer that renders the NFT being deposited in DepositNftFragment from each Result2 of
 * DepositNftMetaData. Loading opens the dialog and shows placeholders. Failure, and Success with
 * null data, both reset every field to the none text with the default image, and Failure also
 * shows a toast. Success with data fills the image, name, contract address, token id, description
 * and a fee range. The fragment's confirmPopup field tracks the current metadata, and both Failure
 * and Success end by dismissing the dialog.
 */
package app.deposit.flow;

import d.b0.c.l;
import android.view.View;
import android.widget.TextView;

import app.ui.liquidity.AmountFormatter;
import app.token.GasPriceBundle;
import app.repository.BalanceInfo;
import app.ui.loadlist.BaseFragment;
import app.channel.utils.result.Result2;

import com.caverock.androidsvg.SVGImageView;


import java.math.BigDecimal;
import java.math.BigInteger;

import org.web3j.tx.gas.StaticEIP1559GasProvider;
import org.meltanor.walletv3.R;
import org.meltanor.walletv3.app.data.Token;
import org.meltanor.walletv3.web3.data.NftImg;
import org.meltanor.walletv3.web3.data.NftImgType;
import org.meltanor.walletv3.web3.data.NftMedia;
import org.meltanor.walletv3.web3.data.NftMetaInfo;


// CS:OFF MagicNumber FOR 240 LINES
public final class NftDetailObserver implements androidx.lifecycle.Observer {
    public final DepositNftFragment fragment;

    public NftDetailObserver(DepositNftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        DepositNftFragment fragment = this.fragment;
        // A null value passes this cast but matches none of the three instanceof tests below, so
        // nothing changes; any other Result2 subtype is ignored the same way.
        Result2 it = (Result2) t;
        l.e(fragment, "this$0");

        if (it instanceof Result2.Loading) {
            // The dialog opened here stays up until a later Failure or Success reaches
            // dismissDialogs.
            fragment.showDialog(true, null);

            // Cleared while loading so that metadata from an earlier result is not kept as current
            // during a new fetch.
            fragment.confirmPopup = null;
            SVGImageView ivNft = fragment.ivNft;
            if (ivNft == null) {
                l.l("ivNft");
                throw null;
            }
            // The loading drawable marks the fetch in progress, while the name, address, token id,
            // description and gas fields all get the none text.
            ivNft.setImageResource(R.drawable.loading);
            TextView tvName = fragment.tvName;
            if (tvName == null) {
                l.l("tvName");
                throw null;
            }
            tvName.setText(fragment.getTextRes(R.string.text_none));
            TextView tvContractAddress = fragment.tvContractAddress;
            if (tvContractAddress == null) {
                l.l("tvContractAddress");
                throw null;
            }
            tvContractAddress.setText(fragment.getTextResOrNull(R.string.text_none));
            TextView tvTokenId = fragment.tvTokenId;
            if (tvTokenId == null) {
                l.l("tvTokenId");
                throw null;
            }
            tvTokenId.setText(fragment.getTextResOrNull(R.string.text_none));

            TextView tvDesc = fragment.tvDesc;
            if (tvDesc == null) {
                l.l("tvDesc");
                throw null;
            }
            tvDesc.setText(fragment.getTextResOrNull(R.string.text_none));

            TextView tvDesc2 = fragment.tvDesc;
            if (tvDesc2 == null) {
                l.l("tvDesc");
                throw null;
            }
            // While loading, the description is hidden as well as blanked, so it takes no space
            // until a Success with a description shows it again.
            tvDesc2.setVisibility(View.GONE);

            TextView tvGas = fragment.tvGas;
            if (tvGas == null) {
                l.l("tvGas");
                throw null;
            }
            tvGas.setText(fragment.getTextResOrNull(R.string.text_none));
        } else if (it instanceof Result2.Failure) {
            // The exception is only read here; it is used for the toast after every field has been
            // reset.
            Throwable exception = ((Result2.Failure) it).exception;

            fragment.confirmPopup = null;

            SVGImageView ivNft = fragment.ivNft;
            if (ivNft == null) {
                l.l("ivNft");
                throw null;
            }
            // Failure shows the default NFT image rather than the loading drawable, which tells an
            // error apart from a fetch in progress.
            ivNft.setImageResource(R.drawable.ic_nft_default);
            TextView tvName = fragment.tvName;
            if (tvName == null) {
                l.l("tvName");
                throw null;
            }
            tvName.setText(fragment.getTextRes(R.string.text_none));
            TextView tvContractAddress = fragment.tvContractAddress;
            if (tvContractAddress == null) {
                l.l("tvContractAddress");
                throw null;
            }
            tvContractAddress.setText(fragment.getTextResOrNull(R.string.text_none));
            TextView tvTokenId = fragment.tvTokenId;
            if (tvTokenId == null) {
                l.l("tvTokenId");
                throw null;
            }
            tvTokenId.setText(fragment.getTextResOrNull(R.string.text_none));

            TextView tvDesc = fragment.tvDesc;
            if (tvDesc == null) {
                l.l("tvDesc");
                throw null;
            }
            tvDesc.setText(fragment.getTextResOrNull(R.string.text_none));

            TextView tvDesc2 = fragment.tvDesc;
            if (tvDesc2 == null) {
                l.l("tvDesc");
                throw null;
            }
            tvDesc2.setVisibility(View.GONE);

            TextView tvGas = fragment.tvGas;
            if (tvGas == null) {
                l.l("tvGas");
                throw null;
            }
            tvGas.setText(fragment.getTextResOrNull(R.string.text_none));

            // The dialog is dismissed before the toast, so the message is not shown behind the
            // progress dialog.
            fragment.dismissDialogs();
            String message = exception.getMessage();
            // Falls back to "unknown error." when the exception carries no message; 0 is passed as
            // showToast's second argument.
            fragment.showToast(message == null ? "unknown error." : message, 0);
        } else if (it instanceof Result2.Success) {
            // The Success payload may be null, and the null branch below then treats it like a
            // failure but without a toast.
            DepositNftMetaData it2 = (DepositNftMetaData) ((Result2.Success) it).data;
            DepositNftMetaData depositNftMetaData = it2;
            // confirmPopup takes the payload even when it is null, so it holds metadata only after
            // a Success with data.
            fragment.confirmPopup = depositNftMetaData;

            String str = null;
            // A null payload gets the same reset as Failure: the default image, the none text
            // everywhere, and the description hidden.
            if (depositNftMetaData == null) {
                SVGImageView ivNft = fragment.ivNft;
                if (ivNft == null) {
                    l.l("ivNft");
                    throw null;
                }
                ivNft.setImageResource(R.drawable.ic_nft_default);
                TextView tvName = fragment.tvName;
                if (tvName == null) {
                    l.l("tvName");
                    throw null;
                }
                tvName.setText(fragment.getTextRes(R.string.text_none));
                TextView tvContractAddress = fragment.tvContractAddress;
                if (tvContractAddress == null) {
                    l.l("tvContractAddress");
                    throw null;
                }
                tvContractAddress.setText(fragment.getTextResOrNull(R.string.text_none));
                TextView tvTokenId = fragment.tvTokenId;
                if (tvTokenId == null) {
                    l.l("tvTokenId");
                    throw null;
                }
                tvTokenId.setText(fragment.getTextResOrNull(R.string.text_none));

                TextView tvDesc = fragment.tvDesc;
                if (tvDesc == null) {
                    l.l("tvDesc");
                    throw null;
                }
                tvDesc.setText(fragment.getTextResOrNull(R.string.text_none));

                TextView tvDesc2 = fragment.tvDesc;
                if (tvDesc2 == null) {
                    l.l("tvDesc");
                    throw null;
                }
                tvDesc2.setVisibility(View.GONE);

                TextView tvGas = fragment.tvGas;
                if (tvGas == null) {
                    l.l("tvGas");
                    throw null;
                }
                tvGas.setText(fragment.getTextResOrNull(R.string.text_none));
            } else {
                // The image type is found by walking media, then img, then type; any missing link
                // gives null and the default image.
                NftMetaInfo nft = depositNftMetaData.nftMeta;
                NftImg img = null;
                NftMedia media = nft.getMedia();
                if (media != null) {
                    img = media.getImg();
                }
                NftImgType type = img == null ? null : img.getType();

                SVGImageView ivNft = fragment.ivNft;
                if (ivNft == null) {
                    l.l("ivNft");
                    throw null;
                }
                if (type == null) {
                    ivNft.setImageResource(R.drawable.ic_nft_default);
                } else {
                    // HTTP values go to Glide as a load source with ic_nft_loading as the
                    // placeholder and ic_nft_default on error. SVG values are parsed as SVG
                    // markup. Every other type gets the default image.
                    switch (type) {
                        case HTTP: {
                            com.bumptech.glide.Glide.with(fragment)
                                    .load(nft.getMedia().getImg().getValue()).error(R.drawable.ic_nft_default).placeholder(R.drawable.ic_nft_loading)
                                    .into(ivNft);
                            break;
                        }
                        case SVG:
                            try {
                                // This re-reads getMedia().getImg(), relying on the getters
                                // returning the same non-null objects checked above; a parse
                                // failure falls back to the default image instead of leaving the
                                // view empty.
                                ivNft.setSVG(com.caverock.androidsvg.SVG.getFromString(nft.getMedia().getImg().getValue()));
                            } catch (com.caverock.androidsvg.SVGParseException e) {
                                ivNft.setImageResource(R.drawable.ic_nft_default);
                            }
                            break;
                        default:
                            ivNft.setImageResource(R.drawable.ic_nft_default);
                    }
                }

                TextView tvName = fragment.tvName;
                if (tvName == null) {
                    l.l("tvName");
                    throw null;
                }

                // The name prefers the media name. Otherwise it uses the contract name with the
                // token id, for example contract name "Kitties" and token id 42 give "Kitties
                // #{42}". Without a contract name it uses the contract address followed by " #{"
                // and the token id.
                NftMedia media2 = nft.getMedia();
                if (media2 != null) {
                    str = media2.getName();
                }
                if (str == null) {
                    if (nft.getContractName() != null) {
                        str = nft.getContractName() + " #{" + nft.getTokenId() + '}';
                    } else {
                        str = nft.getContractAddress() + " #{" + nft.getTokenId();
                    }
                }
                tvName.setText(str);

                TextView tvContractAddress2 = fragment.tvContractAddress;
                if (tvContractAddress2 == null) {
                    l.l("tvContractAddress");
                    throw null;
                }
                // The label is the activity's contract_address_colon string, a space, then the
                // address; requireActivity needs the fragment to be attached.
                tvContractAddress2.setText(fragment.requireActivity().getString(R.string.contract_address_colon) + ' ' + it2.nftMeta.getContractAddress());

                TextView tvTokenId2 = fragment.tvTokenId;
                if (tvTokenId2 == null) {
                    l.l("tvTokenId");
                    throw null;
                }
                tvTokenId2.setText(it2.nftMeta.getTokenId().toString());

                NftMedia media3 = it2.nftMeta.getMedia();
                if (media3 != null) {
                    media3.getDescription();
                }

                NftMedia media4 = it2.nftMeta.getMedia();
                String description;
                // The description is shown only when media and its description are non-null and
                // the check on the description returns false; otherwise the field gets the none
                // text and is hidden.
                boolean isNullOrEmpty = media4 == null || (description = media4.getDescription()) == null
                        || d.g0.g.q(description);

                if (isNullOrEmpty) {
                    TextView tvDesc2 = fragment.tvDesc;
                    if (tvDesc2 == null) {
                        l.l("tvDesc");
                        throw null;
                    }
                    tvDesc2.setText(fragment.getTextResOrNull(R.string.text_none));

                    TextView tvDesc3 = fragment.tvDesc;
                    if (tvDesc3 == null) {
                        l.l("tvDesc");
                        throw null;
                    }
                    tvDesc3.setVisibility(View.GONE);
                } else {
                    TextView tvDesc4 = fragment.tvDesc;
                    if (tvDesc4 == null) {
                        l.l("tvDesc");
                        throw null;
                    }
                    tvDesc4.setText(it2.nftMeta.getMedia().getDescription());

                    TextView tvDesc5 = fragment.tvDesc;
                    if (tvDesc5 == null) {
                        l.l("tvDesc");
                        throw null;
                    }
                    tvDesc5.setVisibility(View.VISIBLE);
                }

                // balanceInfo must be bound before a Success with data arrives; if it is not, the
                // exception names it "staticInfoRepo".
                final BalanceInfo balanceRepo = fragment.balanceInfo;
                if (balanceRepo == null) {
                    l.l("staticInfoRepo");
                    throw null;
                }
                // Fees are priced in the native token of the account's chain, taken from the
                // object that balanceRepo.create() returns.
                Token feeToken = balanceRepo.create().getNativeToken(it2.account.getChainId());

                // The gas provider must be a StaticEIP1559GasProvider, or this cast and the two
                // below fail.
                GasPriceBundle gasBundle = GasPriceBundle.from((StaticEIP1559GasProvider) it2.gasProvider);
                // The expected fee is (baseFeePerGas + maxPriorityFeePerGas) times the gas limit;
                // for example, base 30, priority 2 and limit 21000 give 32 × 21000 = 672000.
                BigInteger expectedFeePerGas = gasBundle.baseFeePerGas.add(gasBundle.maxPriorityFeePerGas);
                l.d(expectedFeePerGas, "this.add(other)");
                BigInteger expectedGasLimit = ((StaticEIP1559GasProvider) it2.gasProvider).getGasLimit();
                l.d(expectedGasLimit, "meta.gasProvider.gasLimit");
                BigInteger expectedFee = expectedFeePerGas.multiply(expectedGasLimit);
                l.d(expectedFee, "this.multiply(other)");

                // The max fee is the bundle's maxFeePerGas times the same gas limit; for example,
                // 50 × 21000 = 1050000, the upper end of the range.
                BigInteger maxFeePerGas = gasBundle.getMaxFeePerGas();
                BigInteger maxGasLimit = ((StaticEIP1559GasProvider) it2.gasProvider).getGasLimit();
                l.d(maxGasLimit, "meta.gasProvider.gasLimit");
                BigInteger maxFee = maxFeePerGas.multiply(maxGasLimit);
                l.d(maxFee, "this.multiply(other)");

                // Both integer fees are converted to decimals by the fee token's intoDecimal
                // before formatting.
                BigDecimal expectedFeeDecimal = feeToken.intoDecimal(expectedFee);
                BigDecimal maxFeeDecimal = feeToken.intoDecimal(maxFee);

                TextView tvGas2 = fragment.tvGas;
                if (tvGas2 == null) {
                    l.l("tvGas");
                    throw null;
                }
                // The label reads "expected - max SYMBOL", and each bound is formatted with 6 and
                // RoundingMode.HALF_UP; in the example above that is 672000 and 1050000 after
                // conversion, followed by the native token's symbol.
                StringBuilder sb = new StringBuilder();
                sb.append(AmountFormatter.formatDecimal(expectedFeeDecimal, 6, java.math.RoundingMode.HALF_UP));
                sb.append(" - ");
                sb.append(AmountFormatter.formatDecimal(maxFeeDecimal, 6, java.math.RoundingMode.HALF_UP));
                sb.append(' ');
                sb.append(feeToken.getSymbol());
                tvGas2.setText(sb.toString());
            }
            // Reached by both Success branches, with data or null, so the dialog opened by Loading
            // is always closed on success.
            fragment.dismissDialogs();
        }
    }
}
