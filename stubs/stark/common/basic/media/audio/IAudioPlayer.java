/*
 * Stand-in for the stark framework's audio player interface (not served by any registry).
 */
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    /** Plays the file at path from the start, dropping whatever played before. */
    void play(String path);

    void pause();

    void resume();

    /** Stops and lets go of the file. */
    void stop();

    boolean isPlaying();

    void setListener(IListener listener);

    interface IListener {

        /** Called on the main thread whenever playback starts or stops. */
        void onPlayChange(boolean playing);

        /** Called on the main thread while playing, with both times in milliseconds. */
        void onUpdatePlayTime(int curPlayTime, int totalTime);
    }
}
