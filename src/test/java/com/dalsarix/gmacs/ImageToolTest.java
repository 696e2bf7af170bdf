/*
 * Checks ImageTool uploads, downloads and its cache after only init on a fresh folder, with no
 * login. picture() writes CHUNK_SIZE*2+100 random bytes so that a transfer spans three chunks.
 * Transfer implements both callback interfaces: it counts percent callbacks on a semaphore and
 * completes a future on the final done(err, name). Uploads must give a file: URL with identical
 * bytes. Downloads fill a cache file found by URL and size. An HTTP download must go through a
 * proxy set to a local server.
 */
package com.dalsarix.gmacs;

import static com.dalsarix.gmacs.ClientTest.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalsarix.gmacs.proto.ClientPB;
import com.dalsarix.gmacs.proto.CommonPB.NativeError;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImageToolTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ImageTool imageTool = ImageTool.getInstance();

    /** Three chunks' worth of bytes. */
    static File picture(TemporaryFolder folder) throws Exception {
        // Two full chunks plus 100 bytes, so the transfer reports in chunks of CHUNK_SIZE,
        // CHUNK_SIZE and 100, three in all.
        byte[] bytes = new byte[NativeCore.CHUNK_SIZE * 2 + 100];
        // The fixed seed 7 gives the same bytes on every run.
        new Random(7).nextBytes(bytes);
        // newFile fails if picture.png already exists, so picture can be called once per folder.
        File file = folder.newFile("picture.png");
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Before
    public void setUp() throws Exception {
        Client.getInstance().init(folder.newFolder().getPath(), "test", "1.0", "test-app");
    }

    /** Collects what one transfer reports; done(err, name) completes it. */
    private static class Transfer implements ImageTool.UploadCb, ImageTool.DownloadCb {
        /**
         * Callbacks come from pool threads, so the list and semaphore are safe to use from them.
         */
        final List<Integer> percents = new CopyOnWriteArrayList<>();
        final Semaphore progress = new Semaphore(0);
        final CompletableFuture<Object[]> finish = new CompletableFuture<>();

        public void done(int percentage) {
            // Each percent callback adds a permit, which awaitName counts.
            percents.add(percentage);
            progress.release();
        }

        public void done(NativeError err, String name) {
            // The result is {error, name}, read back by awaitName or awaitError.
            finish.complete(new Object[]{err, name});
        }

        String awaitName(int chunks) throws Exception {
            // A success code is required first, then at least the given number of percent
            // callbacks within ten seconds.
            Object[] result = await(finish);
            assertEquals(0, ((NativeError) result[0]).getErrorCode());
            assertTrue(progress.tryAcquire(chunks, 10, TimeUnit.SECONDS));
            // The pool may run the last percent after the finish, and a socket may give more chunks.
            while (!percents.contains(100)) {
                // Each further pass needs one more callback within ten seconds, until one of them
                // was 100.
                assertTrue(progress.tryAcquire(10, TimeUnit.SECONDS));
            }
            return (String) result[1];
        }

        NativeError awaitError() throws Exception {
            Object[] result = await(finish);
            // A failed transfer must report a null name.
            assertNull(result[1]);
            return (NativeError) result[0];
        }
    }

    @Test
    public void uploadCopiesInChunksWithPercents() throws Exception {
        File picture = picture(folder);
        Transfer upload = new Transfer();
        imageTool.UploadAsync(picture.getPath(), upload);
        String url = upload.awaitName(3);
        // For a local file exactly three percent callbacks are expected, one per chunk.
        assertEquals(3, upload.percents.size());
        assertTrue(url.startsWith("file:"));
        // The returned URL is turned back into a path so its bytes can be compared with the
        // source.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(Paths.get(URI.create(url))));
    }

    @Test
    public void uploadOfAMissingFileIsAnError() throws Exception {
        Transfer upload = new Transfer();
        imageTool.UploadAsync(new File(folder.getRoot(), "missing.png").getPath(), upload);
        assertEquals(NativeCore.ERROR_IO, upload.awaitError().getErrorCode());
    }

    @Test
    public void downloadFillsTheCacheFile() throws Exception {
        File picture = picture(folder);
        String url = picture.toURI().toString();
        // There is no cache entry for (url, 100, 80) before the download.
        assertNull(imageTool.GetCacheFile(url, 100, 80));
        Transfer download = new Transfer();
        imageTool.DownloadAsync(url, 100, 80, download);
        String fileName = download.awaitName(3);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(Paths.get(fileName)));
        assertEquals(fileName, imageTool.GetCacheFile(url, 100, 80));
        // The entry is found only for the size it was downloaded at; (50, 40) misses.
        assertNull(imageTool.GetCacheFile(url, 50, 40));
    }

    @Test
    public void httpDownloadGoesThroughTheProxy() throws Exception {
        byte[] body = Files.readAllBytes(picture(folder).toPath());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path answers 200 with the whole picture and a known length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            Client.getInstance().setProxy(ClientPB.ProxyInfo.newBuilder().setHost("127.0.0.1")
                    .setPort(server.getAddress().getPort()).build());
            Transfer download = new Transfer();
            imageTool.DownloadAsync("http://gmacs.invalid/picture.png", 10, 10, download);
            // Only one percent callback is demanded, since how many chunks the socket delivers can
            // vary.
            assertArrayEquals(body, Files.readAllBytes(Paths.get(download.awaitName(1))));
        } finally {
            // Stopped in finally, so a failing assert does not leave the server running.
            server.stop(0);
        }
    }

    @Test
    public void unreadableUrlIsAnErrorAndCachesNothing() throws Exception {
        String url = new File(folder.getRoot(), "missing.png").toURI().toString();
        Transfer download = new Transfer();
        imageTool.DownloadAsync(url, 10, 10, download);
        assertEquals(NativeCore.ERROR_IO, download.awaitError().getErrorCode());
        // A failed download leaves no cache entry behind.
        assertNull(imageTool.GetCacheFile(url, 10, 10));
    }

    @Test
    public void transfersNeedADataFolder() throws Exception {
        // Re-running init with an empty data path makes the upload fail with ERROR_STATE.
        Client.getInstance().init("", "test", "1.0", "test-app");
        Transfer upload = new Transfer();
        imageTool.UploadAsync(picture(folder).getPath(), upload);
        assertEquals(NativeCore.ERROR_STATE, upload.awaitError().getErrorCode());
    }
}
