/*
 * Stand-in for the video editing engine's task provider (not served): holds the engine.
 */
package videoprovider;

import videotaskimpl.VideoTaskImpl;

public class VideoTaskProvider {

    public static final Object INSTANCE = new VideoTaskImpl();
}
