/*
 * Hosts a fragment on its own base class, in the same way as FragmentContainerActivity but with no
 * finish action. start passes the fragment's class name and argument bundle. initView builds the
 * fragment by reflection and adds it to the container unless one is already there.
 */
package org.meltanor.walletv3.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import app.ui.activity.FragmentContainerWhiteActivityBase
import org.meltanor.walletv3.R
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor
import timber.log.Timber

class FragmentContainerWhiteActivity : FragmentContainerWhiteActivityBase() {
    companion object {

        /**
         * Unlike the Launcher version, bundle has no default here, so callers must pass it, even
         * as null.
         */
        fun <FClass : KClass<out Fragment>> start(
            context: Context,
            fragmentCls: FClass,
            bundle: Bundle?
        ) {
            val intent = Intent(context, FragmentContainerWhiteActivity::class.java)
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
                val cls = Class.forName(fragmentCls)
                // Needs a primary constructor that can be called with no arguments. A missing
                // class or a constructor that fails ends in the catch, which logs and finishes.
                val fragment = cls.kotlin.primaryConstructor?.call() as Fragment?

                if (fragment == null) {
                    Timber.e("create fragment failed")
                    finish()
                }

                val args = intent.getBundleExtra("fragment_args")
                fragment!!.arguments = args


                // Skips adding when the container already holds a fragment, as happens after
                // recreation.
                if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.add(R.id.fragment_container, fragment)
                    transaction.commit()
                }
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
}
