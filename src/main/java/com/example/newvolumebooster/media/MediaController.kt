/*
 * Plays one track at a time from a list with a single reused MediaPlayer, and reports what happens
 * to a MediaStatusListener and to the invalidateNotification callback. A track is loaded through
 * setSongAndPlay or a skip, prepared asynchronously, and started in onPrepared. When a track
 * completes, the repeat and shuffle settings decide what plays next. The player and its audio
 * focus are created together and given up together in releaseMediaPlayer, and setList must be
 * called before list navigation does anything.
 */
package com.example.newvolumebooster.media

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import com.example.newvolumebooster.models.TrackModel
import java.io.File
import javax.inject.Inject
import kotlin.random.Random

class MediaController @Inject constructor(
    var context: Context, private val boostManager: VolumeBoostManager
) : MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, AudioManager.OnAudioFocusChangeListener {

    private var listener: MediaStatusListener? = null
    /**
     * Holds "no", "all" or "single"; any other value behaves like "no" on completion and turns
     * into "no" on the next toggle.
     */
    var repeatValue = "no"
    var isShuffleEnabled = false
    var currentMedia: TrackModel? = null
    private var mMediaList: List<TrackModel>? = null
    private var mp: MediaPlayer? = null
    /**
     * Chooses which callback onPrepared fires: onStarted when true, onTogglePlayer when false.
     */
    private var startPlayer = false
    /**
     * Set by MediaService so that play state changes redraw its notification.
     */
    var invalidateNotification: (() -> Unit)? = null

    private fun resetSong() {
        mp?.seekTo(0)
    }

    fun setSongAndPlay(media: TrackModel, fromUser: Boolean = false) {
        startPlayer = fromUser
        setCurrentSong(media)
        playMediaPlayer()
    }

    /**
     * Does nothing when there is no current track or it has no file path; a missing file or a
     * failure to set the source is reported as onError(0).
     */
    private fun playMediaPlayer() {
        currentMedia?.let {
            try {
                it.filePath?.let { path ->
                    if (File(path).exists()) {
                        initMediaPlayer().apply {
                            // Reset returns a reused player to the idle state, the only state in
                            // which setDataSource is allowed.
                            reset()
                            try {
                                setDataSource(context, Uri.fromFile(File(path)))
                                // Returns at once; playback starts later in onPrepared.
                                prepareAsync()
                            } catch (illegal: IllegalArgumentException) {
                                listener?.onError(0)
                            }
                        }
                    } else {
                        listener?.onError(0)
                    }
                }
            } catch (e: Exception) {
                listener?.onError(0)
            }
        }
    }

    fun getCurrentMediaPlayer() = mp

    val isLoaded: Boolean
        get() = !mMediaList.isNullOrEmpty()

    val isPlaying: Boolean
        get() = mp?.isPlaying == true

    /**
     * Builds the player lazily on first use and keeps it in mp, so later calls reuse it until
     * releaseMediaPlayer clears it.
     */
    private fun initMediaPlayer(): MediaPlayer {
        return mp ?: MediaPlayer().apply {
            mp = this
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build()
            )
            // Keeps the CPU awake during playback while the screen is off.
            setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
            setOnCompletionListener(this@MediaController)
            setOnErrorListener(this@MediaController)
            setOnPreparedListener(this@MediaController)
            setOnInfoListener(this@MediaController)
            // Focus is requested only when a new player is built, not for each track.
            focusGainListener()
        }
    }

    private fun focusGainListener() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // API 26 and later take an AudioFocusRequest; older versions use the stream-based request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(this).build()
            )
        } else {
            audioManager.requestAudioFocus(
                this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            )
        }
    }

    /**
     * Moves one step through the list from the current track and plays it. Example: with 3 tracks
     * and the current one at index 0, going back gives -1, which wraps to 2.
     */
    private fun skipSong(isNext: Boolean = true, nullMedia: (() -> Unit)? = null) {
        // Without a list the player is released instead.
        val mediaList = mMediaList ?: return releaseMediaPlayer()

        if (mp != null) {
            // A current track that is not in the list gives -1, so "next" lands on 0.
            var index = mediaList.indexOf(currentMedia)
            index = if (isNext) ++index else --index
            try {
                // wrap around to the other end of the list
                if (index < 0 || index >= mediaList.size) {
                    index = if (index < 0) mediaList.size - 1 else 0
                }
                setCurrentSong(mediaList[index])
                playMediaPlayer()
            } catch (e: IndexOutOfBoundsException) {
                if (mediaList.isNotEmpty()) {
                    setCurrentSong(mediaList[0])
                    playMediaPlayer()
                }
            }
        } else {
            // With no player, nothing plays; changeTrack passes no callback.
            nullMedia?.invoke()
        }
    }

    fun changeTrack(isNext: Boolean) {
        startPlayer = false
        skipSong(isNext)
    }

    private fun setCurrentSong(media: TrackModel) {
        currentMedia = media
    }

    /**
     * Stops, releases and forgets the player, so the next play builds a fresh one and requests
     * focus again.
     */
    fun releaseMediaPlayer() {
        stopMediaPlayer()
        mp?.release()
        // Focus was requested when this player was created, so it is given back with it.
        if (mp != null) (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(this)
        mp = null
        listener?.onDestroyed()
    }

    private fun pauseMediaPlayer() {
        if (isPlaying) mp?.pause()
    }

    private fun stopMediaPlayer() {
        if (isPlaying) {
            mp?.stop()
            invalidateNotification?.invoke()
        }
    }

    /**
     * Seeks to 0 before starting so every prepared track begins at the start.
     */
    override fun onPrepared(mp: MediaPlayer) {
        resetSong()
        currentMedia?.let {
            this.mp?.start()
            if (startPlayer) listener?.onStarted(it)
            else listener?.onTogglePlayer()
            invalidateNotification?.invoke()
        }
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        try {
            mp?.stop()
            listener?.onError(what)
        } catch (e: Exception) {
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true
    }

    override fun onCompletion(mp: MediaPlayer?) {
        handleShuffleAndRepeat()
    }

    private fun handleShuffleAndRepeat() {
        when (repeatValue) {
            "single" -> {
                resetSong()
                mp?.start()
                listener?.onTogglePlayer()
            }

            "all" -> {
                val mediaList = mMediaList ?: return
                if (mediaList.isEmpty()) return
                var index = currentMedia?.let {
                    mediaList.indexOf(it)
                } ?: 0
                setSongAndPlay(
                    mediaList[if (++index < 0 || index >= mediaList.size) 0 else index], false
                )
            }

            else -> {
                // Shuffle is checked only when repeat is off.
                if (isShuffleEnabled) shuffleSong()
                else {
                    listener?.onStopped()
                    invalidateNotification?.invoke()
                }
            }
        }
    }

    /**
     * The random pick can repeat the track that just finished; an empty list plays nothing.
     */
    private fun shuffleSong() {
        mMediaList?.takeIf { it.isNotEmpty() }?.let { mediaList ->
            val randomIndex = Random.nextInt(0, mediaList.size)
            setSongAndPlay(mediaList[randomIndex], false)
        }
    }

    fun togglePlayer() {
        // Resumes the already prepared track instead of preparing it again; listeners and the
        // notification are told in either case.
        if (isPlaying) pauseMediaPlayer() else if (currentMedia != null) mp?.start()
        listener?.onTogglePlayer()
        invalidateNotification?.invoke()
    }

    fun toggleRepeatValue() {
        // Cycles no to all to single and back to no; switching repeat on turns shuffle off.
        repeatValue = when (repeatValue) {
            "no" -> {
                setShuffle(false)
                "all"
            }

            "all" -> {
                setShuffle(false)
                "single"
            }

            else -> "no"
        }
    }

    fun setShuffle(sh: Boolean) {
        isShuffleEnabled = sh
        // Turning shuffle on turns repeat off, so the two are not active together.
        repeatValue = if (sh) "no" else repeatValue
    }

    fun setMediaStatusListener(listener: MediaStatusListener?) {
        this.listener = listener
    }

    fun setList(list: List<TrackModel>) {
        mMediaList = list
    }

    fun startPlaying() {
        val mediaList = mMediaList ?: return
        if (mediaList.isEmpty()) return
        setSongAndPlay(mediaList[0], true)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // Only a permanent loss while playing is handled: the player is released and
            // MediaService is stopped; other focus changes are ignored.
            AudioManager.AUDIOFOCUS_LOSS -> {
                if (isPlaying) {
                    releaseMediaPlayer()
                    context.stopService(Intent(context.applicationContext, MediaService::class.java))
                }
            }
        }
    }

    fun setExtraVolumeBoost(progress: Float) {
        try {
            // Uses the current player's audio session, or 0 when there is no player.
            boostManager.boostVolume(progress, mp?.audioSessionId ?: 0)
        } catch (e: Exception) {
        }
    }

    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int) = true

    /**
     * The error code is MediaPlayer's what value, or 0 for failures found before playback.
     */
    interface MediaStatusListener {
        fun onStarted(m: TrackModel)
        fun onTogglePlayer()
        fun onStopped()
        fun onDestroyed()
        fun onError(error: Int)
    }

}
