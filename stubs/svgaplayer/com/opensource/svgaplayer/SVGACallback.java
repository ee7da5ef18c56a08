// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGACallback): the playback callbacks of an SVGAImageView.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
