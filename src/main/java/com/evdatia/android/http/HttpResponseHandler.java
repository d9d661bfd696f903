/*
 * Unwraps an RxJava stream of HttpResponse envelopes into their data, turning error responses into
 * RuntimeExceptions whose message is the text to show. Each envelope passes three checks in order:
 * the numeric code, then the status and message, then the global checks in API.intercept on the
 * data. The first check that fails throws, which ends the stream with onError. Known codes also go
 * through errorCode before the throw; that hook is empty here, and subclasses override it.
 */
package com.evdatia.android.http;

import io.galvafen.library.exception.ServerException;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import rx.Observable;
import rx.functions.Func1;

public class HttpResponseHandler<T> implements Observable.Transformer<HttpResponse<T>, T> {

    private Logger logger = LoggerFactory.getLogger("GG_API");

    @Override
    public Observable<T> call(Observable<HttpResponse<T>> httpResponseObservable) {
        return httpResponseObservable
                .map(new Func1<HttpResponse<T>, T>() {
                    @Override
                    public T call(HttpResponse<T> response) {
                        logger.e("HttpResponseHandler:code:"+response.getCode());
                        //处理返回错误码为int类型错误码
                        if (response.getCode() != HttpResponseCode.SUCCESS && response.getCode()< 1000) {
                            logger.d("response code:server error");
                            throw new RuntimeException(new ServerException(response.getCode()).getMessage());
                        }
                        else {
                            // Only the six listed codes throw here, each with its fixed message;
                            // any other code, such as 0 or 10007, falls through to the status
                            // check.
                            switch (response.getCode()){
                                case HttpResponseCode.SQL_ERROR:{
                                    errorCode(response.getCode());
                                    throw new RuntimeException(HttpResponseMessage.SQL_ERROR);
                                }
                                case HttpResponseCode.SMS_CODE_SEND_ERROR:{
                                    errorCode(response.getCode());
                                    throw new RuntimeException(HttpResponseMessage.SMS_CODE_SEND_ERROR);
                                }
                                case HttpResponseCode.SMS_CODE_VERIFY_ERROR:{
                                    errorCode(response.getCode());
                                    throw new RuntimeException(HttpResponseMessage.SMS_CODE_VERIFY_ERROR);
                                }
                                case HttpResponseCode.LOGIN_ERROR:{
                                    errorCode(response.getCode());
                                    throw new RuntimeException(HttpResponseMessage.LOGIN_ERROR);
                                }
                                case HttpResponseCode.PUBLISH_ERROR:{
                                    errorCode(response.getCode());
                                    throw new RuntimeException(HttpResponseMessage.PUBLISH_ERROR);
                                }
                                case HttpResponseCode.WX_ERROR:{
                                    errorCode(response.getCode());
                                    throw new RuntimeException(HttpResponseMessage.WX_ERROR);
                                }

                            }
                        }

                        //处理服务器正常返回时,业务为error的
                        if (Strings.isEquals(response.getStatus(), HttpResponseStatus.FAILURE)
                                && Strings.isNotEmpty(response.getMessage())) {
                            // Reached only when status is "error" and the message is not empty; an
                            // "error" status with an empty message is not thrown here and goes on
                            // to API.intercept.
                            logger.w("intercept http error:" + response.getCode());
                            // For this code the message is the code as text, "10007", which
                            // SimpleHttpResponseHandler.onHintError recognises and does not show.
                            if (response.getCode() == HttpResponseCode.NOT_ENOUGH_PINTS){
                                errorCode(response.getCode());
                                throw new RuntimeException(String.valueOf(response.getCode()));
                            }else{
                                throw new RuntimeException(response.getMessage());
                            }
                        }

                        // Runs even when the envelope itself looked fine, so a data object that
                        // reports its own failure still becomes an error.
                        HttpError error = API.intercept(response.getData());
                        if (error != null) {
                            logger.w("intercept http error:" + error);
                            throw new RuntimeException(error.getMessage());
                        }

                        logger.d("response-data:" + response.getData());
                        return response.getData();
                    }
                });
    }

    /**
     * Called with the code just before the exception for that code is thrown.
     */
    public void errorCode(int errorCode){

    }
}
