/*
 * Checks two rules that every request rests on: ObserverSub turns failures into user messages, and
 * the server accepts only correctly signed URLs. The first test points the app at a local
 * HttpServer that answers every path with a chosen status. It drives login once per status and
 * waits for each toast, then hands ObserverSub a timeout directly. The second test calls
 * ApiService with a signed query, then with one whose last character is changed, and expects a
 * 401.
 */
package com.evmerel.app.mzyeducationphone;

import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ui.activity.LoginActivity;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The rules every request rests on: ObserverSub's failure messages and the server's signature check. */
public class NetworkRulesTest extends AppTestBase {

    @Test
    public void failuresReachTheUserAsObserverSubMessages() throws Exception {
        // A one-element array lets the handler lambda read a status that the loop changes between
        // logins.
        int[] status = {0};
        // Port 0 lets the system pick a free port, which is read back through getAddress when
        // setting api.server.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A response length of -1 sends no body, so each reply is only the status code.
            exchange.sendResponseHeaders(status[0], -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("api.server", "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            LoginActivity login = start(LoginActivity.class);
            ((TextView) login.findViewById(R.id.ed_login_number)).setText("20240101");
            ((TextView) login.findViewById(R.id.ed_login_password)).setText("123456");
            String[][] cases = {{"400", "请求参数有误"}, {"401", "身份验证出错"}, {"404", "404错误"}, {"500", "服务器出错"}};
            for (String[] c : cases) {
                status[0] = Integer.parseInt(c[0]);
                login.findViewById(R.id.login_btn).performClick();
                waitForToast(c[1]);
            }
        } finally {
            // Stopping in finally releases the port even when a toast wait fails.
            failing.stop(0);
        }
        // OkHttp's 30 s read timeout is too slow to wait for here; its exception goes straight to ObserverSub,
        // which has no message of its own for it.
        String[] shown = new String[1];
        new ObserverSub<Object>() {
            @Override
            protected void _onNext(Object value) {
            }

            @Override
            protected void _onError(String msg) {
                shown[0] = msg;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }.onError(new SocketTimeoutException("timeout"));
        assertEquals("请求错误", shown[0]);
    }

    @Test
    public void signedRequestPassesAndTamperedOneIsRefused() {
        ApiService api = ApiManager.getInstance().getCommonApi();
        String url = "https://www.app-server.example/rw/dictionary/api/web/index.php/v3/student/holidays?";
        Map<String, String> none = new HashMap<>();
        String signed = UrlEncryptionUtils.getInstance().getParameter();
        assertEquals(2000, api.getHoliday(url + signed, none).blockingFirst().getCode());
        // Only the last character changes, 0 to 1 and anything else to 0, so the length stays the
        // same while the signature no longer matches.
        String tampered = signed.substring(0, signed.length() - 1) + (signed.endsWith("0") ? "1" : "0");
        try {
            api.getHoliday(url + tampered, none).blockingFirst();
            fail("a tampered signature was accepted");
        } catch (HttpException e) {
            // The refusal surfaces from blockingFirst as Retrofit's HttpException, which carries
            // the status code.
            assertEquals(401, e.code());
        }
    }
}
