package flc.ast;

/**
 * The video tool a picked video goes to: SelVideoActivity opens the editor of its sOperation.
 */
public enum VideoOperation {
    /**
     * Each constant opens one editor through the switch in SelVideoActivity.
     */
    VIDEO_MERGE,
    VIDEO_CROP,
    VIDEO_ROTATE,
    VIDEO_BG,
    VIDEO_COMPRESS
}
