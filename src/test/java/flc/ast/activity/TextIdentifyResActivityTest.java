/*
 * Runs the text-recognition result screen against a local OCR server on a port the system chooses,
 * using pictures of text drawn with AWT and turned into Android bitmaps. The tests cover a
 * signature refusal when the server and client secrets differ, and a two-line read that is stored
 * once in the record list even across two launches. They also cover the copy and translate
 * actions, and a connection failure that toasts and closes the screen. The server address reaches
 * the client through a system property, which is cleared after each test.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ClipboardUtils;
import com.stark.imgocr.api.OcrConfig;
import com.stark.imgocr.api.OcrRequest;
import com.stark.imgocr.api.OcrTask;
import com.stark.imgocr.server.OcrServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import flc.ast.bean.IdentifyingRecordBean;

import record.IdentifyRecordManager;

import stark.common.basic.utils.RxUtil;

import stem.zhushou.chaoxu.R;

@RunWith(RobolectricTestRunner.class)
public class TextIdentifyResActivityTest {
    /**
     * Server for the current test, stopped afterwards if one was started.
     */
    private OcrServer mServer;

    private void startServer(String secret) throws Exception {
        // Port 0 lets the system pick a free port; start returns the base address that the client
        // reads from the property.
        mServer = new OcrServer(0, "YOUR_OCR_APP_KEY", secret);
        System.setProperty(OcrConfig.SERVER_PROPERTY, mServer.start());
    }

    @After
    public void stopServer() {
        if (mServer != null) mServer.stop();
        System.clearProperty(OcrConfig.SERVER_PROPERTY);
    }

    /** Large black text on white, one line each, drawn with AWT (Robolectric's canvas draws no text). */
    private static Bitmap picture(String... lines) {
        // Each line takes 130 pixels of height plus a 40-pixel margin: two lines give 900x300,
        // with baselines at 110 and 240.
        BufferedImage image = new BufferedImage(900, 130 * lines.length + 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 64));
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 40, 110 + 130 * i);
        }
        // getRGB returns row-major ARGB ints with a stride of the image width, the same layout
        // createBitmap reads.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return Bitmap.createBitmap(pixels, image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 100 ms, about 30 s, idling the main looper each time so callbacks
        // posted there run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void wrongSecretIsRefusedOnTheStringToSignTheClientSigned() throws Exception {
        // The server's secret differs from the one the client below signs with.
        startServer("another secret");
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The first config value becomes the type query parameter of the signed path, as the last
        // assertion shows.
        OcrRequest request = new OcrRequest(new OcrConfig(1, "YOUR_OCR_APP_KEY", "YOUR_OCR_APP_SECRET"));
        Object[] result = new Object[2];
        // The callback stores the message and the data; the wait below ends once a message
        // arrives.
        RxUtil.create(owner, new OcrTask(request, picture("Hello"), owner, (action, msg, data) -> {
            result[0] = msg;
            result[1] = data;
        }));
        waitFor(() -> result[0] != null);
        // The server echoes its own string to sign, and it equals the client's, so only the secret
        // differs; on failure no data comes back.
        assertEquals("Invalid signature, server string to sign: " + request.stringToSign, result[0]);
        assertNull(result[1]);
        assertTrue(request.stringToSign.endsWith("\n/ocr/general?type=1"));
    }

    @Test
    public void readsTwoLinesSavesOnceCopiesAndTranslates() throws Exception {
        startServer("YOUR_OCR_APP_SECRET");
        // The same picture is read on two launches, and the record list must grow by one only.
        TextIdentifyResActivity.sBitmap = picture("Hello World", "Quick brown fox");
        List<IdentifyingRecordBean> records = IdentifyRecordManager.getInstance().getCollectList();
        int before = records.size();
        TextIdentifyResActivity screen = null;
        for (int run = 0; run < 2; run++) {
            screen = Robolectric.buildActivity(TextIdentifyResActivity.class).setup().get();
            TextView text = screen.findViewById(R.id.tvRes);
            waitFor(() -> text.length() > 0);
            assertEquals("Hello World\nQuick brown fox", text.getText().toString());
        }
        records = IdentifyRecordManager.getInstance().getCollectList();
        assertEquals(before + 1, records.size());
        IdentifyingRecordBean record = records.get(0);
        assertEquals(3, record.getType());
        assertEquals("Hello World\nQuick brown fox", record.getResult());
        // The record keeps a saved copy of the picture, and that file is not empty.
        assertTrue(new File(record.getPath()).length() > 0);

        // A second passes before each click so the screen's repeat-click guard does not drop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.tvCopy).performClick();
        assertEquals("Hello World\nQuick brown fox", ClipboardUtils.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.tvTranslate).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TranslatorActivity.class.getName(), next.getComponent().getClassName());
        // The translate screen receives the text through its static field.
        assertEquals("Hello World\nQuick brown fox", TranslatorActivity.sText);
    }

    @Test
    public void serverDownToastsTheFailureAndCloses() throws Exception {
        int port;
        // Opening and closing a socket on port 0 yields a port with nothing listening, so the
        // connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty(OcrConfig.SERVER_PROPERTY, "http://127.0.0.1:" + port);
        TextIdentifyResActivity.sBitmap = picture("Hello");
        TextIdentifyResActivity screen = Robolectric.buildActivity(TextIdentifyResActivity.class).setup().get();
        waitFor(screen::isFinishing);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The toast starts with the screen's failure prefix followed by the connection error's
        // message.
        assertTrue(toast.getText().toString().startsWith("OCR request failed: Failed to connect to"));
    }
}
