package com.example.newvolumebooster

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.example.newvolumebooster.hoststubs.MediaStoreStub
import com.example.newvolumebooster.ui.HomeActivity
import com.example.newvolumebooster.ui.StartActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command: runs the app in its host, Robolectric, as a person would use it, and writes
 * a PNG of each screen under target/screens. Only host stand-ins (stubs/) are registered here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * The path is relative to the working directory; mkdirs creates the folder when it is missing
     * and leaves an existing one as it is.
     */
    private val screens = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The folder is set before the provider is created under the "media" authority, the one
        // MediaStore URIs resolve to.
        MediaStoreStub.setFolder(File(app.getExternalFilesDir(null), "Music").apply { mkdirs() })
        Robolectric.buildContentProvider(MediaStoreStub::class.java).create("media")

        ShadowChoreographer.setPaused(true) // frames follow the clock, so the splash wait is real
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Half a second in captures the splash as it first draws; the five further seconds let its
        // timed wait run out before the ready capture.
        idle(Duration.ofMillis(500))
        show(start, "splash")
        idle(Duration.ofSeconds(5))
        show(start, "splash-ready")
        // The !! fails the run at once if the layout has no Get Started view.
        start.findViewById<View>(R.id.ivGetStarted)!!.performClick()
        idle(Duration.ofMillis(100))
        grantAskedPermissions(start)
        ShadowChoreographer.setPaused(false)

        // Robolectric does not launch the activity StartActivity asked for, so HomeActivity is
        // built from that recorded intent; nextStartedActivity also removes it from the shadow's
        // queue.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        idle(Duration.ofSeconds(1))
        show(home, "volume")
        for ((tab, name) in listOf(R.id.navigation_virtualizer to "virtualizer", R.id.navigation_playlist to "playlist", R.id.navigation_more to "more")) {
            tap(home.findViewById(tab)!!)
            idle(Duration.ofSeconds(1))
            show(home, name)
        }
    }

    /** Answers the runtime permission request the activity made, granting each one. */
    private fun grantAskedPermissions(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        idle(Duration.ofMillis(100))
    }

    private fun tap(view: View) {
        // A down and an up with the same time at point 1,1 inside the view are dispatched as one
        // quick touch, which a clickable view takes as a click.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /**
     * Advances the main looper's clock by the duration and runs every task that falls due within
     * it.
     */
    private fun idle(duration: Duration) = ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)

    private fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        // Width and height are raised to at least 1 because Bitmap.createBitmap throws on a zero
        // size, as it would for a window not yet laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.simpleName}${shownFragment(activity)} -> $file")
    }

    private fun shownFragment(activity: Activity): String {
        // Gives an empty suffix for an activity that is not a FragmentActivity or has no
        // NavHostFragment at nav_host_fragment_activity_home. Otherwise it names the navigation
        // host's primary fragment, and prints "null" when none is set.
        val host = (activity as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentById(R.id.nav_host_fragment_activity_home) as? NavHostFragment ?: return ""
        return " / " + host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName
    }
}
