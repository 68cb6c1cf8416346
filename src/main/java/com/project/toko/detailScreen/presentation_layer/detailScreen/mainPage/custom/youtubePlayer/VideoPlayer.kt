/*
 * Shows a YouTube video inside Compose for the given id, muted and with player controls. A
 * YouTubePlayerView is remembered once per id, follows the owner's lifecycle and is initialized by
 * hand with a listener that loads the video when the player is ready and logs player errors. A
 * disposable effect detaches and releases the view when it leaves composition, with a flag so
 * release runs once. The view sits in a padded, clipped box.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.youtubePlayer

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

@Composable
fun YoutubePlayer(
    youtubeVideoId: String,
    lifecycleOwner: LifecycleOwner,
    modifier: Modifier
) {

    // An empty id renders nothing, so no view is created and no video is loaded. Each id gets
    // its own view, so a new id loads its video and the old view is disposed.
    if (youtubeVideoId.isNotEmpty()) key(youtubeVideoId) {
        // A value of 1 shows the player controls; the options are built on each recomposition but
        // only read when the view is initialized.
        val options: IFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(1)
            .build()

        // Set after release so onDispose never releases the same view twice.
        val isReleased: MutableState<Boolean> = remember {
            mutableStateOf(false)
        }

        val context:Context = LocalContext.current

        val youtubeListener: AbstractYouTubePlayerListener =
            object : AbstractYouTubePlayerListener() {

                // Starts from 0 seconds and mutes only after loading, so playback begins silent.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    youTubePlayer.loadVideo(youtubeVideoId, 0F)
                    youTubePlayer.mute()
                }

                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError
                ) {
                    // Only the error name is logged; the player is left as it is.
                    Log.d("YoutubePlayer", error.name)
                }
            }
        // The view reads listener.value only once, in its remember block, so later listener
        // instances are never attached.
        val listener: State<AbstractYouTubePlayerListener> =
            rememberUpdatedState(newValue = youtubeListener)

        val youTubePlayerView: YouTubePlayerView = remember {

            YouTubePlayerView(context).apply {
                // Turned off so that initialize below can pass these custom options.
                this.enableAutomaticInitialization = false
                // The view follows the owner's lifecycle. This runs once per id, because the view
                // is remembered under that key.
                lifecycleOwner.lifecycle.addObserver(this)
                initialize(listener.value, options)
            }
        }


        // Runs onDispose when this id's block leaves composition or when lifecycleOwner changes.
        DisposableEffect(
            key1 = lifecycleOwner
        ) {
            onDispose {
                if (isReleased.value.not()) {
                    lifecycleOwner.lifecycle.removeObserver(youTubePlayerView)
                    youTubePlayerView.release()
                    isReleased.value = true
                }
            }
        }


        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(20.dp)
                .clip(RoundedCornerShape(16.dp)), contentAlignment = Alignment.TopStart

        ) {

            // The factory returns the remembered view instead of creating one, so the initialized
            // player is the one shown.
            AndroidView(
                factory = { youTubePlayerView },
            )
        }

    }
}
