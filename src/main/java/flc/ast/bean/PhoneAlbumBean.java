package flc.ast.bean;

import java.util.List;

/**
 * One day of the device's videos: the day as yyyy/MM/dd and its videos.
 */
public class PhoneAlbumBean {

    private String time;
    /**
     * This class never writes selected, so isSelected returns its default false.
     */
    private boolean selected;
    private List<ClassBean> classBeanList;

    /**
     * The list is kept by reference, so later changes by the caller show through getClassBeanList.
     */
    public PhoneAlbumBean(String time, List<ClassBean> classBeanList) {
        this.time = time;
        this.classBeanList = classBeanList;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<ClassBean> getClassBeanList() {
        return classBeanList;
    }

    /**
     * One video: its path and length in milliseconds (0 for a still image).
     */
    public static class ClassBean {

        private String path;
        private long duration;
        /**
         * Never written here either, so every ClassBean reports unselected.
         */
        private boolean selected;

        public ClassBean(String path, long duration) {
            this.path = path;
            this.duration = duration;
        }

        public String getPath() {
            return path;
        }

        public long getDuration() {
            return duration;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
