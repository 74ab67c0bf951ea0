/*
 * Tests HttpRequest end to end under Robolectric, against an in-process HttpServer on a free local
 * port. The server records each request and chooses a JSON reply by path suffix. This lets the
 * tests check both what HttpRequest sent and how it routes replies to onSuccess, onFailure or
 * onOutTime. Recorder collects callback names in order. await pumps the main looper until
 * onComplete and also checks that every callback ran on the main thread.
 */
package com.example.wsq.library.okhttp;

import android.app.Application;
import android.os.Looper;

import com.example.wsq.library.okhttp.callback.OnMvpCallBack;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * HttpRequest against a server on 127.0.0.1: the app's https host is redirected there by wsq.server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestTest {

    private static final String HOST = "https://www.appserver.example/api/";

    private HttpServer server;
    /** what the server received last: "METHOD path?query", content type, body */
    private volatile String lastRequest, lastContentType, lastBody;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is read back later through getAddress,
        // so the test does not depend on a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The /api/ context matches every path under it, as every request URL built from HOST
        // does.
        server.createContext("/api/", exchange -> {
            // getRequestURI keeps the query string, so GET parameters appear in lastRequest.
            lastRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            lastContentType = exchange.getRequestHeaders().getFirst("Content-Type");
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The whole body is read before replying; it is decoded as UTF-8 only so tests can
            // search it with contains.
            for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            lastBody = bytes.toString("UTF-8");
            String path = exchange.getRequestURI().getPath();
            String answer;
            // Replies by path suffix. Codes 100 and 116 are expected to reach onSuccess, 101 to
            // reach onOutTime, and the fallback 102 to reach onFailure, as the tests below assert.
            if (path.endsWith("/login")) {
                answer = "{\"code\":100,\"message\":\"登录成功\",\"data\":{\"token\":\"t1\",\"business_card_vip_level\":2,\"tags\":[\"a\",{\"b\":true}]}}";
            } else if (path.endsWith("/checkBusinessCardNum")) {
                answer = "{\"code\":116,\"message\":\"名片数量已达上限\",\"data\":{}}";
            } else if (path.endsWith("/getUserInfo")) {
                answer = "{\"code\":101,\"message\":\"登录已失效\",\"data\":{}}";
            } else if (path.endsWith("/uploadImage")) {
                answer = "{\"code\":100,\"message\":\"上传成功\",\"data\":{\"path\":\"upload/1.jpg\"}}";
            } else {
                answer = "{\"code\":102,\"message\":\"密码错误\",\"data\":{}}";
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The length must be the byte count, not the character count, because each Chinese
            // character in the messages takes 3 bytes in UTF-8.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Set after start so the chosen port is known; tearDown clears it so it does not leak into
        // other tests.
        System.setProperty(HttpRequest.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpRequest.SERVER_PROPERTY);
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);
    }

    /** Records the callbacks in order, and whether each ran on the main thread. */
    static class Recorder<T> implements OnMvpCallBack<T> {
        /**
         * Callback names in arrival order; failure and timeout events carry their message after a
         * colon.
         */
        final List<String> events = new ArrayList<>();
        T data;
        /**
         * Starts true and is ANDed on each callback, so a single callback off the main thread
         * leaves it false.
         */
        boolean allOnMain = true;

        private void on(String event) {
            allOnMain &= Looper.myLooper() == Looper.getMainLooper();
            events.add(event);
        }

        public void onSuccess(T data) {
            this.data = data;
            on("success");
        }

        public void onFailure(String msg) {
            on("failure:" + msg);
        }

        public void onOutTime(String msg) {
            on("outTime:" + msg);
        }

        public void onComplete() {
            on("complete");
        }
    }

    /** Runs the main looper until the call has completed (at most 20 s). */
    private static void await(Recorder<?> recorder) throws InterruptedException {
        // Each round sleeps 20 ms for the network thread, then idle runs whatever is queued on the
        // main looper, where callbacks are delivered.
        for (int i = 0; i < 1000 && !recorder.events.contains("complete"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("callback never completed", recorder.events.contains("complete"));
        assertTrue(recorder.allOnMain);
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Keys and values alternate in the arguments; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void successGivesTheWholeBodyAsNestedMap() throws Exception {
        Recorder<Map<String, Object>> r = new Recorder<>();
        new HttpRequest().onSendPostRequest(HOST + "login", params("mobile", "13800138000", "login_type", "1"), false, r);
        await(r);
        assertEquals(List.of("success", "complete"), r.events);
        assertEquals("POST /api/login", lastRequest);
        assertTrue(lastBody.contains("mobile=13800138000"));
        // assertEquals compares boxed objects, so this also checks that JSON integers arrive as
        // Integer, not Double.
        assertEquals(100, r.data.get("code"));
        Map<String, Object> data = (Map<String, Object>) r.data.get("data");
        assertEquals(2, data.get("business_card_vip_level"));
        // tags holds a string and then an object, which checks that mixed arrays, and booleans
        // inside them, survive parsing.
        assertEquals(Boolean.TRUE, ((Map<String, Object>) ((List<Object>) data.get("tags")).get(1)).get("b"));

        // 116 (card quota reached) is answered through onSuccess too
        Recorder<Map<String, Object>> quota = new Recorder<>();
        new HttpRequest().onSendGetRequest(HOST + "checkBusinessCardNum", params("token", "t1"), false, quota);
        await(quota);
        assertEquals(List.of("success", "complete"), quota.events);
        // GET parameters are sent in the query string, not the body.
        assertEquals("GET /api/checkBusinessCardNum?token=t1", lastRequest);
        assertEquals(116, quota.data.get("code"));
    }

    @Test
    public void otherCodeGivesTheServerMessageAsFailure() throws Exception {
        Recorder<Map<String, Object>> r = new Recorder<>();
        new HttpRequest().onSendGetRequest(HOST + "modifyPassword", params("token", "t1"), false, r);
        await(r);
        // The server's message is passed to onFailure, and complete still follows.
        assertEquals(List.of("failure:密码错误", "complete"), r.events);
    }

    @Test
    public void code101IsSessionTimeoutAlsoForRawStringGet() throws Exception {
        Recorder<Map<String, Object>> r = new Recorder<>();
        new HttpRequest().onSendGetRequest(HOST + "getUserInfo", params("token", "old"), false, r);
        await(r);
        assertEquals(List.of("outTime:登录已失效", "complete"), r.events);

        Recorder<String> raw = new Recorder<>();
        new HttpRequest().onSendGetRequestStr(HOST + "getUserInfo", params("token", "old"), raw);
        await(raw);
        // The raw-string GET also turns code 101 into onOutTime.
        assertEquals(List.of("outTime:登录已失效", "complete"), raw.events);

        // any other code: the raw body goes to onSuccess
        Recorder<String> rawFail = new Recorder<>();
        new HttpRequest().onSendGetRequestStr(HOST + "updateSpecialFocus/3", params("focus", "1"), rawFail);
        await(rawFail);
        // Here code 102 reaches onSuccess with the raw body, unlike the map-based GET in the
        // previous test.
        assertEquals(List.of("success", "complete"), rawFail.events);
        assertTrue(rawFail.data.contains("\"code\":102"));
    }

    @Test
    public void uploadSendsParametersAndTheFileAsMultipart() throws Exception {
        // The temp file holds plain text so the multipart body can be searched as a string.
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), "JPEG-BYTES".getBytes(StandardCharsets.UTF_8));
        Recorder<Map<String, Object>> r = new Recorder<>();
        // head.jpg is the name sent for the upload and file is the form field name; the asserts
        // below look for these, not the temp file's own name.
        new HttpRequest().onUploadFile(HOST + "uploadImage", file, "head.jpg", "file", params("token", "t1"), r);
        await(r);
        assertEquals(List.of("success", "complete"), r.events);
        assertEquals("POST /api/uploadImage", lastRequest);
        assertTrue(lastContentType.startsWith("multipart/form-data"));
        assertTrue(lastBody.contains("name=\"token\"") && lastBody.contains("t1"));
        assertTrue(lastBody.contains("name=\"file\"; filename=\"head.jpg\""));
        // The file part carries the image/jpeg type and the file's raw bytes.
        assertTrue(lastBody.contains("Content-Type: image/jpeg") && lastBody.contains("JPEG-BYTES"));
        assertEquals("upload/1.jpg", ((Map<?, ?>) r.data.get("data")).get("path"));
    }
}
