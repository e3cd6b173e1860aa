/*
 * Tests APK signing-block lookup and entry parsing, string-to-sign and query building, radix
 * checks, zip extraction and hash-chain removal against hand-built inputs. Small builders make
 * little-endian id-value pairs and wrap them in a block with a header size, a footer size and two
 * magic longs. That block is placed between fake local entries and a central directory, ahead of
 * an EOCD record. find writes the bytes to a temporary file and hands its channel to
 * ApkSigningBlock.findApkSigningBlock. Each error case changes one field, so the message shows
 * which check refused it.
 */
package app.signing;

import static java.nio.ByteOrder.LITTLE_ENDIAN;
import static org.junit.Assert.*;

import common.HashSupport;
import http.HttpMethods;
import request.RequestConfig;
import verify.Pair;
import verify.SignatureNotFoundException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SigningTest {
    /**
     * These two longs end every block built here. Tests pass another value instead of MAGIC_LO to
     * break the magic.
     */
    private static final long MAGIC_LO = 2334950737559900225L, MAGIC_HI = 3617552046287187010L;
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds one entry: an 8-byte length, a 4-byte id and the value bytes, so "abc" gives 15
     * bytes. The length is written as given rather than computed, so tests can set it wrong.
     */
    private static byte[] pair(long len, int id, String value) {
        byte[] v = value.getBytes();
        return ByteBuffer.allocate(12 + v.length).order(LITTLE_ENDIAN).putLong(len).putInt(id).put(v).array();
    }

    /**
     * Lays out header size, the pairs, footer size, then the two magic longs, so a block is 32
     * bytes plus its pairs. head and foot are separate so mismatched sizes can be built.
     */
    private static byte[] block(long head, long foot, long magic, byte[]... pairs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : pairs) out.writeBytes(p);
        return ByteBuffer.allocate(out.size() + 32).order(LITTLE_ENDIAN).putLong(head)
                .put(out.toByteArray()).putLong(foot).putLong(magic).putLong(MAGIC_HI).array();
    }

    /** Entries, the block, a central directory, an EOCD with a 3-byte comment; cdOffset -1: the real one. */
    private Pair<ByteBuffer, Long> find(byte[] block, int cdOffset) throws Exception {
        byte[] entries = "PK local entries".getBytes(), cd = "PK central".getBytes();
        int realCd = entries.length + block.length;
        // The 25 extra bytes are the EOCD's 22 fixed bytes (4+8+4+4+2) plus the 3-byte comment. A
        // negative cdOffset writes where the central directory really starts, right after entries
        // and block.
        ByteBuffer b = ByteBuffer.allocate(realCd + cd.length + 25).order(LITTLE_ENDIAN).put(entries).put(block)
                .put(cd).putInt(0x06054b50).putLong(0x0001000100000000L).putInt(cd.length)
                .putInt(cdOffset < 0 ? realCd : cdOffset).putShort((short) 3).put("abc".getBytes());
        return find(b.array());
    }

    private Pair<ByteBuffer, Long> find(byte[] bytes) throws Exception {
        // Each call gets a fresh file from the TemporaryFolder rule, which removes it after the
        // test.
        File f = tmp.newFile();
        Files.write(f.toPath(), bytes);
        try (FileChannel ch = FileChannel.open(f.toPath())) {
            return ApkSigningBlock.findApkSigningBlock(ch);
        }
    }

    private static String text(ByteBuffer b) {
        byte[] a = new byte[b.remaining()];
        // Reads through a duplicate so the entry buffer's own position is left untouched.
        b.duplicate().get(a);
        return new String(a);
    }

    @Test
    public void signingBlockFoundAndItsEntriesRead() throws Exception {
        // Three 15-byte pairs plus 24 for footer size and magic give 69. The whole block is 8
        // bytes more, 77, the capacity checked below, and it starts after the 16 bytes of "PK
        // local entries".
        int size = 3 * 15 + 24;
        Pair<ByteBuffer, Long> found = find(block(size, size, MAGIC_LO,
                pair(7, 7, "one"), pair(7, 9, "two"), pair(7, 7, "uno")), -1);
        assertEquals(16L, (long) found.getSecond());
        assertEquals(size + 8, found.getFirst().capacity());
        Map<Integer, ByteBuffer> entries = ApkSigningBlock.getApkSigningBlockEntries(found.getFirst());
        // Id 7 keeps its first position, while its later value "uno" replaces "one".
        assertEquals(Arrays.asList(7, 9), new ArrayList<>(entries.keySet()));
        assertEquals("uno", text(entries.get(7)));
        assertEquals("two", text(entries.get(9)));
    }

    @Test
    public void signingBlockErrors() {
        // One 15-byte pair plus 24 gives 39, used as the matching header and footer size.
        int size = 24 + 15;
        byte[] p = pair(7, 1, "abc");
        // 21 bytes cannot hold the 22-byte fixed EOCD, and 40 zero bytes hold no EOCD signature.
        assertTrue(assertThrows(java.io.IOException.class, () -> find(new byte[21])).getMessage().contains("too small"));
        assertTrue(assertThrows(java.io.IOException.class, () -> find(new byte[40])).getMessage().contains("not found"));
        // An offset of 31 claims less room before the central directory than the 32 bytes of sizes
        // and magic that any block built here takes.
        assertTrue(assertThrows(SignatureNotFoundException.class, () -> find(block(size, size, MAGIC_LO, p), 31))
                .getMessage().contains("APK too small for APK Signing Block"));
        assertTrue(assertThrows(SignatureNotFoundException.class, () -> find(block(size, size, 42L, p), -1))
                .getMessage().contains("No APK Signing Block"));
        // A footer size of 23 is below the 24 that footer size and magic take by themselves. 500
        // reaches back past the start of the 63 bytes (16 + 47) that lie ahead of the central
        // directory.
        assertTrue(assertThrows(SignatureNotFoundException.class, () -> find(block(size, 23, MAGIC_LO, p), -1))
                .getMessage().contains("size out of range: 23"));
        assertTrue(assertThrows(SignatureNotFoundException.class, () -> find(block(size, 500, MAGIC_LO, p), -1))
                .getMessage().contains("offset out of range"));
        // Only the header size differs, by one, from the footer size.
        assertTrue(assertThrows(SignatureNotFoundException.class, () -> find(block(size + 1, size, MAGIC_LO, p), -1))
                .getMessage().contains("do not match"));
        // Length 3 is too short for the 4-byte id, and length 100 exceeds the 7 bytes left after
        // the length field in the 15-byte pair area. 4 bytes cannot even hold the 8-byte length.
        for (byte[] bad : new byte[][]{pair(3, 1, "abc"), pair(100, 1, "abc"), new byte[4]}) {
            ByteBuffer b = ByteBuffer.wrap(block(0, 0, 0, bad)).order(LITTLE_ENDIAN);
            assertTrue(assertThrows(SignatureNotFoundException.class, () -> ApkSigningBlock.getApkSigningBlockEntries(b))
                    .getMessage().matches(".*(size out of range: (3|100, available: 7)|Insufficient data).*"));
        }
        // A buffer left in ByteBuffer's default big-endian order, unlike the little-endian buffers
        // above, is refused.
        assertThrows(IllegalArgumentException.class, () -> ApkSigningBlock.getApkSigningBlockEntries(ByteBuffer.allocate(40)));
    }

    @Test
    public void stringToSign() {
        RequestConfig r = new RequestConfig(HttpMethods.POST, "/ocr");
        // Headers go in out of name order, so the two orders checked below can be told apart.
        r.addHeader("content-type", "application/x-www-form-urlencoded");
        r.addHeader("x-ca-timestamp", "1700");
        r.addHeader("accept", "application/json");
        r.addHeader("x-ca-key", "k1");
        // A HashMap copy is used because Map.of refuses null values, and "none" must map to null.
        r.queryParams = new HashMap<>(Map.of("b", "2", "empty", ""));
        r.queryParams.put("none", null);
        r.formParams = Map.of("a", "1", "b", "3");
        // Lines are method, accept, an empty line, content type, another empty line, then the
        // x-ca- headers sorted by name, then the path. The path carries query and form keys merged
        // and sorted. Form b=3 wins over query b=2, and keys with empty or null values appear
        // bare.
        assertEquals("POST\napplication/json\n\napplication/x-www-form-urlencoded\n\nx-ca-key:k1\nx-ca-timestamp:1700\n"
                + "/ocr?a=1&b=3&empty&none", StringToSignBuilder.buildStringToSign(r));
        // Building the string also sets this header, listing the signed names in the order they
        // were added, or "" when there are none.
        assertEquals("x-ca-timestamp,x-ca-key", r.getHeader("x-ca-signature-headers"));
        RequestConfig get = new RequestConfig(HttpMethods.GET, "/p");
        assertEquals("GET\n\n\n\n\n/p", StringToSignBuilder.buildStringToSign(get));
        assertEquals("", get.getHeader("x-ca-signature-headers"));
    }

    @Test
    public void queryStringAndRadix() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("a b", "x y");
        m.put("k", "&=");
        // Keys stay as given while values are form-encoded: a space becomes "+", and "&" and "="
        // are percent-escaped. A null map gives "".
        assertEquals("a b=x+y&k=%26%3D", ApkSigningBlock.buildQueryString(m));
        assertEquals("", ApkSigningBlock.buildQueryString(null));
        // Radixes 2 to 36 come back unchanged, while 1 and 37 throw.
        assertEquals(2, ApkSigningBlock.checkRadix(2));
        assertEquals(36, ApkSigningBlock.checkRadix(36));
        assertEquals("radix 37 was not in valid range 2..36",
                assertThrows(IllegalArgumentException.class, () -> ApkSigningBlock.checkRadix(37)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> ApkSigningBlock.checkRadix(1));
    }

    @Test
    public void unzipSkipsEscapingEntries() throws Exception {
        // Extracting into out/in puts out as the parent, which is where a "..\" entry would land
        // if it escaped.
        File zip = tmp.newFile("t.zip"), dir = tmp.newFolder("out", "in");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            // The entries are a directory, a nested file, a name that climbs with a backslash, and
            // a top-level file. Each file holds its own name as content.
            for (String name : new String[]{"a/d/", "a/b/c.txt", "..\\evil.txt", "top.txt"}) {
                z.putNextEntry(new ZipEntry(name));
                if (!name.endsWith("/")) z.write(name.getBytes());
            }
        }
        List<File> files = ZipUtils.unzipFile(zip.getPath(), dir.getPath());
        // The climbing entry is left out of the returned list, and the others keep zip order.
        assertEquals(Arrays.asList(new File(dir, "a/d/"), new File(dir, "a/b/c.txt"), new File(dir, "top.txt")), files);
        assertTrue(new File(dir, "a/d").isDirectory());
        assertEquals("a/b/c.txt", new String(Files.readAllBytes(new File(dir, "a/b/c.txt").toPath())));
        assertFalse(new File(dir.getParentFile(), "evil.txt").exists());
        // A null zip path yields null rather than an empty list.
        assertNull(ZipUtils.unzipFile(null, dir.getPath()));
    }

    @Test
    public void hashTableRemoval() {
        // An 8-bucket table, so mask 7 picks the bucket from a hash's low three bits.
        int mask = 7;
        Object table = ZipUtils.createHashTable(8);
        String a = "k0", b = null;
        // Tries k1, k2 and so on until one shares a's low three smeared-hash bits, so both keys
        // fall in one bucket.
        for (int i = 1; b == null; i++) {
            if (((HashSupport.smearedHash("k" + i) ^ HashSupport.smearedHash(a)) & mask) == 0) b = "k" + i;
        }
        Object[] keys = {a, b};
        Object[] values = {"va", "vb"};
        int[] next = new int[2];
        int bucket = HashSupport.smearedHash(a) & mask;
        // Chains by hand: each next slot keeps the hash's high bits plus the previous 1-based head
        // index, where 0 ends the chain, and the bucket then points at entry i+1. Afterwards the
        // bucket holds 2 (b), b links to 1 (a), and a ends the chain.
        for (int i = 0; i < 2; i++) {
            next[i] = (HashSupport.smearedHash(keys[i]) & ~mask) | ZipUtils.tableGet(table, bucket);
            ZipUtils.tableSet(table, bucket, i + 1);
        }
        // An unknown key and a known key with another value both give -1 and leave the table as it
        // was.
        assertEquals(-1, ZipUtils.removeHashEntry("zz", null, mask, table, next, keys, values));
        assertEquals(-1, ZipUtils.removeHashEntry(a, "vb", mask, table, next, keys, values));
        // Removing a returns its index 0. The bucket still starts at b, whose next slot keeps its
        // high bits but now ends the chain.
        assertEquals(0, ZipUtils.removeHashEntry(a, "va", mask, table, next, keys, values));
        assertEquals(2, ZipUtils.tableGet(table, bucket));
        assertEquals(HashSupport.smearedHash(b) & ~mask, next[1]);
        // With a null value and a null values array, b is still found, index 1 comes back and the
        // emptied bucket reads 0. A second removal finds nothing.
        assertEquals(1, ZipUtils.removeHashEntry(b, null, mask, table, next, keys, null));
        assertEquals(0, ZipUtils.tableGet(table, bucket));
        assertEquals(-1, ZipUtils.removeHashEntry(b, null, mask, table, next, keys, null));
    }
}
