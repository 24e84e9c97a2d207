/*
 * Full-size image dialog: loads `imgUrl` with Glide into its image view. A tap on the root view
 * triggers a DismissClickListener for this dialog.
 */
package app.nft.attribute

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import org.meltanor.walletv3.R

class BigImageDialog : BaseDialogFragment() {

    companion object {

        const val DEFAULT_ARG = 0
    }

    /**
     * Must be set before the view is created, because setupViews reads it.
     */
    lateinit var imgUrl: String


    private lateinit var ivImage: ImageView

    override fun getLayoutId(): Int {
        return R.layout.dialog_big_image
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        ivImage = view.findViewById(R.id.iv_img)
        Glide.with(this)
            .asDrawable()
            .load(imgUrl)
            .into(ivImage)
        view.setOnClickListener(DismissClickListener(this))
    }
}
