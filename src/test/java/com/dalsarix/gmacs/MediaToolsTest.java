/*
 * Checks MediaTools file downloads and audio uploads after only init on a fresh folder. Transfer
 * records each onProgress as "current/total" text, releases a semaphore for it, and completes a
 * future with {error, path} from onDone. Tests reuse ImageToolTest.picture for a three-chunk file.
 * They compare the bytes at the returned path or URL with the source, and expect failed transfers
 * to end with ERROR_IO and an empty path.
 */
package com.dalsarix.gmacs;

import static com.dalsarix.gmacs.ClientTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsarix.gmacs.proto.CommonPB.NativeError;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MediaToolsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final MediaTools mediaTools = MediaTools.getInstance();

    @Before
    public void setUp() throws Exception {
        Client.getInstance().init(folder.newFolder().getPath(), "test", "1.0", "test-app");
    }

    /** Collects what one transfer reports; onDone completes it. */
    private static class Transfer implements MediaTools.DownloadListener, MediaTools.UploadListener {
        final List<String> progress = new CopyOnWriteArrayList<>();
        final Semaphore steps = new Semaphore(0);
        final CompletableFuture<Object[]> done = new CompletableFuture<>();

        public void onProgress(int current, int total) {
            // For a file of N bytes, the final step is recorded as "N/N".
            progress.add(current + "/" + total);
            steps.release();
        }

        public void onDone(NativeError error, String path) {
            done.complete(new Object[]{error, path});
        }

        String awaitPath(long size) throws Exception {
            // Needs a success code, at least three progress steps within ten seconds, and one step
            // equal to size/size.
            Object[] result = await(done);
            assertEquals(0, ((NativeError) result[0]).getErrorCode());
            assertTrue(steps.tryAcquire(3, 10, TimeUnit.SECONDS));
            assertTrue(progress.contains(size + "/" + size));
            return (String) result[1];
        }
    }

    @Test
    public void fileDownloadReportsBytesThenThePath() throws Exception {
        File audio = ImageToolTest.picture(folder);
        Transfer download = new Transfer();
        // The download source is a file: URI of the picture.
        mediaTools.downloadFileAsync(audio.toURI().toString(), download);
        String path = download.awaitPath(audio.length());
        assertArrayEquals(Files.readAllBytes(audio.toPath()), Files.readAllBytes(Paths.get(path)));
    }

    @Test
    public void audioUploadReportsBytesThenTheUrl() throws Exception {
        File audio = ImageToolTest.picture(folder);
        Transfer upload = new Transfer();
        mediaTools.uploadAudioFileAsync(audio.getPath(), upload);
        String url = upload.awaitPath(audio.length());
        // The upload result is a URL, converted back to a path to compare bytes.
        assertArrayEquals(Files.readAllBytes(audio.toPath()), Files.readAllBytes(Paths.get(URI.create(url))));
    }

    @Test
    public void failedTransfersEndWithAnErrorAndNoPath() throws Exception {
        String missing = new File(folder.getRoot(), "missing.amr").getPath();
        Transfer download = new Transfer();
        // Both transfers start before either is awaited, so they run at the same time.
        mediaTools.downloadFileAsync(new File(missing).toURI().toString(), download);
        Transfer upload = new Transfer();
        mediaTools.uploadAudioFileAsync(missing, upload);
        for (Transfer transfer : new Transfer[]{download, upload}) {
            Object[] result = await(transfer.done);
            assertEquals(NativeCore.ERROR_IO, ((NativeError) result[0]).getErrorCode());
            // The path on failure is an empty string, not null.
            assertEquals("", result[1]);
        }
    }
}
