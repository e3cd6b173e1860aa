/*
 * Stand-in for the stark framework's media item: a file's path, name, modified time (in seconds),
 * size in bytes, and whether a list has it selected.
 */
package stark.common.basic.media;

public class MediaInfo {

    private final String path;
    private final String name;
    private final long dateModified;
    private final long size;
    private boolean selected;

    public MediaInfo(String path, String name, long dateModified, long size) {
        this.path = path;
        this.name = name;
        this.dateModified = dateModified;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getDateModified() {
        return dateModified;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
