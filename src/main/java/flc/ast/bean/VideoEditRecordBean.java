package flc.ast.bean;

/**
 * A saved video edit: the file's path and whether it is selected for deletion.
 */
public class VideoEditRecordBean {

    /**
     * No setter, so the path is fixed when the record is built; selection starts false.
     */
    private String path;
    private boolean selected;

    public VideoEditRecordBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
