/*
 * Stand-in for the APK export library's record of one export (not served by any registry): what
 * was exported, when, and where its APK copy lies. Kept as JSON by AeExporter.
 */
package com.stark.apkextract.lib.model;

public class AeExportInfo {

    public String appName;
    public String packageName;
    public String versionName;
    /** Size of the exported APK in bytes. */
    public long fileSize;
    /** Milliseconds since the epoch. */
    public long exportTime;
    public String exportFilePath;
}
