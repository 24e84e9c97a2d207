/*
 * Gives each subclassed screen the app-selected locale and a shared creation order.
 * attachBaseContext gets a LocaleManager from the application's Hilt component, reads the current
 * locale and wraps the base context with it. onCreate then calls onPreCreate, sets the layout from
 * getLayoutId and calls initView. Finally it observes the manager's locale LiveData so locale
 * changes reach LocaleChangeListener.
 */
package app.ui.locale

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.locale.LocaleManager
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale

abstract class LocaleActivity : BaseActivity() {
    interface LocaleProvider {
        val localeHelper: LocaleManager
    }

    lateinit var localeWrapper: LocaleProvider

    lateinit var locale: Locale

    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun onPreCreate(savedInstanceState: Bundle?) {}

    override fun attachBaseContext(newBase: Context) {
        val app = newBase.applicationContext
        // This runs before onCreate, so localeWrapper and locale are set before any subclass hook
        // can read them.
        localeWrapper = EntryPointAccessors.fromApplication(
            app,
            LocaleProvider::class.java
        )
        locale = localeWrapper.localeHelper.currentLocale()
        super.attachBaseContext(localeWrapper.localeHelper.wrapContext(newBase, locale))
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, matching the global visible rect; only a tap
                // outside the focused field drops focus and hides the keyboard.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hook runs after the platform's onCreate but before the layout exists, so it must not
        // touch views.
        onPreCreate(savedInstanceState)

        setContentView(getLayoutId())

        initView(savedInstanceState)

        // Using this activity as lifecycle owner ties the observer's lifetime to the screen.
        localeWrapper.localeHelper.localeLiveData().observe(this, LocaleChangeListener(this))
    }
}
