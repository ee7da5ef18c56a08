package com.app.mp4.alphaplayer.model

/** How a video is fitted into its view. */
enum class ScaleType {
    ScaleToFill, ScaleAspectFitCenter, ScaleAspectFill
}
