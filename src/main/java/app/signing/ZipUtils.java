/*
 * Extracts ZIP entries into a directory, and provides primitives for a compact chained hash table
 * plus small list helpers. unzipFile walks the archive, refuses entry names containing "../", and
 * hands every other entry to unzipEntry, which creates the file or directory and copies its bytes.
 * The hash helpers share one layout. A bucket table of bytes, shorts or ints holds 1-based entry
 * indices, with 0 meaning empty. Each next[] cell keeps a hash prefix in its high bits and the
 * following 1-based index in its low bits. The list helpers are independent of the rest.
 */
package app.signing;

import android.util.Log;

import collections.ArrayCollection;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import common.HashSupport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class ZipUtils {

    /**
     * 解压缩功能.  将zipFilePath文件解压到dirPath目录下.
     * @throws IOException
     */
    public static List<File> unzipFile(String zipFilePath, String dirPath)
     throws IOException {
        // Returns null, without opening anything, when either path resolves to no file.
        File zipFile = FileUtils.getFileByPath(zipFilePath);
        File targetDir = FileUtils.getFileByPath(dirPath);
        if (zipFile != null && targetDir != null) {
            List<File> tempFiles = new ArrayList(); // 已解压的文件列表
            ZipFile zip = new ZipFile(zipFile);
            try {
                Enumeration entries;
                ZipEntry e;
                if (StringUtils.isSpace(null)) {
                    Enumeration zipEnu = zip.entries();
                    while(zipEnu.hasMoreElements()) {
                        e = (ZipEntry)zipEnu.nextElement();
                        // Backslashes become forward slashes first, so a name such as "..\\x" is
                        // also caught by the "../" test.
                        String entryName = e.getName().replace("\\", "/");
                        if (entryName.contains("../")) {
                            Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                        } else if (!unzipEntry(targetDir, tempFiles, zip, e, entryName)) {
                            // Extraction stops at the first entry that cannot be written. The
                            // files listed so far are still returned, and the failed one is
                            // included.
                            break;
                        }
                    }
                } else {
                    entries = zip.entries();
                    while(entries.hasMoreElements()) {
                        e = (ZipEntry)entries.nextElement();
                        String entryName = e.getName().replace("\\", "/");
                        if (entryName.contains("../")) {
                            Log.e("ZipUtils", "entryName: " + entryName + " is dangerous!");
                        } else if (entryName.contains(null)
                                && !unzipEntry(targetDir, tempFiles, zip, e, entryName)) {
                            break;
                        }
                    }
                }
            } finally {
                zip.close();
            }
            return tempFiles;
        } else {
            return null;
        }
    }

    /**
     * Returns false if the directory or file cannot be created, and true after a full copy. Read
     * and write errors propagate as IOException.
     */
    public static boolean unzipEntry(File outputDir, List<File> fileList, ZipFile zipFile, ZipEntry entry, String entryName)
     throws IOException {
        File outputFile = new File(outputDir, entryName);
        // The file is listed before it is created, so it appears in the list even when creation
        // fails.
        fileList.add(outputFile);
        if (entry.isDirectory()) {
            return FileUtils.createOrExistsDir(outputFile);
        } else if (!FileUtils.createOrExistsFile(outputFile)) {
            return false;
        } else {
            InputStream in = null;
            OutputStream out = null;

            try {
                in = new BufferedInputStream(zipFile.getInputStream(entry));
                out = new BufferedOutputStream(new FileOutputStream(outputFile));
                byte[] buffer = new byte[8192];

                int realLength;
                // Copies in 8 KB chunks until read returns -1.
                while((realLength = in.read(buffer)) != -1) {
                    out.write(buffer, 0, realLength);
                }

                return true;
            } finally {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }

            }
        }
    }
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }
    /**
     * Returns a fresh mutable list either way. An empty argument skips wrapping the array.
     */
    public static final <T> ArrayList<T> arrayListOf(T... elements) {
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayCollection(elements, true));
    }
    /**
     * Removes the entry matching key (and value, when values is given) from a compact hash table.
     * Returns the removed entry's index, or -1 if none matched.
     */
    public static int removeHashEntry(Object key, Object value, int mask, Object table, int[] next, Object[] keys, Object[] values) {
        // The mask's low bits pick the bucket, and the bits above them are a prefix kept in
        // next[].
        int hash0 = HashSupport.smearedHash(key);
        // For example, mask 0x0F and hash 0x1234 give bucket 4 and prefix 0x1230.
        int slot0 = hash0 & mask;
        int hashPrefix = ~mask & hash0;
        // Table values are 1-based entry indices, so 0 means the bucket is empty.
        int entry = tableGet(table, slot0);
        if (entry == 0) {
            return -1;
        } else {
            int entryPrevious = -1;
            while(true) {
                int slot = entry - 1;
                // The stored prefix is compared before the keys, which skips most non-matching
                // entries cheaply.
                int nextValue = next[slot];
                if ((nextValue & ~mask) == hashPrefix && HashSupport.equal(key, keys[slot]) &&
                        (values == null || HashSupport.equal(value, values[slot]))) {
                    // The matched entry's low bits are the 1-based index of its successor, or 0 at
                    // the end of the chain.
                    nextValue &= mask;
                    if (entryPrevious == -1) {
                        tableSet(table, slot0, nextValue);
                    } else {
                        // Unlinking rewrites only the predecessor's low bits and keeps its hash
                        // prefix. The removed slot's keys, values and next cells are left as they
                        // were.
                        next[entryPrevious] = maskCombine(next[entryPrevious], nextValue, mask);
                    }

                    return slot;
                }

                entry = nextValue & mask;
                if (entry == 0) {
                    return -1;
                }

                entryPrevious = slot;
            }
        }
    }
    /**
     * The size must be a power of two from 2 to 2^30. The narrowest array that fits is chosen: 256
     * gives byte[256], 512 gives short[512], and 65537 and above use int[].
     */
    public static Object createHashTable(int size) {
        boolean valid = 2 <= size && size <= 1073741824 && Integer.highestOneBit(size) == size;
        if (!valid) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        } else {
            return size <= 256 ? new byte[size] : (size <= 65536 ? new short[size] : new int[size]);
        }
    }
    public static int tableGet(Object table, int index) {
        // Masking with 0xFF or 0xFFFF undoes sign extension, so byte 0xFF reads as 255, not -1.
        return table instanceof byte[] ? ((byte[]) table)[index] & 0xFF : (table instanceof short[] ? ((short[]) table)[index] & 0xFFFF : ((int[]) table)[index]);
    }
    /**
     * The narrowing casts keep only the low 8 or 16 bits. Storing 200 in a byte table keeps -56,
     * and tableGet reads it back as 200.
     */
    public static void tableSet(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte)entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short)entry;
        } else {
            ((int[]) table)[index] = entry;
        }

    }
    /**
     * High bits come from prefix and low bits from suffix. Prefix 0x1235, suffix 0x7 and mask 0xF
     * give 0x1237.
     */
    public static int maskCombine(int prefix, int suffix, int mask) {
        return prefix & ~mask | suffix & mask;
    }
    public static final <T> List<T> singletonList2(T element) {
        List<T> list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    /**
     * An empty list becomes the shared empty list, and one element becomes an immutable singleton.
     * Larger lists are returned as they are, without a copy.
     */
    public static final <T> List<T> asSmallList(List<? extends T> list) {
        switch(list.size()) {
            case 0:
                return (List<T>) EmptyList.INSTANCE;
            case 1:
                return singletonList2(list.get(0));
            default:
                return (List<T>) list;
        }
    }

    /**
     * Always throws ArithmeticException, for callers whose index counter has overflowed.
     */
    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
