/*
 * Gives the audio viewer its views as final fields set once by the constructor: playback controls,
 * a SeekBar for position, and time and name labels. The three TextViews come last in a row, so a
 * subclass must pass the end time, name and start time in parameter order; a swap compiles
 * silently.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the audio viewer's views; event1 and event5 are the ad slots.
 */
public abstract class ActivitySeeAudioBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout event1;
    @NonNull
    public final RelativeLayout event5;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSeeAudioPlay;
    @NonNull
    public final ImageView ivTurntable;
    /**
     * A platform SeekBar; its range and progress are not set here.
     */
    @NonNull
    public final SeekBar sbSeeAudio;
    @NonNull
    public final TextView tvSeeAudioEndTime;
    @NonNull
    public final TextView tvSeeAudioName;
    @NonNull
    public final TextView tvSeeAudioStartTime;

    public ActivitySeeAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout event1
        , RelativeLayout event5
        , ImageView ivBack
        , ImageView ivSeeAudioPlay
        , ImageView ivTurntable
        , SeekBar sbSeeAudio
        , TextView tvSeeAudioEndTime
        , TextView tvSeeAudioName
        , TextView tvSeeAudioStartTime
    ) {
        // super must run before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1 = event1;
        this.event5 = event5;
        this.ivBack = ivBack;
        this.ivSeeAudioPlay = ivSeeAudioPlay;
        this.ivTurntable = ivTurntable;
        this.sbSeeAudio = sbSeeAudio;
        this.tvSeeAudioEndTime = tvSeeAudioEndTime;
        this.tvSeeAudioName = tvSeeAudioName;
        this.tvSeeAudioStartTime = tvSeeAudioStartTime;
    }
}
