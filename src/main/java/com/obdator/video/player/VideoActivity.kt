package com.obdator.video.player

import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays the file whose path comes in the extra "video_name", with the platform's media controls.
 */
class VideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        val videoView: VideoView = findViewById(R.id.videoView)
        val mediaController = MediaController(this)
        // Anchored to the video so the controls show over it.
        mediaController.setAnchorView(videoView)
        videoView.setMediaController(mediaController)
        videoView.setVideoPath(intent.getStringExtra("video_name"))
        // VideoView holds this start until the file is prepared, so playback begins without a tap.
        videoView.start()
    }
}
