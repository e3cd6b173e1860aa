/*
 * Stand-in for the stark picture picker's media entry (not served by any registry): a device
 * picture's path and whether it is checked.
 */
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private String path;
    private boolean checked;

    public SelectMediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
