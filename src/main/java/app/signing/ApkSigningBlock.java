/*
 * Static helpers whose main job is to locate and parse an APK Signing Block. findApkSigningBlock
 * scans a file channel backwards for the ZIP End of Central Directory record and reads the Central
 * Directory offset from it. It then checks the 24-byte footer just before that offset and returns
 * the whole block with its file offset. getApkSigningBlockEntries takes that little-endian buffer
 * and splits the region between the leading size field and the footer into ID-keyed values,
 * cutting each value out with getByteBuffer. The other methods are separate utilities for byte
 * packing, URL query handling, argument checks, logging, pixel conversion and character tests, and
 * they share no state.
 */
package app.signing;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

import diagnostics.ErrorReporter;

import encoding.Encodings;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import verify.Pair;
import verify.SignatureNotFoundException;

public class ApkSigningBlock {
    /**
     * Returns three arrays: the input itself, then the pre-skip time and a fixed 80,000,000 as
     * 8-byte native-order values. The input must hold at least 12 bytes, or reading index 11
     * throws.
     */
    public static List<byte[]> buildInitializationData(byte[] data) {
        // Bytes 10 and 11 are a little-endian count of samples at 48 kHz, turned into nanoseconds.
        // For example, 312 gives 6,500,000.
        long preSkipNanos = ((data[11] & 0xFF) << 8 | data[10] & 0xFF) * 1000000000L / 48000L;
        List<byte[]> chunks = new ArrayList(3);
        chunks.add(data);
        chunks.add(longToBytes(preSkipNanos));
        chunks.add(longToBytes(80000000L));
        return chunks;
    }

    /**
     * Packs the long in the platform's native byte order, so the result differs between little-
     * and big-endian hosts; on a little-endian host 1 becomes [1,0,0,0,0,0,0,0].
     */
    public static byte[] longToBytes(long x) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.nativeOrder());
        buffer.putLong(x);
        return buffer.array();
    }
    /**
     * Joins entries as key=value with '&', in the map's own iteration order. Only values are
     * URL-encoded, so {"q": "a b"} gives "q=a+b". A null or empty map gives "".
     */
    public static String buildQueryString(Map<String, String> params) {
        StringBuilder url = new StringBuilder();
        if (params != null && params.size() > 0) {
            boolean firstParam = true;
            for (String key : params.keySet()) {
                if (firstParam) {
                    firstParam = false;
                } else {
                    url.append("&");
                }

                try {
                    url.append(key);
                    url.append("=");
                    url.append(URLEncoder.encode(params.get(key), Encodings.CHARSET.displayName()));
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return url.toString();
    }
    /**
     * Accepts 2 through 36 inclusive and returns the radix unchanged; 1 or 37 throws with the
     * range in the message.
     */
    public static final int checkRadix(int radix) {
        IntProgression validRange = new IntRange(2, 36);
        boolean inRange = 2 <= radix && radix <= validRange.getLast();
        if (!inRange) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        } else {
            return radix;
        }
    }
    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }
    /**
     * A null argument is ignored. An IOException from close is reported and swallowed, but any
     * other exception still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                ErrorReporter.report("Error closing resource", e);
            }
        }
    }
    /**
     * Both logging helpers write under one fixed tag, so their output can be filtered together.
     */
    public static int logDebug(String msg) {
        return Log.d("greenDAO", msg);
    }
    public static int logWarning(String msg, Throwable t) {
        return Log.w("greenDAO", msg, t);
    }
    /**
     * Decodes as UTF-8, turning '+' into a space and %XX sequences into bytes.
     */
    public static String urlDecode(String enc) {
        try {
            return URLDecoder.decode(enc, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }
    public static int dpToPx(Context context, float dipVal) {
        // The cast truncates: 10.3dp at density 2.0 gives 20.6, which becomes 20.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipVal, context.getResources().getDisplayMetrics());
    }
    /**
     * Returns the full block, including its leading 8-byte size field, together with its file
     * offset. It leaves the channel's position wherever its last read ended.
     */
    public static Pair<ByteBuffer, Long> findApkSigningBlock(FileChannel apk) throws IOException, SignatureNotFoundException {
        long fileSize = apk.size();
        if (fileSize < 22) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        } else {
            long eocdStartPos = fileSize - 22;
            // The EOCD record is at least 22 bytes and its comment is at most 65535 bytes, so only
            // that many start positions need checking, bounded by the bytes that come before the
            // record.
            long maxCommentLength = Math.min(eocdStartPos, 65535);

            // scan backwards for the EOCD record, trying every possible comment length
            for(int eocdLengthEstimate = 0; eocdLengthEstimate <= maxCommentLength; ++eocdLengthEstimate) {
                long eocdPos = eocdStartPos - eocdLengthEstimate;
                ByteBuffer eocdHeader = ByteBuffer.allocate(4);
                apk.position(eocdPos);
                apk.read(eocdHeader);
                eocdHeader.order(ByteOrder.LITTLE_ENDIAN);
                // The first 4 bytes must match the EOCD signature constant, read as little-endian.
                if (eocdHeader.getInt(0) == 101010256) {
                    ByteBuffer eocdLengthBuf = ByteBuffer.allocate(2);
                    apk.position(eocdPos + 20);
                    apk.read(eocdLengthBuf);
                    eocdLengthBuf.order(ByteOrder.LITTLE_ENDIAN);
                    short actualCommentLength = eocdLengthBuf.getShort(0);
                    // The stored comment length must equal the distance already scanned. Otherwise
                    // the match is a byte run that only looks like a signature, such as one inside
                    // a comment, and the scan goes on.
                    if (actualCommentLength == eocdLengthEstimate) {
                        ByteBuffer centralDirOffsetBuf = ByteBuffer.allocate(4);
                        centralDirOffsetBuf.order(ByteOrder.LITTLE_ENDIAN);
                        // The Central Directory offset sits 16 bytes into the EOCD record. For a
                        // 1000-byte file with no comment, the record starts at 978 and the offset
                        // is read at 1000 - 0 - 6 = 994.
                        apk.position(apk.size() - (long)actualCommentLength - 6L);
                        apk.read(centralDirOffsetBuf);
                        long centralDirOffset = centralDirOffsetBuf.getInt(0);
                        // 32 bytes is the least room for the 8-byte leading size plus the 24-byte
                        // footer.
                        if (centralDirOffset < 32L) {
                            throw new SignatureNotFoundException("APK too small for APK Signing Block. ZIP Central Directory offset: " + centralDirOffset);
                        } else {
                            // The footer is laid out as an 8-byte block size followed by two
                            // 8-byte magic words, all little-endian.
                            apk.position(centralDirOffset - 24L);
                            ByteBuffer footer = ByteBuffer.allocate(24);
                            apk.read(footer);
                            footer.order(ByteOrder.LITTLE_ENDIAN);
                            long magicLo = footer.getLong(8);
                            if (magicLo == 2334950737559900225L && footer.getLong(16) == 3617552046287187010L) {
                                long apkSigningBlockSize = footer.getLong(0);
                                // The size must at least cover the 24-byte footer, and it must
                                // stay small enough that adding 8 still fits an int.
                                if (apkSigningBlockSize >= footer.capacity() && apkSigningBlockSize <= 2147483639L) {
                                    // The stored size excludes the leading 8-byte size field. A
                                    // size of 4096 gives totalSize 4104, so the block starts 4104
                                    // bytes before the Central Directory.
                                    int totalSize = (int)(8L + apkSigningBlockSize);
                                    long apkSigningBlockOffset = centralDirOffset - (long)totalSize;
                                    if (apkSigningBlockOffset < 0L) {
                                        throw new SignatureNotFoundException("APK Signing Block offset out of range: " + apkSigningBlockOffset);
                                    } else {
                                        apk.position(apkSigningBlockOffset);
                                        ByteBuffer apkSigningBlock = ByteBuffer.allocate(totalSize);
                                        apk.read(apkSigningBlock);
                                        apkSigningBlock.order(ByteOrder.LITTLE_ENDIAN);
                                        // The size is stored at both ends of the block, and the
                                        // two copies must agree.
                                        long apkSigningBlockSize2 = apkSigningBlock.getLong(0);
                                        if (apkSigningBlockSize2 != apkSigningBlockSize) {
                                            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match: " + apkSigningBlockSize2 + " vs " + apkSigningBlockSize);
                                        } else {
                                            return new Pair<>(apkSigningBlock, apkSigningBlockOffset);
                                        }
                                    }
                                } else {
                                    throw new SignatureNotFoundException("APK Signing Block size out of range: " + apkSigningBlockSize);
                                }
                            } else {
                                throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
                            }
                        }
                    }
                }
            }

            // Reached only when no candidate position held a signature with a matching comment
            // length.
            throw new IOException("ZIP End of Central Directory (EOCD) record not found");
        }
    }
    /**
     * Entries are parsed only between offset 8, after the leading size, and capacity - 24, before
     * the footer. Each value is a slice that shares content with the input buffer.
     */
    public static Map<Integer, ByteBuffer> getApkSigningBlockEntries(ByteBuffer apkSigningBlock) throws SignatureNotFoundException {
        if (apkSigningBlock.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        } else {
            int start = 8;
            int end = apkSigningBlock.capacity() - 24;
            if (end < start) {
                throw new IllegalArgumentException("end < start: " + end + " < " + start);
            }
            int capacity = apkSigningBlock.capacity();
            if (end > apkSigningBlock.capacity()) {
                throw new IllegalArgumentException("end > capacity: " + end + " > " + capacity);
            }
            int originalLimit = apkSigningBlock.limit();
            int originalPosition = apkSigningBlock.position();

            ByteBuffer entries;
            try {
                // Position is set to 0 before the limit is narrowed, so setting position to start
                // afterwards always lies within the new limit.
                apkSigningBlock.position(0);
                apkSigningBlock.limit(end);
                apkSigningBlock.position(start);
                entries = apkSigningBlock.slice();
                entries.order(apkSigningBlock.order());
            } finally {
                // The original limit is restored before the original position, so that position is
                // always valid when it is set again.
                apkSigningBlock.position(0);
                apkSigningBlock.limit(originalLimit);
                apkSigningBlock.position(originalPosition);
            }

            // Insertion order follows the file. A repeated ID overwrites the earlier value but
            // keeps its first place in the map.
            Map<Integer, ByteBuffer> entryMap = new LinkedHashMap();

            for(int entryCount = 1; entries.hasRemaining(); ++entryCount) {
                if (entries.remaining() < 8) {
                    throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
                }

                // Each entry is an 8-byte length, then a 4-byte ID and a value of length - 4
                // bytes. The minimum length of 4 covers the ID alone.
                long entryLength = entries.getLong();
                if (entryLength >= 4L && entryLength <= Integer.MAX_VALUE) {
                    int lengthInBytes = (int)entryLength;
                    // The next entry's position is fixed before the ID is read, so the loop always
                    // advances by exactly the declared length. For length 12, the ID takes 4 bytes
                    // and the value 8.
                    int nextEntry = entries.position() + lengthInBytes;
                    if (lengthInBytes > entries.remaining()) {
                        throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + lengthInBytes + ", available: " + entries.remaining());
                    }

                    int id = entries.getInt();
                    ByteBuffer value = getByteBuffer(entries, lengthInBytes - 4);
                    entryMap.put(id, value);
                    entries.position(nextEntry);
                } else {
                    throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + entryLength);
                }
            }

            return entryMap;
        }
    }
    /**
     * Returns a slice of the next size bytes, keeping the parent's byte order, and moves the
     * parent's position past them. A size of 0 gives an empty slice.
     */
    private static ByteBuffer getByteBuffer(ByteBuffer buffer, int size) {
        if (size < 0) {
            throw new IllegalArgumentException("size: " + size);
        } else {
            int oldLimit = buffer.limit();
            int start = buffer.position();
            int end = start + size;
            // The end >= start test catches int overflow when start + size wraps negative.
            if (end >= start && end <= oldLimit) {
                buffer.limit(end);

                ByteBuffer slice;
                try {
                    ByteBuffer res = buffer.slice();
                    res.order(buffer.order());
                    buffer.position(end);
                    slice = res;
                } finally {
                    // Only the limit is restored, so the caller's position stays advanced by size.
                    buffer.limit(oldLimit);
                }

                return slice;
            } else {
                throw new BufferUnderflowException();
            }
        }
    }
    /**
     * With ignoreCase false, only identical chars match. Otherwise both chars are upper-cased, so
     * 'a' and 'A' both become 'A' and match.
     */
    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char upperFirst = Character.toUpperCase(first);
            char upperSecond = Character.toUpperCase(second);
            // The extra lower-case comparison catches characters whose upper-case forms differ but
            // whose lower-case forms agree.
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
        }
    }
    public static final boolean isWhitespaceChar(char c) {
        // isWhitespace covers tab and newline but not the no-break space, while isSpaceChar covers
        // the no-break space but not tab; either test is enough.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
    /**
     * Returns a shallow copy. A null matrix fails the non-null check, and the exception is
     * rethrown unchanged.
     */
    public static final float[] copyFloatArray(float[] matrix) {
        try {
            Intrinsics.checkNotNullParameter(matrix, "matrix");
            return matrix.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }
    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without being
     * declared. The RuntimeException return type only lets callers write throw rethrow(e); the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
