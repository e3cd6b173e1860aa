package record;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.bean.IdentifyingRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The identification records (also imported as manager.IdentifyRecordManager), newest first, one
 * per name, kept across restarts as JSON in the app's preferences.
 */
public class IdentifyRecordManager {

    private static final String KEY = "identify_records";
    private static IdentifyRecordManager sInstance;

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized IdentifyRecordManager getInstance() {
        if (sInstance == null) sInstance = new IdentifyRecordManager();
        return sInstance;
    }

    /** Whether a record with this bean's name exists. */
    public boolean isCollect(IdentifyingRecordBean bean) {
        for (IdentifyingRecordBean record : getCollectList()) {
            if (record.getName().equals(bean.getName())) return true;
        }
        return false;
    }

    public void add(IdentifyingRecordBean bean) {
        List<IdentifyingRecordBean> list = getCollectList();
        // Index 0 keeps the list newest first. add does not compare names, so the same name is
        // stored twice unless isCollect is checked first.
        list.add(0, bean);
        save(list);
    }

    /** Removes the record with this bean's name. */
    public void del(IdentifyingRecordBean bean) {
        List<IdentifyingRecordBean> list = getCollectList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(bean.getName())) {
                list.remove(i);
                // Only the first record with that name is removed.
                break;
            }
        }
        save(list);
    }

    public List<IdentifyingRecordBean> getCollectList() {
        String json = SPUtils.getInstance().getString(KEY, null);
        // If nothing is stored yet, this returns a new empty list that can be added to. Every call
        // re-reads and re-parses the stored JSON, and add and del write the whole list back.
        if (json == null) return new ArrayList<>();
        return GsonUtils.fromJson(json, new TypeToken<List<IdentifyingRecordBean>>() {
        }.getType());
    }

    private void save(List<IdentifyingRecordBean> list) {
        SPUtils.getInstance().put(KEY, GsonUtils.toJson(list));
    }
}
