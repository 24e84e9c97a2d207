/*
 * Renders NftProfileFragment's profile screen from a Result2 carrying a ProfileResult. Loading
 * shows the dialog, and Failure toasts the exception message and closes dialogs. Success closes
 * dialogs and fills in the counts, name, homepage, description and images. Whether the profile's
 * account matches the fragment's user decides if the edit icon shows and which click listeners go
 * on areaEdit, ivBackground and ivAvatar. Every view field touched must already be set; the first
 * null one ends in an exception, leaving earlier views updated and later ones unchanged.
 */
package app.nft.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.channel.utils.result.Result2;
import app.ui.loadlist.BaseFragment;

import d.b0.c.l;
import d.g0.g;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.UserProfile;
import org.meltanor.walletv3.database.Account;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

public final class ProfileStateObserver implements Observer {
    public final NftProfileFragment owner;

    public ProfileStateObserver(NftProfileFragment nftProfileFragment) {
        this.owner = nftProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NftProfileFragment this$0 = this.owner;
        Result2 it = (Result2) obj;
        NftProfileFragment.Launcher launcher = NftProfileFragment.Companion;
        l.e(this$0, "this$0");
        // A Result2 that is none of Loading, Failure or Success changes nothing.
        if (it instanceof Result2.Loading) {
            this$0.showDialog(true, null);
        } else if (it instanceof Result2.Failure) {
            String message = ((Result2.Failure) it).exception.getMessage();
            // A Failure whose exception has no message still gets a toast, with the fixed text
            // below.
            if (message == null) {
                message = "unknown error.";
            }
            this$0.showToast(message, 0);
            this$0.dismissDialogs();
        } else if (it instanceof Result2.Success) {
            // Dialogs close before any view is touched, so they are gone even if a null view field
            // fails further down.
            this$0.dismissDialogs();
            Result2.Success success = (Result2.Success) it;
            // The profile can be edited only when it belongs to the current account.
            boolean ownAccount = false;
            Account account = ((ProfileResult) success.data).account;
            String str;
            // ownAccount stays false when the result has no account or the account has no address;
            // in that case the user field is not read at all.
            if (!(account == null || (str = account.getAddress()) == null)) {
                String str2 = this$0.user;
                if (str2 == null) {
                    l.l("user");
                    throw null;
                } else if (g.h(str, str2, true)) {
                    ownAccount = true;
                }
            }
            UserProfile profile = ((ProfileResult) success.data).profile;
            NftProfileFragment nftProfileFragment = this$0;
            TextView textView = nftProfileFragment.tvNumCollected;
            TextView textView2 = null;
            if (textView != null) {
                // Each count falls back to "0" when there is no profile, so a missing profile
                // shows 0 collected, created and favorited rather than empty text. For example, a
                // profile whose getCntOwned() is 5 shows "5".
                String num = profile == null ? null : Integer.valueOf(profile.getCntOwned()).toString();
                if (num == null) {
                    num = "0";
                }
                textView.setText(num);
                TextView textView3 = nftProfileFragment.tvNumCreated;
                if (textView3 != null) {
                    String num2 = profile == null ? null : Integer.valueOf(profile.getCntCreated()).toString();
                    if (num2 == null) {
                        num2 = "0";
                    }
                    textView3.setText(num2);
                    TextView textView4 = nftProfileFragment.tvNumFavorited;
                    if (textView4 != null) {
                        String num3 = profile == null ? null : Integer.valueOf(profile.getCntStared()).toString();
                        if (num3 == null) {
                            num3 = "0";
                        }
                        textView4.setText(num3);
                        // 8 is View.GONE. ivEdit keeps it unless ownAccount turns it into 0, which
                        // is VISIBLE.
                        int hiddenVisibility = 8;
                        // Without a profile, the name shows the undecided text and both the
                        // homepage group and the description are hidden. Background and avatar
                        // images are left as they were.
                        if (profile == null) {
                            TextView textView5 = this$0.tvName;
                            if (textView5 != null) {
                                textView5.setText(this$0.getString(R.string.undecided));
                                Group group = this$0.gHomePage;
                                if (group != null) {
                                    group.setVisibility(8);
                                    textView2 = this$0.tvDesc;
                                    if (textView2 != null) {
                                        textView2.setVisibility(8);
                                    } else {
                                        l.l("tvDesc");
                                        throw null;
                                    }
                                } else {
                                    l.l("gHomePage");
                                    throw null;
                                }
                            } else {
                                l.l("tvName");
                                throw null;
                            }
                        } else {
                            NftProfileFragment this$02 = nftProfileFragment;
                            // With a profile, each field is used only when g.q returns false for
                            // it. A background that fails this keeps whatever ivBackground already
                            // shows, while the avatar falls back to the ic_avatar drawable, still
                            // cropped to a circle.
                            if (!g.q(profile.getBackground())) {
                                Glide.with(this$02).load(profile.getBackground()).into(nftProfileFragment.ivBackground);
                            }
                            if (!g.q(profile.getAvatar())) {
                                // ic_avatar also serves as the placeholder while the remote avatar
                                // loads.
                                Glide.with(this$02).load(profile.getAvatar()).placeholder(R.drawable.ic_avatar).circleCrop().into(nftProfileFragment.ivAvatar);
                            } else {
                                Glide.with(this$02).load(R.drawable.ic_avatar).circleCrop().into(nftProfileFragment.ivAvatar);
                            }
                            // The name falls back to the same undecided text as the no-profile
                            // case.
                            if (!g.q(profile.getName())) {
                                nftProfileFragment.tvName.setText(profile.getName());
                            } else {
                                nftProfileFragment.tvName.setText(nftProfileFragment.getString(R.string.undecided));
                            }
                            // Both branches set visibility explicitly, because an earlier result
                            // may already have set the group or the description to GONE.
                            if (!g.q(profile.getHomepage())) {
                                nftProfileFragment.gHomePage.setVisibility(0);
                                nftProfileFragment.tvHomePage.setText(profile.getHomepage());
                            } else {
                                nftProfileFragment.gHomePage.setVisibility(8);
                            }
                            if (!g.q(profile.getProfile())) {
                                nftProfileFragment.tvDesc.setVisibility(0);
                                nftProfileFragment.tvDesc.setText(profile.getProfile());
                            } else {
                                nftProfileFragment.tvDesc.setVisibility(8);
                            }
                        }
                        ImageView imageView = nftProfileFragment.ivEdit;
                        if (imageView != null) {
                            if (ownAccount) {
                                hiddenVisibility = 0;
                            }
                            imageView.setVisibility(hiddenVisibility);
                            // The owner gets edit actions: areaEdit gets ProfileClickListener with
                            // the profile, ivBackground gets BackgroundPickClickListener and
                            // ivAvatar gets MoreOptionsClickListener. All three are replaced on
                            // every Success, so switching between own and other profiles never
                            // leaves the previous listeners attached.
                            if (ownAccount) {
                                nftProfileFragment.ivEdit.setVisibility(0);
                                View view = nftProfileFragment.areaEdit;
                                if (view != null) {
                                    view.setOnClickListener(new ProfileClickListener(nftProfileFragment, profile));
                                    ImageView imageView2 = nftProfileFragment.ivBackground;
                                    if (imageView2 != null) {
                                        imageView2.setOnClickListener(new BackgroundPickClickListener(nftProfileFragment));
                                        ImageView imageView3 = nftProfileFragment.ivAvatar;
                                        if (imageView3 != null) {
                                            imageView3.setOnClickListener(new MoreOptionsClickListener(nftProfileFragment, profile));
                                        } else {
                                            l.l("ivAvatar");
                                            throw null;
                                        }
                                    } else {
                                        l.l("ivBackground");
                                        throw null;
                                    }
                                } else {
                                    l.l("areaEdit");
                                    throw null;
                                }
                            } else {
                                // For another user's profile, areaEdit and ivBackground get no-op
                                // listeners in place of any earlier edit listeners. The avatar
                                // gets AvatarClickListener, with a profile that may be null.
                                nftProfileFragment.ivEdit.setVisibility(8);
                                View view2 = nftProfileFragment.areaEdit;
                                if (view2 != null) {
                                    view2.setOnClickListener(ProfileNoOpClickListener.INSTANCE);
                                    ImageView imageView4 = nftProfileFragment.ivBackground;
                                    if (imageView4 != null) {
                                        imageView4.setOnClickListener(NoOpClickListenerB.INSTANCE);
                                        ImageView imageView5 = nftProfileFragment.ivAvatar;
                                        if (imageView5 != null) {
                                            imageView5.setOnClickListener(new AvatarClickListener(profile, nftProfileFragment));
                                        } else {
                                            l.l("ivAvatar");
                                            throw null;
                                        }
                                    } else {
                                        l.l("ivBackground");
                                        throw null;
                                    }
                                } else {
                                    l.l("areaEdit");
                                    throw null;
                                }
                            }
                        } else {
                            l.l("ivEdit");
                            throw null;
                        }
                    } else {
                        l.l("tvNumFavorited");
                        throw null;
                    }
                } else {
                    l.l("tvNumCreated");
                    throw null;
                }
            } else {
                l.l("tvNumCollected");
                throw null;
            }
        }
    }
}
