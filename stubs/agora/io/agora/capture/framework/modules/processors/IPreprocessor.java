// Stand-in for Agora's camera capture library (io.agora.capture.framework.modules.processors.IPreprocessor):
// the frame processor a CameraVideoManager is built with. The capture stand-in has no frames to hand it,
// so it only holds it for the app.
package io.agora.capture.framework.modules.processors;

public interface IPreprocessor {
}
