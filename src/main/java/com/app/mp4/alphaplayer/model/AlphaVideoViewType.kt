/*
 * Names two view kinds: a GL texture view and a GL surface view.
 */
package com.app.mp4.alphaplayer.model

enum class AlphaVideoViewType {
    GL_TEXTURE_VIEW, GL_SURFACE_VIEW;
}
