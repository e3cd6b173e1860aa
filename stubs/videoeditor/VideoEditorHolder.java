/*
 * Stand-in for the video editor's holder (not served): holds the editor.
 */
package videoeditor;

public class VideoEditorHolder {

    public static final VideoEditor editor = new VideoEditor();
}
