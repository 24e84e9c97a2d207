package org.meltanor.walletv3

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chain.ChainNetworkInfo
import app.di.AppComponent
import app.network.ApiUrl
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.meltanor.walletv3.app.MeltaNorApplicationGlobal
import org.meltanor.walletv3.database.Account
import org.meltanor.walletv3.pages.home.ZKSpaceLauncherActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.StandInServer
import java.io.File
import java.time.Duration

/** The application's own component, as its Hilt base built it. */
fun appComponent(): AppComponent = (RuntimeEnvironment.getApplication() as MeltaNorApplicationGlobal).generatedComponent() as AppComponent

/**
 * Launches the launcher activity with [intent] and follows each activity it starts (giving each the
 * time its timers ask for, such as the splash's 2 s) until one starts no other; returns that one.
 */
fun launchAndFollow(intent: Intent = Intent(Intent.ACTION_MAIN)): Activity {
    val app = RuntimeEnvironment.getApplication()
    // setClass changes the intent passed in, so a caller's intent now names the launcher.
    var activity: Activity = Robolectric.buildActivity(ZKSpaceLauncherActivity::class.java, intent.setClass(app, ZKSpaceLauncherActivity::class.java)).setup().get()
    while (true) {
        // 2.5 s covers the splash's 2 s timer. An activity whose timer is longer is returned
        // before it starts the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // Looks first at what the activity itself started, then at starts made through the
        // application. The loop ends when neither has one.
        val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return activity
        // The next class is taken from the intent's component, so every followed intent must be
        // explicit.
        activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
    }
}

/**
 * The start (README): the stand-in server runs and the app is pointed at it, the manifest's
 * application starts the launcher, and the screen that shows is printed as its view tree and saved
 * as target/start-1.png. A second run finds a wallet (the server's funded account, stored as the
 * import screen stores one) and goes to home: target/start-2.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val server = StandInServer().start()
        System.setProperty(ApiUrl.API_URL_PROPERTY, server.baseUrl)
        // The API and the chain RPC both go to the same server, set before the first launch.
        System.setProperty(ChainNetworkInfo.RPC_URL_PROPERTY, server.baseUrl)
        try {
            show(launchAndFollow(), "start-1")
            runBlocking {
                appComponent().accountRepositoryProvider.get()
                    .saveAccount(Account.createAccount(server.fundedPrivateKey!!, 1L, "Wallet 1", "secret", server.fundedAddress, ""))
            }
            show(launchAndFollow(), "start-2")
        } finally {
            // The server stops even when a launch or a screenshot fails.
            server.stop()
        }
    }

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}")
        print(root, "")
        // createBitmap throws on a zero width or height, which a decor view that was never laid
        // out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path, resolved against the working directory; the target directory must
        // already exist or the write throws.
        val file = File("target/$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath}")
    }

    private fun print(view: View, indent: String) {
        // Invisible and gone views are skipped along with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        // Only ids with a nonzero top byte are looked up. A failed lookup, as for NO_ID (-1, top
        // byte 0xFF), prints no name.
        val id = if (view.id ushr 24 != 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
