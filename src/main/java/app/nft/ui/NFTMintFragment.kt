/*
 * A form for minting an NFT. onCreate registers two content-pick launchers, and onViewReady binds
 * the views and wires the click, touch and refresh listeners and a mint-state observer to helper
 * classes, each given the fragment itself. The form state lives in public fields that those
 * helpers read and write: the picked URIs, the chosen collection, the account and the attribute
 * list. The artwork preview is a WebView showing a bundled asset page, driven through
 * callJavascript. resetForm returns both the fields and the views to their defaults.
 */
package app.nft.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gas.popup.AccountPickerDialog
import app.gas.popup.ApproveHelper
import app.nft.attribute.AddPropertiesDialog
import app.nft.detail.attr.GridSpacingDecoration
import app.ui.BaseListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONObject
import org.meltanor.walletv3.R
import org.meltanor.walletv3.data.nft.NFTAttribute
import org.meltanor.walletv3.data.nft.NFTCollection
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.nft.NFTMintViewModel

class NFTMintFragment : HiltMintBaseFragment() {

    companion object {
        /**
         * callJavascript puts no leading comma before the parameter at this index, so that
         * parameter comes first in the argument list.
         */
        const val DEFAULT_INDEX = 0
        /** Read by the add-attributes listener, which loads the class first. */
        const val INIT_MARKER = 0
    }

    val viewModel by viewModels<NFTMintViewModel>()
    @JvmField var artworkUri: Uri? = null
    @JvmField var thumbnailUri: Uri? = null
    @JvmField var selectedCollection: NFTCollection? = null
    @JvmField var account: Account? = null
    @JvmField var authPopupHelper: ApproveHelper? = null

    /**
     * Lazy, because requireActivity only works once the fragment is attached. The dialog's
     * callback gets the fragment through HideMaskLambda.
     */
    private val permissionHelper by lazy {
        AccountPickerDialog(requireActivity(), HideMaskLambda(this) as () -> Unit)
    }

    /**
     * The anchor is tvCollection, so the menu must first be read after onViewReady has set that
     * field. Otherwise the lateinit access throws.
     */
    @JvmField val collectionMenu = lazy {
        PopupMenu(requireActivity(), tvCollection)
    }

    /**
     * AttributesAddedAction receives the list of attributes entered in the dialog.
     */
    @JvmField val addPropertiesDialog = lazy {
        AddPropertiesDialog(AttributesAddedAction(this) as (List<NFTAttribute>) -> Unit)
    }

    // Covers the form with the mask and opens the account picker over the root view.
    @JvmField val onNoAccount: () -> Unit = {
        rootView?.also {
            // This runs only when rootView is non-null. With no root view the mask stays hidden
            // and no picker opens.
            vMask.visibility = View.VISIBLE
            permissionHelper.show(requireActivity(), it)
        }
    }

    /**
     * A single contract instance backs both launchers. The callbacks registered with it decide
     * what a picked Uri is used for.
     */
    private val launcherContract by lazy { MimeTypesPickContract() }
    lateinit var nftResourcePickLauncher: ActivityResultLauncher<List<String>>
    lateinit var thumbnailPickLauncher: ActivityResultLauncher<List<String>>
    /**
     * The adapter shows the items in attributes. resetForm pushes that list to it again after
     * clearing it.
     */
    val attributeAdapter: BaseListAdapter<NFTAttribute> by lazy { NftAttributeAdapter(this, requireActivity()) }
    @JvmField val attributes = ArrayList<NFTAttribute>()

    lateinit var vRefresh: SmartRefreshLayout
    lateinit var etCreator: EditText
    lateinit var etArtworkName: EditText
    private lateinit var areaUpload: View
    lateinit var wvNft: WebView
    lateinit var tvDescThumbnail: TextView
    lateinit var areaThumbnail: View
    lateinit var ivThumbnail: ImageView
    lateinit var etIntroduction: EditText
    lateinit var ivAddCollection: ImageView
    lateinit var tvCollection: TextView
    private lateinit var ivAddAttributes: ImageView
    lateinit var rvAttributes: RecyclerView
    lateinit var tvGas: TextView
    lateinit var tvGasSymbol: TextView
    lateinit var cbReadAgreement: CheckBox
    private lateinit var tvCreate: TextView
    lateinit var vMask: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity Result launchers must be registered before the fragment is started, so this is
        // done here and not in onViewReady.
        nftResourcePickLauncher = registerForActivityResult(launcherContract, ResourceTypeCallback(this) as ActivityResultCallback<Uri?>)
        thumbnailPickLauncher = registerForActivityResult(launcherContract, ThumbnailPickedCallback(this) as ActivityResultCallback<Uri?>)
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        vRefresh = view.findViewById(R.id.v_refresh)
        etCreator = view.findViewById(R.id.et_creator)
        etArtworkName = view.findViewById(R.id.et_artwork_name)
        areaUpload = view.findViewById(R.id.area_upload)
        wvNft = view.findViewById(R.id.wv_nft)
        tvDescThumbnail = view.findViewById(R.id.tv_desc_thumbnail)
        areaThumbnail = view.findViewById(R.id.area_upload_thumbnail)
        ivThumbnail = view.findViewById(R.id.iv_thumbnail)
        etIntroduction = view.findViewById(R.id.et_introduction)
        ivAddCollection = view.findViewById(R.id.iv_add_collection)
        tvCollection = view.findViewById(R.id.tv_collection)
        ivAddAttributes = view.findViewById(R.id.iv_add_attributes)
        rvAttributes = view.findViewById(R.id.rv_attrs)
        tvGas = view.findViewById(R.id.tv_gas)
        tvGasSymbol = view.findViewById(R.id.tv_gas_symbol)
        cbReadAgreement = view.findViewById(R.id.cb_read_agreement)
        tvCreate = view.findViewById(R.id.tv_create)
        vMask = view.findViewById(R.id.v_mask)

        // Attributes are laid out two per row.
        rvAttributes.layoutManager = GridLayoutManager(requireActivity(), 2)
        rvAttributes.addItemDecoration(GridSpacingDecoration(requireActivity().applicationContext))
        rvAttributes.adapter = attributeAdapter

        wvNft.apply {
            settings.apply {
                // JavaScript is enabled because callJavascript runs functions defined by the
                // loaded asset page.
                javaScriptEnabled = true
                setSupportZoom(false)
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
            }
            setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            requestFocus()
            loadUrl("file:android_asset/web_nft/nft_media.html")
        }

        vRefresh.setOnRefreshListener(MintRefreshListener(this))

        areaUpload.setOnClickListener(UploadAreaClickListener(this))
        areaThumbnail.setOnClickListener(ThumbnailAreaClickListener(this))
        ivAddAttributes.setOnClickListener(AddAttributeClickListener(this))
        // The touch listener receives the fragment, so it can act on the form's state.
        wvNft.setOnTouchListener(NftWebViewTouchListener(this))

        tvCreate.setOnClickListener(MintClickListener(this))

        // The observer is tied to the view lifecycle, so it stops getting mint-state updates once
        // the view is destroyed and the lateinit views go stale.
        viewModel.mintState.observe(viewLifecycleOwner, LoadStateObserver(this))
    }


    override fun getLayoutRes(): Int = R.layout.fragment_nft_mint

    /** Hides the soft keyboard before the fee token dialog opens. */
    fun hideKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * Each argument is JSON-quoted and joined with commas. For example, callJavascript("show",
     * "a.png", "image") evaluates javascript:show("a.png","image"), and a call with no params
     * evaluates javascript:show(). The result callback is null, so any return value is dropped.
     */
    fun callJavascript(method: String, vararg params: String) {
        val parameters = StringBuilder()
        params.forEachIndexed { index, param ->
            if (index == DEFAULT_INDEX) {
                parameters.append(JSONObject.quote(param))
                return@forEachIndexed
            }
            parameters.append("," + JSONObject.quote(param))
        }
        wvNft.evaluateJavascript("javascript:$method($parameters)", null)

    }

    /**
     * Clears the picked resources, the collection, the attributes and the text fields, and
     * unchecks the agreement box. The account field is not touched.
     */
    fun resetForm() {
        artworkUri = null
        thumbnailUri = null
        selectedCollection = null
        // The list is cleared in place before it is handed to the adapter, so the adapter and this
        // field go on sharing one list.
        attributes.clear()
        attributeAdapter.setItems(attributes)
        etCreator.setText("")
        etArtworkName.setText("")
        // The preview is set to INVISIBLE rather than GONE, so it keeps its layout space while
        // empty.
        wvNft.visibility = View.INVISIBLE
        tvDescThumbnail.visibility = View.GONE
        areaThumbnail.visibility = View.GONE
        ivThumbnail.visibility = View.INVISIBLE
        // The thumbnail image goes back to the default drawable, but it stays invisible until a
        // new pick.
        ivThumbnail.setImageResource(R.drawable.ic_nft_default)
        etIntroduction.setText("")
        tvCollection.text = getString(R.string.select_a_collection)
        rvAttributes.visibility = View.GONE
        tvGas.text = getString(R.string.text_none)
        tvGasSymbol.text = getString(R.string.text_none)
        cbReadAgreement.isChecked = false
    }
}

/**
 * These aliases let onViewReady name each listener after the view it serves, while the underlying
 * classes stay shared.
 */
typealias UploadAreaClickListener = ResourcePickClickListener
typealias NftWebViewTouchListener = GestureTouchListener
typealias AddAttributeClickListener = DetailClickListener
typealias ThumbnailAreaClickListener = ThumbnailPickClickListener
typealias MintRefreshListener = RefreshListener5

/** The view model, under the getter name that the Kotlin mint job calls. */
fun NFTMintFragment.getViewModel() = viewModel
