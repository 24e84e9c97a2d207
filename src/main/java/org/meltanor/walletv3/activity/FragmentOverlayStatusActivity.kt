/*
 * Hosts a fragment chosen by class name, like FragmentContainerActivity, but lays its window out
 * without limits before creation, so content can extend beyond the screen bounds under the system
 * bars. initView returns early when the container already holds a fragment. Otherwise it builds
 * the fragment from the intent's class name by reflection and adds it with its argument bundle.
 */
package org.meltanor.walletv3.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import app.ui.activity.FragmentOverlayStatusActivityBase
import org.meltanor.walletv3.R
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor
import timber.log.Timber

class FragmentOverlayStatusActivity : FragmentOverlayStatusActivityBase() {
    companion object {

        fun <FClass : KClass<out Fragment>> start(
            context: Context,
            fragmentCls: FClass,
            bundle: Bundle?
        ) {
            val intent = Intent(context, FragmentOverlayStatusActivity::class.java)
            intent.putExtra("fragment_cls", fragmentCls.java.name)
            intent.putExtra("fragment_args", bundle)
            context.startActivity(intent)
        }

    }


    private var finishEnabled = true

    override fun initView(bundle: Bundle?) {
        val fragmentCls = intent.getStringExtra("fragment_cls")
        if (!fragmentCls.isNullOrEmpty()) {
            try {
                // Checked before any reflection, unlike in the other hosts, so a restored fragment
                // is kept and no class is loaded or constructed again.
                if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
                val cls = Class.forName(fragmentCls)
                // A missing class or a primary constructor that needs arguments throws, and the
                // catch logs and finishes.
                val fragment = cls.kotlin.primaryConstructor?.call() as Fragment?

                if (fragment == null) {
                    Timber.e("create fragment failed")
                    finish()
                }

                val args = intent.getBundleExtra("fragment_args")
                fragment!!.arguments = args


                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.fragment_container, fragment)
                transaction.commit()
            } catch (e: Exception) {
                Timber.e(e)
                finish()
            }
        } else {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fragment_container
    }


    @CallSuper
    override fun finish() {
        super.finish()
    }

    /**
     * Passing the flag as both value and mask turns on only FLAG_LAYOUT_NO_LIMITS and leaves the
     * other window flags unchanged.
     */
    override fun onPreCreate(savedInstanceState: Bundle?) {
        val window: Window = window
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
    }
}
