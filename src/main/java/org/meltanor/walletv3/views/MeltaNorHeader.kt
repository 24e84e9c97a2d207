/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates a layout holding one loading image
 * and swaps that image's picture as the refresh state changes.
 */
package org.meltanor.walletv3.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import org.meltanor.walletv3.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class MeltaNorHeader : SimpleComponent, RefreshHeader {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    var loadingImage: ImageView

    init {
        RelativeLayout.inflate(context, R.layout.header_progress, this)
        loadingImage = findViewById(R.id.iv_loading)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // 根据刷新状态的序号切换加载图
        when(newState.ordinal) {
            11 -> {
                Glide.with(this).load(R.drawable.loading).into(loadingImage)
            }
            15 -> {
                loadingImage.setImageResource(R.drawable.ic_loading)
            }
            else ->{}
        }
    }
}
