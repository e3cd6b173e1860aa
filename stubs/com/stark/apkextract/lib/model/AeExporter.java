/*
 * Stand-in for the APK export library's exporter (not served by any registry): copies an
 * installed app's APK (its sourceDir) into the export folder, keeps the list of exports across
 * restarts, deletes an export's file and entry, and tells the listeners on the main thread.
 */
package com.stark.apkextract.lib.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AeExporter {

    /** Listener of added and deleted exports. */
    public interface b {
        void onAddExportInfo(AeExportInfo exportInfo);

        void onDelExportInfo(AeExportInfo exportInfo);
    }

    private static final String KEY_EXPORT_INFOS = "export_infos";
    private static AeExporter sInstance;

    private final SPUtils mSp = SPUtils.getInstance("ae_exporter");
    private final List<AeExportInfo> mExportInfos;
    private final List<b> mListeners = new ArrayList<>();

    private AeExporter() {
        List<AeExportInfo> saved = GsonUtils.fromJson(mSp.getString(KEY_EXPORT_INFOS, "[]"),
                new TypeToken<List<AeExportInfo>>() {}.getType());
        mExportInfos = new ArrayList<>(saved);
    }

    public static synchronized AeExporter getInstance() {
        if (sInstance == null) sInstance = new AeExporter();
        return sInstance;
    }

    /** The exports, newest first. */
    public synchronized List<AeExportInfo> getExportInfos() {
        return new ArrayList<>(mExportInfos);
    }

    public void addListener(b listener) {
        mListeners.add(listener);
    }

    public void delListener(b listener) {
        mListeners.remove(listener);
    }

    /**
     * Copies the APK of an installed package into the export folder (blocking; call it off the
     * main thread) and adds it to the list. Returns null when the package is unknown or the copy
     * fails.
     */
    public AeExportInfo export(String packageName) {
        PackageManager pm = Utils.getApp().getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        AeExportInfo info = new AeExportInfo();
        info.packageName = packageName;
        info.appName = pi.applicationInfo.loadLabel(pm).toString();
        info.versionName = pi.versionName;
        info.exportTime = System.currentTimeMillis();
        File dest = new File(Utils.getApp().getExternalFilesDir("export"), packageName + "_" + info.exportTime + ".apk");
        if (!FileUtils.copy(new File(pi.applicationInfo.sourceDir), dest)) return null;
        info.exportFilePath = dest.getPath();
        info.fileSize = dest.length();
        synchronized (this) {
            mExportInfos.add(0, info);
            save();
        }
        ThreadUtils.runOnUiThread(() -> {
            for (b listener : new ArrayList<>(mListeners)) listener.onAddExportInfo(info);
        });
        return info;
    }

    /** Deletes the exported APK and its entry. */
    public void delExport(AeExportInfo info) {
        FileUtils.delete(info.exportFilePath);
        synchronized (this) {
            mExportInfos.remove(info);
            save();
        }
        ThreadUtils.runOnUiThread(() -> {
            for (b listener : new ArrayList<>(mListeners)) listener.onDelExportInfo(info);
        });
    }

    private void save() {
        mSp.put(KEY_EXPORT_INFOS, GsonUtils.toJson(mExportInfos));
    }
}
