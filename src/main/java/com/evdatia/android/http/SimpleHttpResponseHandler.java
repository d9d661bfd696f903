/*
 * Adds threading and error handling to the response unwrapping: work subscribes on the IO
 * scheduler, results arrive on the main thread, and any error is logged, optionally shown as a
 * snackbar, passed to the registered callbacks and then swallowed. The fluent setters return this
 * so they can be chained before the handler is passed to compose. They must be called before the
 * stream emits an error, since the doOnError block reads the fields at that moment.
 */
package com.evdatia.android.http;

import io.galvafen.library.AppManager;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SimpleHttpResponseHandler<T> extends HttpResponseHandler<T> {

    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    private Action1<Throwable> errorCallBack;

    private boolean isShowHint = true;

    private Action2<Integer, Throwable> errorWithCodeCallBack;

    public SimpleHttpResponseHandler<T> onActionErrorWithCode(Action2<Integer, Throwable> errorCallBack) {
        this.errorWithCodeCallBack = errorCallBack;
        return this;
    }
    public SimpleHttpResponseHandler<T> onActionError(Action1<Throwable> errorCallBack) {
        this.errorCallBack = errorCallBack;
        return this;
    }

    public SimpleHttpResponseHandler<T> setShowHint(boolean showHint) {
        this.isShowHint = showHint;
        return this;
    }

    /**
     * Set through the errorCode override only for codes the parent handler maps; for other errors
     * it stays 0 or keeps an earlier value, and errorWithCodeCallBack receives that value.
     */
    private int errorCode;

    @Override
    public Observable<T> call(Observable<HttpResponse<T>> httpResponseObservable) {
        // doOnError comes after observeOn, so the hint and the callbacks run on the main thread.
        return super.call(httpResponseObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            logger.e("throwable:" + throwable.getMessage());
                        }

                        if (isShowHint) {
                            onHintError(throwable);
                        }

                        if (errorCallBack != null) {
                            errorCallBack.call(throwable);
                        }
                        if (errorWithCodeCallBack != null){
                            errorWithCodeCallBack.call(errorCode,throwable);
                        }

                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                    @Override
                    public Observable<? extends T> call(Throwable throwable) {
                        // Replaces the error with an empty stream, so subscribers get onCompleted
                        // without onNext and never see onError.
                        return Observable.empty();
                    }
                });
    }

    public static void onHintError(Throwable throwable) {
       String error;

       // Unknown-host and timeout errors show the fixed network text; any other error shows its
       // message, and a null message appears as "null" because of the empty-string concatenation.
       if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException){
           error = HttpResponseMessage.NETWORK_ERROR;
       }else{
           error = throwable.getMessage();
       }
        //错误码为NOT_ENOUGH_PINTS时，不显示错误信息
       if(!Strings.isEquals(error,String.valueOf(HttpResponseCode.NOT_ENOUGH_PINTS)))
        UIHelper.snackBar(AppManager.currentActivity().findViewById(android.R.id.content), ""+error);
    }

    @Override
    public void errorCode(int errorCode) {
        logger.e("errorCode:"+errorCode);
        this.errorCode = errorCode;
        super.errorCode(errorCode);
    }
}
