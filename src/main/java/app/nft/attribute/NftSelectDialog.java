/*
 * Dialog for editing a user profile's avatar, name, homepage and introduction. The caller supplies
 * three callbacks at construction and may set profile before the view is created. onCreateView
 * then inflates the layout, binds every view field, and fills the form from the profile, or blanks
 * it when there is none. It also wires the close, avatar and confirm taps to listener classes
 * constructed with this dialog. The view fields stay unset until onCreateView runs, and each read
 * of one checks for null and throws UninitializedPropertyAccessException.
 */
package app.nft.attribute;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.meltanor.walletv3.R;
import org.meltanor.walletv3.data.nft.UserProfile;
import app.channel.utils.result.Result;
import app.ui.LoadingDialog;

public final class NftSelectDialog extends DialogFragment {
    public static final int defaultMode = 0;
    public EditText etIntroduction;
    public TextView tvConfirm;
    /**
     * Profile shown in the form. It is read only in onCreateView, so it must be set before the
     * view is created; later changes do not refresh the fields.
     */
    public UserProfile profile;
    public Uri avatarUri;
    /**
     * The address a new profile is made for, when there is no profile yet.
     */
    public String input;
    public ImageView ivClose;
    public ImageView ivAvatar;
    public ImageView ivEdit;
    public EditText etName;
    public EditText etHomePage;
    /**
     * None of the three callbacks is invoked inside this class; it only stores them.
     */
    public final Function0<Unit> onPickAvatar;
    /**
     * Takes a profile, an avatar Uri and a continuation, and yields a Result of Unit. The
     * constructor's cast only narrows the wildcard type to this exact form.
     */
    public final Function3<UserProfile, Uri, Continuation<? super Result<Unit>>, Object> commit;
    public final Function0<Unit> onCommitSuccess;
    /**
     * Starts as an empty string rather than null.
     */
    public String avatarUrl;
    /**
     * Loading dialogs that dismissChildren closes; the list starts empty.
     */
    public final List<LoadingDialog> childDialogs;

    public NftSelectDialog(Function0<Unit> onPickAvatar,
            Function3<? super UserProfile, ? super Uri, ? super Continuation<? super Result<Unit>>, ? extends Object> commit,
            Function0<Unit> onCommitSuccess) {
        // Each callback is required, so a null throws NullPointerException at construction rather
        // than later when a tap fires.
        Intrinsics.checkNotNullParameter(onPickAvatar, "onPickAvatar");
        Intrinsics.checkNotNullParameter(commit, "commit");
        Intrinsics.checkNotNullParameter(onCommitSuccess, "onCommitSuccess");
        this.onPickAvatar = onPickAvatar;
        this.commit = (Function3<UserProfile, Uri, Continuation<? super Result<Unit>>, Object>) (Function3) commit;
        this.onCommitSuccess = onCommitSuccess;
        this.avatarUrl = "";
        this.childDialogs = new ArrayList<>();
    }

    public final void dismissChildren() {
        // Dismisses every dialog in the list but leaves the list unchanged, so a second call
        // dismisses the same dialogs again.
        Iterator<LoadingDialog> iterator = this.childDialogs.iterator();
        while (iterator.hasNext()) {
            iterator.next().dismiss();
        }
    }

    /**
     * show, under the name that the profile screen calls.
     */
    public final void showDialog(androidx.fragment.app.FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with the app's dialog theme.
        setStyle(0, R.style.ZKSDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without being attached to the container. Every binding below must
        // finish before any view field is read.
        View inflate = layoutInflater.inflate(R.layout.dialog_edit_profile, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.iv_close)");
        this.ivClose = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.iv_avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.iv_avatar)");
        this.ivAvatar = (ImageView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.iv_edit);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "rootView.findViewById(R.id.iv_edit)");
        this.ivEdit = (ImageView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.et_name);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "rootView.findViewById(R.id.et_name)");
        this.etName = (EditText) findViewById4;
        View findViewById5 = inflate.findViewById(R.id.et_home_page);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "rootView.findViewById(R.id.et_home_page)");
        this.etHomePage = (EditText) findViewById5;
        View findViewById6 = inflate.findViewById(R.id.et_introduction);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "rootView.findViewById(R.id.et_introduction)");
        this.etIntroduction = (EditText) findViewById6;
        View findViewById7 = inflate.findViewById(R.id.tv_confirm);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "rootView.findViewById(R.id.tv_confirm)");
        this.tvConfirm = (TextView) findViewById7;
        // The profile is read once into a local, so every branch below works from the same value.
        UserProfile userProfile = this.profile;
        ImageView imageView3 = this.ivEdit;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivEdit");
            throw null;
        }
        String avatar;
        // the edit badge is only shown when the profile already has an avatar
        boolean hasAvatar = userProfile != null && (avatar = userProfile.getAvatar()) != null && !d.g0.g.q(avatar);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides the badge but keeps its layout
        // space.
        imageView3.setVisibility(hasAvatar ? 0 : 4);
        // With no profile, the default avatar is shown cropped to a circle and all three text
        // fields are cleared, so no text from an earlier profile remains.
        if (userProfile == null) {
            com.bumptech.glide.RequestBuilder<Drawable> e = com.bumptech.glide.Glide.with(this).load(R.drawable.ic_avatar).circleCrop();
            ImageView imageView4 = this.ivAvatar;
            if (imageView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivAvatar");
                throw null;
            }
            e.into(imageView4);
            EditText editText = this.etName;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etName");
                throw null;
            }
            editText.setText("");
            EditText editText2 = this.etHomePage;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etHomePage");
                throw null;
            }
            editText2.setText("");
            EditText editText3 = this.etIntroduction;
            if (editText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etIntroduction");
                throw null;
            }
            editText3.setText("");
        } else {
            // When d.g0.g.q returns false for the avatar, Glide loads that avatar with the default
            // drawable as a placeholder. Otherwise it loads the default drawable directly. Both
            // paths are circle-cropped.
            com.bumptech.glide.RequestBuilder<Drawable> q = !d.g0.g.q(userProfile.getAvatar())
                    ? com.bumptech.glide.Glide.with(this).load(userProfile.getAvatar()).placeholder(R.drawable.ic_avatar).circleCrop()
                    : com.bumptech.glide.Glide.with(this).load(R.drawable.ic_avatar).circleCrop();
            ImageView imageView5 = this.ivAvatar;
            if (imageView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivAvatar");
                throw null;
            }
            q.into(imageView5);
            EditText editText4 = this.etName;
            if (editText4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etName");
                throw null;
            }
            // The name, homepage and introduction fields take the profile's name, homepage and
            // profile values as they are.
            editText4.setText(userProfile.getName());
            EditText editText5 = this.etHomePage;
            if (editText5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etHomePage");
                throw null;
            }
            editText5.setText(userProfile.getHomepage());
            EditText editText6 = this.etIntroduction;
            if (editText6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etIntroduction");
                throw null;
            }
            editText6.setText(userProfile.getProfile());
        }
        ImageView imageView = this.ivClose;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivClose");
            throw null;
        }
        // Listeners are attached only after the fields are filled, and each is constructed with
        // this dialog.
        imageView.setOnClickListener(new DismissListener(this));
        ImageView imageView2 = this.ivAvatar;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivAvatar");
            throw null;
        }
        imageView2.setOnClickListener(new ActionClickListener(this));
        TextView textView = this.tvConfirm;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvConfirm");
            throw null;
        }
        textView.setOnClickListener(new ProfileSaveClickListener(this));
        Intrinsics.checkNotNullExpressionValue(inflate, "rootView");
        return inflate;
    }
}
