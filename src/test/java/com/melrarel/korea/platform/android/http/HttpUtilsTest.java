/*
 * Checks image loading end to end by pointing HttpUtils at file URIs in a temporary folder and
 * waiting for whichever callback fires. The shared load helper turns either answer into the value
 * of a future, so a Bitmap result means success and a String means failure, and each test casts to
 * match.
 */
package com.melrarel.korea.platform.android.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

/** An image load answers the caller with the bitmap or the failure message. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Object load(File file) throws Exception {
        // The answer arrives off the calling thread, so the future carries it back; whichever
        // callback fires first completes it, and a later complete call has no effect.
        CompletableFuture<Object> answer = new CompletableFuture<>();
        new HttpUtils().loadImage(file.toURI().toString(), new FuncellImageResponseCallback() {
            @Override
            public void onResponse(Bitmap bitmap) {
                answer.complete(bitmap);
            }

            @Override
            public void onErrorResponse(String error) {
                answer.complete(error);
            }
        });
        // Waits at most ten seconds, so a callback that never fires fails the test with a
        // TimeoutException instead of hanging the run.
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void anImageArrivesAsABitmap() throws Exception {
        File png = folder.newFile("icon.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 3x2 bitmap written as PNG at full quality gives a real image file, whose width and
            // height the decode must reproduce.
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Bitmap bitmap = (Bitmap) load(png);

        assertEquals(3, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
    }

    @Test
    public void somethingThatIsNoImageOrMissingGivesTheFailure() throws Exception {
        File text = folder.newFile("notes.txt");
        Files.write(text.toPath(), "not an image".getBytes("UTF-8"));
        // Robolectric's bitmap decoder accepts any bytes unless told to decode as Android does.
        ShadowBitmapFactory.setAllowInvalidImageData(false);

        assertEquals("no image at " + text.toURI(), load(text));
        // A file that does not exist gives an error text naming FileNotFoundException instead of
        // the no-image message used for unreadable content.
        assertTrue(((String) load(new File(folder.getRoot(), "gone.png"))).contains("FileNotFoundException"));
    }
}
