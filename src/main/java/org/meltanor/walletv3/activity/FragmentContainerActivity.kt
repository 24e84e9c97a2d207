/*
 * Hosts any fragment chosen by class: callers pass a KClass and optional arguments, which travel
 * in the intent as the Java class name and a bundle. initView loads that class by reflection,
 * calls its primary constructor with no arguments, sets the bundle as the fragment's arguments and
 * adds it to the container. It finishes on any failure or a missing name. An optional action can
 * run either before or after the base finish.
 */
package org.meltanor.walletv3.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import app.ui.activity.FragmentContainerActivityBase
import org.meltanor.walletv3.R
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor
import timber.log.Timber

open class FragmentContainerActivity : FragmentContainerActivityBase() {

    /**
     * The type that the Java callers give the companion: its start and createIntent.
     */
    interface Launcher {

        /**
         * Returns the intent without starting it, for callers that launch it themselves; it
         * carries the same two extras that start sends.
         */
        fun <FClass : KClass<out Fragment>> createIntent(
            context: Context,
            fragmentCls: FClass,
            bundle: Bundle?
        ): Intent {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("fragment_cls", fragmentCls.java.name);
            intent.putExtra("fragment_args", bundle)
            return intent
        }

        fun <FClass : KClass<out Fragment>> start(
            context: Context,
            fragmentCls: FClass,
            bundle: Bundle? = null
        ) {
            val intent = Intent(context, FragmentContainerActivity::class.java)
            intent.putExtra("fragment_cls", fragmentCls.java.name);
            intent.putExtra("fragment_args", bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Implementing Launcher lets callers reach start and createIntent directly on
     * FragmentContainerActivity.
     */
    companion object : Launcher {

        /**
         * start, under the name and parameter names that the record screens call.
         */
        fun launch(activity: Context, clz: KClass<out Fragment>, bundle: Bundle?) = start(activity, clz, bundle)

    }


    /**
     * Run by finish; finishActionBeforeSuper chooses whether it runs before or after the base
     * finish.
     */
    private var finishAction: (() -> Unit)? = null
    private var finishActionBeforeSuper = true

    override fun initView(bundle: Bundle?) {
        val fragmentCls = intent.getStringExtra("fragment_cls")
        if (!fragmentCls.isNullOrEmpty()) {
            try {
                val cls = Class.forName(fragmentCls)
                // call() with no arguments works only when the primary constructor needs none.
                // Otherwise it throws, and the catch below logs and finishes.
                val fragment = cls.kotlin.primaryConstructor?.call() as Fragment?

                if (fragment == null) {
                    Timber.e("create fragment failed")
                    finish()
                }

                val args = intent.getBundleExtra("fragment_args")
                fragment!!.arguments = args


                // After recreation the fragment manager already holds the restored fragment, so
                // adding another here would stack a second copy.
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

    /**
     * Replaces any earlier action; only one is kept.
     */
    fun setFinishAction(action: () -> Unit, beforeSuper: Boolean = true) {
        finishAction = action
        finishActionBeforeSuper = beforeSuper
    }

    @CallSuper
    override fun finish() {
        val action = finishAction
        if (action != null && finishActionBeforeSuper) {
            action.invoke()
        }

        super.finish()

        val afterAction = finishAction
        if (afterAction != null && !finishActionBeforeSuper) {
            afterAction.invoke()
        }
    }
}
