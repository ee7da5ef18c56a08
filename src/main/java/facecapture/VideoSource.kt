package facecapture

import io.agora.rtc.mediaio.IVideoSource

/**
 * The RTC engine's own video source: the camera frames after the beauty filter.
 */
class VideoSource : IVideoSource
