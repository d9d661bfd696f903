/*
 * Base subscriber whose subclasses supply onNext, while errors appear as a snackbar on the current
 * activity's content view. Unknown-host and socket-timeout errors show the fixed network text
 * instead of the exception message. After showing it, onError calls onCompleted, so a subclass
 * that overrides onCompleted gets that call on failure as well as on success.
 */
package com.evdatia.android.http;

import io.galvafen.library.AppManager;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class HttpSubscriber<T> extends Subscriber<T> {

    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());


    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable throwable) {
      if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException){
          UIHelper.snackBar(AppManager.currentActivity()
                  .findViewById(android.R.id.content), HttpResponseMessage.NETWORK_ERROR);
      }else {
          UIHelper.snackBar(AppManager.currentActivity()
                  .findViewById(android.R.id.content), throwable.getMessage());
      }

      onCompleted();
    }

    @Override
    public void onCompleted() {

    }

}
