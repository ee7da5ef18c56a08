// Stand-in for Agora RTC 3.x (io.agora.rtc.mediaio.IVideoSource): a custom video source handed to
// RtcEngine.setVideoSource. The engine stand-in only keeps it; it pulls no frames.
package io.agora.rtc.mediaio;

public interface IVideoSource {
}
