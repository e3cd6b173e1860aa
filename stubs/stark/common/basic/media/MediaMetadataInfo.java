/*
 * Stand-in for the stark framework's media metadata holder (not served): what MediaUtil read from
 * a file.
 */
package stark.common.basic.media;

public class MediaMetadataInfo {

    private final int bitrate;

    public MediaMetadataInfo(int bitrate) {
        this.bitrate = bitrate;
    }

    /** The file's overall bits per second. */
    public int getBitrate() {
        return bitrate;
    }
}
