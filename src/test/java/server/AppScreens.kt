package server

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.meltanor.walletv3.R
import org.meltanor.walletv3.launchAndFollow
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Home as the launcher opens it, switched to the bottom tab [tab]; returns the tab's root screen. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> homeTab(tab: Int): F {
    val home = launchAndFollow() as FragmentActivity
    home.findViewById<BottomNavigationView>(R.id.navi_bottom).selectedItemId = tab
    home.supportFragmentManager.executePendingTransactions()
    // Only the shown fragment in the container counts; single throws if none is visible or several
    // are.
    return home.supportFragmentManager.fragments.single { it.id == R.id.fragment_container && !it.isHidden } as F
}

/** Sets up the next activity that [from] (or, else, the application) starts, waiting for it. */
fun started(from: Activity): Activity = startedController(from).get()

/** The controller of the next activity that [from] (or, else, the application) starts, set up once it has started. */
fun startedController(from: Activity): ActivityController<out Activity> {
    var intent: Intent? = null
    idleUntil("an activity started by ${from.javaClass.simpleName}") {
        // nextStartedActivity takes the intent off Robolectric's queue, so each call gets a later
        // start. Starts made through the application context are only found on the application's
        // queue.
        intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        intent != null
    }
    // The intent must name its component; an implicit intent makes the !! throw. setup() takes the
    // new activity through create, start and resume.
    return Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent).setup()
}

/** The host activity that [from] started, set up; returns the screen it shows. */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> startedScreen(from: Activity): F =
    (started(from) as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as F

/** The rows the list shows, laid out tall enough to hold them all. */
fun rows(list: RecyclerView): List<View> {
    // An exact 40,000 px height lets RecyclerView bind every row rather than only those fitting a
    // screen; rows below that height are still left out.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40_000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 40_000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The texts of the view [id] in each row the list shows. */
fun rowTexts(list: RecyclerView, id: Int): List<String> = rows(list).map { it.findViewById<TextView>(id).text.toString() }

/** The page at [position] of the pager on the tab [tab] (the NFT and the trade tabs), once shown. */
inline fun <reified F : Fragment> pagerPage(tab: Fragment, position: Int): F {
    val pager = tab.requireView().findViewById<ViewPager2>(R.id.pager)
    // (the trade tab posts its opening page: the pager is set until it holds)
    idleUntil("the page $position") {
        // This is set again on every pass because the trade tab may move the pager back after it
        // posts its opening page.
        if (pager.currentItem != position) pager.setCurrentItem(position, false)
        tab.childFragmentManager.fragments.any { it is F && it.isResumed }
    }
    // single throws if the pager has kept more than one page of class F.
    return tab.childFragmentManager.fragments.filterIsInstance<F>().single()
}
