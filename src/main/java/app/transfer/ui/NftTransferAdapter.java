/*
 * List adapter for choosing an NFT to transfer in TransferNftL2Fragment. Each row is inflated from
 * item_nft_transfer and filled by NftTransferViewHolder, which shows the NFT image, a display
 * name, an optional creator line, the contract address and a check mark. The check mark reads
 * item.selected, so the adapter itself holds no selection. Tapping a row hands the fragment and
 * that item to NftItemClickListener.
 */
package app.transfer.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.BaseListAdapter;
import app.ui.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NftL2Info;
import org.meltanor.walletv3.web3.data.NftImg;
import org.meltanor.walletv3.web3.data.NftMedia;
import org.meltanor.walletv3.web3.data.NftMetaInfo;

import kotlin.jvm.internal.Intrinsics;

public final class NftTransferAdapter extends BaseListAdapter<NftItem> {

    /**
     * Passed to every view holder so rows can fetch strings through the activity and give the
     * fragment to their click listeners.
     */
    public final TransferNftL2Fragment fragment;

  @Override
  public BaseViewHolder<NftItem> onCreateViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // With attachToRoot false, the parent supplies only layout parameters and the inflated row
    // itself is returned; inflater is inherited from BaseListAdapter.
    View itemView = inflater.inflate(R.layout.item_nft_transfer, parent, false);
    return new NftTransferViewHolder(itemView, fragment);
  }

    public NftTransferAdapter(TransferNftL2Fragment fragment, FragmentActivity activity) {
      super(activity);
      this.fragment = fragment;
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    }

    /**
     * Caches the row's child views once and rebinds them for whichever NftItem the list assigns.
     */
    public static final class NftTransferViewHolder extends BaseViewHolder<NftItem> {

      public final View view;
      public final TransferNftL2Fragment fragment;
      public final SVGImageView image;
      public final TextView nameView;
      public final TextView creatorView;
      public final TextView addressView;
      public final ImageView checkedView;

      /**
       * Each child view is looked up once here and kept in a final field, so bind does no
       * findViewById; a missing id fails at construction.
       */
      public NftTransferViewHolder(View view, TransferNftL2Fragment fragment) {
        super(view);
        this.view = view;
        this.fragment = fragment;
        Intrinsics.checkNotNullExpressionValue(view, "contentView");
        View findViewById = view.findViewById(R.id.iv_img);
        Intrinsics.checkNotNullExpressionValue(findViewById, "contentView.findViewById(R.id.iv_img)");
        this.image = (SVGImageView) findViewById;
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        Intrinsics.checkNotNullExpressionValue(tvName, "contentView.findViewById(R.id.tv_name)");
        this.nameView = tvName;
        TextView tvCreator = (TextView) view.findViewById(R.id.tv_creator);
        Intrinsics.checkNotNullExpressionValue(tvCreator, "contentView.findViewById(R.id.tv_creator)");
        this.creatorView = tvCreator;
        TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
        Intrinsics.checkNotNullExpressionValue(tvAddress, "contentView.findViewById(R.id.tv_address)");
        this.addressView = tvAddress;
        View findViewById2 = view.findViewById(R.id.iv_checked);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "contentView.findViewById(R.id.iv_checked)");
        this.checkedView = (ImageView) findViewById2;
      }

      @Override
      public void onItemRecycled(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
      }

      @Override
      public void bind(NftItem item, View view) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(view, "view");
        // l2Info supplies the creator and contract address; metaInfo supplies the media, names and
        // token id used for the image and title.
        NftL2Info l2Info = item.nftWrapper.getL2Info();
        NftMetaInfo metaInfo = item.nftWrapper.getMetaInfo();
        String name = null;
        // The image is set from the metadata when it has media with an image; otherwise this bind
        // shows the default NFT icon.
        if ((metaInfo.getMedia() == null ? null : metaInfo.getMedia().getImg()) != null) {
          NftImg img = metaInfo.getMedia().getImg();
          // The image type's ordinal picks the loader: 0 loads the value through Glide with
          // loading and error drawables, 1 parses the value as SVG text, and any other type shows
          // the generic token icon.
          int ordinal = img.getType().ordinal();
          if (ordinal == 0) {
            Glide.with(image).load(img.getValue()).error(R.drawable.ic_nft_default)
                .placeholder(R.drawable.ic_nft_loading).into(image);
          } else if (ordinal != 1) {
            image.setImageResource(R.drawable.ic_token_default);
          } else {
            try {
              // SVG text that fails to parse falls back to the default NFT icon instead of
              // breaking the row.
              image.setSVG(SVG.getFromString(img.getValue()));
            } catch (SVGParseException e) {
              image.setImageResource(R.drawable.ic_nft_default);
            }
          }
        } else {
          // Clearing cancels any pending Glide load for a reused holder, so a late image from a
          // previous item cannot replace the default icon.
          Glide.with(image).clear(image);
          image.setImageResource(R.drawable.ic_nft_default);
        }
        TextView textView = nameView;
        NftMedia media = metaInfo.getMedia();
        if (media != null) {
          name = media.getName();
        }
        // Without a media name, show the contract name (or address) with the token id
        if (name == null) {
          name = metaInfo.getContractName() != null ? metaInfo.getContractName() + " #{" + metaInfo.getTokenId() + '}' : metaInfo.getContractAddress() + " #{" + metaInfo.getTokenId() + '}';
        }
        // For contract name Kitty and token id 7 the fallback title reads Kitty #{7}, with the
        // braces kept literally.
        textView.setText(name);
        // The creator line is shown only when d.g0.g.q returns false for the creator; otherwise it
        // is made INVISIBLE, so its space is kept.
        if (!d.g0.g.q(l2Info.getCreator())) {
          creatorView.setVisibility(View.VISIBLE);
          // Strings are fetched through requireActivity, so binding after the fragment detaches
          // throws IllegalStateException.
          creatorView.setText(fragment.requireActivity().getString(R.string.creator_colon) + ' ' + l2Info.getCreator());
        } else {
          creatorView.setVisibility(View.INVISIBLE);
        }
        addressView.setText(fragment.requireActivity().getString(R.string.contract_address_colon) + ' ' + l2Info.getContractAddress());
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the check mark appears only on the
        // selected item.
        checkedView.setVisibility(item.selected ? 0 : 4);
        // A fresh listener on each bind ties the tap to the current item, not the one the holder
        // showed before.
        view.setOnClickListener(new NftItemClickListener(fragment, item));
      }
    }
}
