/*
 * Runs playback as a started service that posts a custom media notification and keeps it in step
 * with MediaController. Each start registers a non-exported receiver for the notification's button
 * broadcasts and hands the controller a callback that rebuilds the notification. The service stays
 * in the foreground only while audio is playing, and otherwise leaves the notification posted as
 * an ordinary one. Binding returns a Binder that exposes the service instance, and onDestroy
 * releases the player and the receiver.
 */
package com.example.newvolumebooster.media

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.example.newvolumebooster.R
import com.example.newvolumebooster.ui.HomeActivity
import com.example.newvolumebooster.utils.PreferenceDb
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MediaService : Hilt_MediaService() {
    private var channelId = "Volume Booster Notification Channel"
    private val notificationId = 123
    @Inject
    lateinit var prefs:PreferenceDb
    private var receiver: MediaReceiver? = null
    private var notificationManager: NotificationManager? = null
    private val mIBinder = MediaBinder()
    @Inject
    lateinit var mediaController: MediaController

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A restart unregisters the earlier registration first, so one receiver instance is never
        // registered twice.
        if (receiver != null) unregisterReceiver(receiver)
        else receiver = MediaReceiver()
        ContextCompat.registerReceiver(this, receiver!!, IntentFilter(NOTIFICATION_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        createNotification()
        // From now on every play state change in the controller rebuilds this notification.
        mediaController.invalidateNotification = { createNotification() }
        // The system does not recreate the service after its process is killed.
        return START_NOT_STICKY
    }

    @SuppressLint("RemoteViewLayout")
    private fun createNotification() {
        val songTitle = mediaController.currentMedia?.fileName ?: ""
        createNotificationChannel()
        val notificationIntent = Intent(this, HomeActivity::class.java)
        // An existing HomeActivity is reused rather than stacked again, and the extra asks it to
        // show the player.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        notificationIntent.putExtra("showPlayer", true)
        val intent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(
                applicationContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                applicationContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val contentView = RemoteViews(NOTIFICATION_ACTION, R.layout.notification_layout)
        val notificationCompat =
            NotificationCompat.Builder(this, channelId).setSilent(true).setCustomContentView(contentView).setContentIntent(intent)
        contentView.setImageViewResource( R.id.ivPlayPauseTrack,prefs.getPlayPauseIcon(mediaController.isPlaying))
        contentView.setImageViewResource(R.id.ivPreviousTrack, prefs.previousIcon)
        contentView.setImageViewResource(R.id.ivNextTrack, prefs.getNextIcon())
        contentView.setTextViewText(R.id.content_title, songTitle)
        contentView.setImageViewResource(R.id.ivBg, prefs.selectedTheme.musicBgImage)
        // The broadcasts differ only in their extras, which PendingIntent matching ignores, so
        // each button needs its own request code or they would share one intent.
        contentView.setOnClickPendingIntent(R.id.ivPlayPauseTrack, getPendingBroadCast("toggle", 1))
        contentView.setOnClickPendingIntent(R.id.ivNextTrack, getPendingBroadCast("next", 2))
        contentView.setOnClickPendingIntent(R.id.ivPreviousTrack, getPendingBroadCast("previous", 3))
        notificationCompat.setSmallIcon(if (mediaController.isPlaying) R.drawable.ic_play_small else R.drawable.ic_pause_small)
        // Swiping the notification away sends "stop", which the receiver handles by stopping this
        // service.
        notificationCompat.setDeleteIntent(getPendingBroadCast("stop", 4))
        // While playing, the service runs in the foreground; when paused, stopForeground(false)
        // keeps the notification on screen and notify updates it.
        if (mediaController.isPlaying) startForeground(notificationId, notificationCompat.build())
        else {
            stopForeground(false)
            notificationManager?.notify(notificationId, notificationCompat.build())
        }
    }

    private fun getPendingBroadCast(value: String, code: Int = 1): PendingIntent {
        val intent = Intent(NOTIFICATION_ACTION)
        intent.putExtra("task", value)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(applicationContext, code, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(applicationContext, code, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    /**
     * Runs on every rebuild; creating a channel whose id already exists leaves its importance
     * unchanged.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                notificationManager?.createNotificationChannel(
                    NotificationChannel(
                        channelId, getString(R.string.default_notification_channel_name),
                        NotificationManager.IMPORTANCE_LOW
                    )
                )

            } catch (e: Exception) {
            }
        }
    }

    override fun onBind(intent: Intent?) = mIBinder


    override fun onDestroy() {
        // Releasing the player also gives up audio focus and tells the listener through
        // onDestroyed.
        mediaController.releaseMediaPlayer()
        // The receiver is null when the service was only bound and never started.
        receiver?.let { unregisterReceiver(it) }
        notificationManager = null
        super.onDestroy()
    }

    /**
     * Lets bound clients reach the running service directly.
     */
    inner class MediaBinder : Binder() {
        fun getInstance() = this@MediaService
    }

    companion object {
        // used as the broadcast action and as the package for the notification views
        private const val NOTIFICATION_ACTION = "com.volume.booster.equalizer.speaker.sound.amplifier"
    }
}
