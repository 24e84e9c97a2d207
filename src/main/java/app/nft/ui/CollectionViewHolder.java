/*
 * Binds one NFTCollection to a row: Glide-loaded logo, name, recommend badge and description, then
 * a click listener for that collection. Each child view comes from a Lazy built in the constructor
 * from CollectionImageLookup or CollectionTextLookup.
 */
package app.nft.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.NFTCollection;

import app.ui.BaseItemHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Lazy;

public final class CollectionViewHolder extends BaseItemHolder<NFTCollection>
{

    public final AllCollectionsFragment owner;
    public final View contentView;
    public final Lazy logoView;
    public final Lazy nameView;
    public final Lazy recommendView;
    public final Lazy descView;
    public final int logoSize;

    @Override
    public void bind(int position, NFTCollection collection, View view)
    {
        d.b0.c.l.e(collection, "item");
        d.b0.c.l.e(view, "view");
        Object obj = logoView.getValue();
        d.b0.c.l.d(obj, "<get-ivLogo>(...)");
        // The load is keyed to the fragment. The logo is center-cropped before its corners are
        // rounded, and a failed load shows ic_nft_default.
        Glide.with(owner).load(((NFTCollection) (collection)).getLogoImage())
            .transform(new CenterCrop(), new RoundedCorners(logoSize))
            .error(R.drawable.ic_nft_default).into((ImageView) obj);

        obj = nameView.getValue();
        d.b0.c.l.d(obj, "<get-tvName>(...)");
        ((TextView)obj).setText(((NFTCollection) (collection)).getName());
        int visibility;
        // Type 1 makes the badge VISIBLE (0). Any other type sets GONE (8), so the badge takes no
        // space.
        if(((NFTCollection) (collection)).getType() == 1)
            visibility = 0;
        else
            visibility = 8;
        obj = recommendView.getValue();
        d.b0.c.l.d(obj, "<get-ivRecommend>(...)");
        ((ImageView)obj).setVisibility(visibility);

        Object obj3 = descView.getValue();
        d.b0.c.l.d(obj3, "<get-tvDesc>(...)");
        ((TextView)obj3).setText(((NFTCollection) (collection)).getDescription());
        AllCollectionsFragment fragment = owner;

        // A fresh listener on each bind replaces the one left by the previous item this recycled
        // view showed.
        view.setOnClickListener(new CollectionClickListener2(fragment, (NFTCollection) collection));
    }


    public CollectionViewHolder(AllCollectionsFragment owner, View view)
    {
        super(view);
        this.owner = owner;
        contentView = view;
        logoView = r.g.a.k.O2(new CollectionImageLookup(0, view));
        // Text kinds run opposite to image kinds here: 1 is the name and 0 the description.
        nameView = r.g.a.k.O2(new CollectionTextLookup(1, view));
        recommendView = r.g.a.k.O2(new CollectionImageLookup(1, view));
        descView = r.g.a.k.O2(new CollectionTextLookup(0, view));
        // The radius is read through requireActivity, so the holder must be built while the
        // fragment is attached.
        logoSize = owner.requireActivity().getResources().getDimensionPixelSize(R.dimen.dp_20);
    }
}
