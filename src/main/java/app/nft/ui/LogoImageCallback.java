package app.nft.ui;

import android.net.Uri;

import org.meltanor.walletv3.R;

public final class LogoImageCallback implements q.a.e.b_2 {
    public final EditCollectionFragment owner;

    @Override
    public final void a(Object obj) {
        EditCollectionFragment owner = this.owner;
        Uri uri = (Uri) obj;
        // A null uri leaves ivLogo and logoUri untouched; otherwise the preview load is issued
        // before logoUri is replaced.
        if (uri != null) {
            r.b.a.h request = (r.b.a.h) ((r.b.a.h) r.b.a.b_2.c(owner.u()).g(owner).m().K(uri).n(R.drawable.ic_nft_default)).e();
            request.I(owner.ivLogo);
            owner.logoUri = uri;
        }
    }

    public LogoImageCallback(EditCollectionFragment editCollectionFragment) {
        this.owner = editCollectionFragment;
    }
}
