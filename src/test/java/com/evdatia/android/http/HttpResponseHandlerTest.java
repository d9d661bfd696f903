/*
 * Checks how HttpResponseHandler turns a server envelope of code, status, message and data into
 * either the data object or an error whose text depends on the code, and how
 * SimpleHttpResponseHandler hands that error to a screen. envelope writes the JSON text and reads
 * it with Gson into an HttpResponse<BaseDTO>. outcome pushes it through HttpResponseHandler,
 * blocks, and flattens the result into "data:…" or "error:…". run subscribes the way a screen does
 * and records each event into a shared list until the call ends. The second test launches an
 * activity first, because it checks what text appears in that activity's views.
 */
package com.evdatia.android.http;

import android.app.Activity;

import com.evdatia.android.JobTestBase;
import com.evdatia.android.dto.BaseDTO;
import com.evdatia.android.view.activity.AboutActivity;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import io.galvafen.library.exception.ServerException;
import io.galvafen.utils.util.gson.Gsons;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HttpResponseHandlerTest extends JobTestBase {

    @Test
    public void theEnvelopeTurnsIntoDataOrAnError() {
        // Code 0 with status success passes the payload through; getHasAttentioned reads its
        // has_attentioned field, here "1".
        assertEquals("data:1", outcome(0, "success", "", "{\"has_attentioned\":\"1\"}"));
        // codes below 1000 carry ServerException's text, whatever the message
        assertEquals("error:" + new ServerException(1).getMessage(), outcome(1, "error", "x", null));
        assertEquals("error:" + new ServerException(999).getMessage(), outcome(999, "error", "x", null));
        // Code 1000 with success data still yields the data, so the below-1000 rule stops at 999.
        assertEquals("data:1", outcome(1000, "success", "", "{\"has_attentioned\":\"1\"}"));
        // the listed codes carry their fixed texts
        assertEquals("error:" + HttpResponseMessage.SQL_ERROR, outcome(10000, "error", "x", null));
        assertEquals("error:" + HttpResponseMessage.SMS_CODE_SEND_ERROR, outcome(10001, "error", "x", null));
        assertEquals("error:" + HttpResponseMessage.SMS_CODE_VERIFY_ERROR, outcome(10002, "error", "x", null));
        assertEquals("error:" + HttpResponseMessage.LOGIN_ERROR, outcome(10005, "error", "x", null));
        assertEquals("error:" + HttpResponseMessage.PUBLISH_ERROR, outcome(10006, "error", "x", null));
        assertEquals("error:" + HttpResponseMessage.WX_ERROR, outcome(20000, "error", "x", null));
        // other errors carry the server's message; without one the call counts as a success
        assertEquals("error:手机号已注册", outcome(10003, "error", "手机号已注册", null));
        // Code 10003 with an empty message yields the payload, here "0", instead of an error.
        assertEquals("data:0", outcome(10003, "error", "", "{\"has_attentioned\":\"0\"}"));
        // 10007 is singled out: the error text is the code itself, not the server's message.
        assertEquals("error:10007", outcome(10007, "error", "积分不足", null));
        // a payload whose own status is "error"
        assertEquals("error:已关注", outcome(0, "success", "", "{\"status\":\"error\",\"code\":10008,\"message\":\"已关注\"}"));
    }

    @Test
    public void theScreenSeesTheErrorAndASnackbarExceptForTooFewPoints() {
        Activity screen = launch(AboutActivity.class);
        final List<String> seen = new ArrayList<>();
        // onActionError receives only the Throwable; for 10007 its message is "10007".
        run(envelope(10007, "error", "积分不足", null), new SimpleHttpResponseHandler<BaseDTO>().onActionError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                seen.add(throwable.getMessage());
            }
        }), seen);
        // The handler's error action runs, yet the subscriber ends with completed rather than
        // error, so the handler keeps the error from reaching the subscriber.
        assertEquals(Arrays.asList("10007", "completed"), seen);
        // For 10007 no text containing the code appears anywhere in the screen's views.
        assertFalse(texts(screen.getWindow().getDecorView()).contains("10007"));

        seen.clear();
        // onActionErrorWithCode receives the envelope's code together with the throwable.
        run(envelope(10001, "error", "x", null), new SimpleHttpResponseHandler<BaseDTO>().onActionErrorWithCode(new Action2<Integer, Throwable>() {
            @Override
            public void call(Integer code, Throwable throwable) {
                seen.add(code + ":" + throwable.getMessage());
            }
        }), seen);
        assertEquals(Arrays.asList("10001:" + HttpResponseMessage.SMS_CODE_SEND_ERROR, "completed"), seen);
        // For 10001 the fixed text does show up in the screen's views.
        assertTrue(texts(screen.getWindow().getDecorView()).contains(HttpResponseMessage.SMS_CODE_SEND_ERROR));
    }

    private static HttpResponse<BaseDTO> envelope(int code, String status, String message, String data) {
        // data is spliced in raw, so a null argument becomes JSON null; message is not escaped, so
        // it must hold no quotes or backslashes.
        String json = "{\"code\":" + code + ",\"status\":\"" + status + "\",\"message\":\"" + message + "\",\"data\":" + data + "}";
        // The TypeToken keeps the generic argument, so Gson reads data into a BaseDTO.
        return Gsons.getGson().fromJson(json, new TypeToken<HttpResponse<BaseDTO>>() {
        }.getType());
    }

    private static String outcome(int code, String status, String message, String data) {
        try {
            // toBlocking().single() rethrows the stream's error, and the catch below turns it into
            // "error:" plus its message.
            BaseDTO dto = Observable.just(envelope(code, status, message, data))
                    .compose(new HttpResponseHandler<BaseDTO>()).toBlocking().single();
            // A null payload gives "data:null".
            return "data:" + (dto == null ? null : dto.getHasAttentioned());
        } catch (RuntimeException e) {
            return "error:" + e.getMessage();
        }
    }

    /** Subscribes as a screen does and waits for the end; seen gets "data", "error" or "completed". */
    private void run(HttpResponse<BaseDTO> response, SimpleHttpResponseHandler<BaseDTO> handler, final List<String> seen) {
        Observable.just(response).compose(handler).subscribe(new Action1<BaseDTO>() {
            @Override
            public void call(BaseDTO dto) {
                seen.add("data");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                seen.add("error");
            }
        }, new Action0() {
            @Override
            public void call() {
                seen.add("completed");
            }
        });
        // Either "completed" or "error" ends the wait, so a failing call does not wait forever.
        waitFor("the call to end", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return seen.contains("completed") || seen.contains("error");
            }
        });
    }
}
