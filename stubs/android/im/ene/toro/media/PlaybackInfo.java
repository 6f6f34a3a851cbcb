// Stand-in for Toro's im.ene.toro.media.PlaybackInfo (Toro is not served): where playback resumes.
package im.ene.toro.media;

import com.google.android.exoplayer2.C;

public class PlaybackInfo {
    private int resumeWindow;
    private long resumePosition;

    /** The starting state: no window, no position. */
    public PlaybackInfo() {
        this(C.INDEX_UNSET, C.TIME_UNSET);
    }

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
    }

    public int getResumeWindow() {
        return resumeWindow;
    }

    public long getResumePosition() {
        return resumePosition;
    }
}
