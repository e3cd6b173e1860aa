/*
 * Plays an empty file that Robolectric's media player shadow reports as a 65-second track. It
 * checks the audio screen's name, end time, elapsed time, seek bar, play toggle and pause-on-pause
 * behaviour as the looper clock advances. Times display as mm:ss, so 65000 ms shows as 01:05.
 */
package flc.ast.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stem.zhushou.chaoxu.R;

@RunWith(RobolectricTestRunner.class)
public class SeeAudioActivityTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void playsShowsTimesTogglesAndPausesOnPause() throws Exception {
        File song = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");
        assertTrue(song.createNewFile());
        // MediaInfo gives a duration of 65000 ms and no preparation delay for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // The static path must be set before the activity is built, since it is read on creation.
        SeeAudioActivity.sAudioPath = song.getPath();
        // The turntable turns endlessly; unpaused frames would move the clock on every idle.
        ShadowChoreographer.setPaused(true);
        ActivityController<SeeAudioActivity> controller = Robolectric.buildActivity(SeeAudioActivity.class).setup();
        SeeAudioActivity a = controller.get();
        ShadowLooper looper = shadowOf(getMainLooper());
        looper.idle();
        View play = a.findViewById(R.id.ivSeeAudioPlay);
        assertEquals("song.mp3", text(a, R.id.tvSeeAudioName));
        assertEquals("01:05", text(a, R.id.tvSeeAudioEndTime));
        assertEquals("00:00", text(a, R.id.tvSeeAudioStartTime));
        // The play button's selected state marks playback as running.
        assertTrue(play.isSelected());

        // After 2100 ms the elapsed time shows whole seconds, 00:02, and the seek bar's maximum is
        // the duration.
        looper.idleFor(Duration.ofMillis(2100));
        assertEquals("00:02", text(a, R.id.tvSeeAudioStartTime));
        SeekBar bar = a.findViewById(R.id.sbSeeAudio);
        assertEquals(65000, bar.getMax());
        assertTrue(bar.getProgress() >= 2000);

        // Pausing stops the updates: three more seconds still leave 00:02.
        play.performClick();
        assertFalse(play.isSelected());
        looper.idleFor(Duration.ofSeconds(3));
        assertEquals("00:02", text(a, R.id.tvSeeAudioStartTime));
        play.performClick();
        assertTrue(play.isSelected());
        // Resuming from about 2.1 s and running 1.1 s more reaches about 3.2 s, which shows as
        // 00:03.
        looper.idleFor(Duration.ofMillis(1100));
        assertEquals("00:03", text(a, R.id.tvSeeAudioStartTime));

        // Pausing the activity pauses playback and deselects the button, so the elapsed time stays
        // put.
        controller.pause();
        assertFalse(play.isSelected());
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals("00:03", text(a, R.id.tvSeeAudioStartTime));
    }
}
