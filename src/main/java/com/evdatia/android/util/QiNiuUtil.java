/*
 * Lazily builds one shared Qiniu UploadManager and uploads files through it when an upload token
 * is present. Without a token it shows a failure toast instead.
 */
package com.evdatia.android.util;

import com.evdatia.android.AppContext;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import java.io.File;

public class QiNiuUtil {

    /**
     * Created on the first getUploadManager call and reused after that.
     */
    private static UploadManager uploadManager;
    private static Logger logger = LoggerFactory.getLogger(QiNiuUtil.class);

    public static UploadManager getUploadManager() {
        // When the system property "api.base.url" is set, the manager uses a zone with that URL as
        // its only upload address. Otherwise Qiniu's defaults apply.
        if (uploadManager == null)
            uploadManager = System.getProperty("api.base.url") == null ? new UploadManager() : new UploadManager(new com.qiniu.android.storage.Configuration.Builder()
                    .zone(new com.qiniu.android.common.Zone(new com.qiniu.android.common.ServiceAddress(System.getProperty("api.base.url")), null)).build());

        return uploadManager;
    }

    /**
     * 上传图片
     */
    public static void upLoadImage(File file, String fileName, String token, UpCompletionHandler upCompletionHandler) {
        // With a null token nothing is uploaded and the completion handler is never called. The
        // last argument means no extra upload options.
        if (token != null)
            getUploadManager().put(file, fileName, token, upCompletionHandler, null);
        else
            ToastHelper.showMessage(AppContext.me().getBaseContext(), "图片上传失败");

    }


}
