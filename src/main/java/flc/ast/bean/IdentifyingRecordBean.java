package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One identification record: the name found, the saved picture's path, the result text, the kind
 * (0 plant, 1 animal, 2 car, 3 text) and whether it is selected in the records list.
 */
@Keep
public class IdentifyingRecordBean {
    private String name;
    private String path;
    private String result;
    /**
     * Stored as given; nothing here checks that it stays in the range 0 to 3.
     */
    private int type;
    /**
     * Transient, so Java serialization skips this flag and a record read back comes out
     * unselected.
     */
    private transient boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
