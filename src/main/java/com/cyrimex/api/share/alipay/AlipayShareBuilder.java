/*
 * Builds and sends an Alipay share through a chain of calls that share static state. with stores
 * the activity and callback and creates a fresh message and request. A ShareType method then picks
 * the media object and transaction tag, the returned step sets fields on that object or on the
 * message, and share attaches everything and sends it. The order is with, then isText, isImage or
 * isWebpage, then setters, then share, because each step writes into fields the earlier one
 * created. Since the state is static, starting a new chain discards any unsent one.
 */
package com.cyrimex.api.share.alipay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.alipay.share.sdk.openapi.APImageObject;
import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APTextObject;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.cyrimex.api.GGOfficiialSDK;
import com.cyrimex.api.ICallback;
import com.cyrimex.api.share.interfaces.alipay.AlipayImageObjOpt;
import com.cyrimex.api.share.interfaces.alipay.AlipayShareType;
import com.cyrimex.api.share.interfaces.alipay.AlipayTextObjOpt;
import com.cyrimex.api.share.interfaces.alipay.AlipayWebpageObjOpt;
import com.cyrimex.api.share.interfaces.common.CommonOpt;
import com.cyrimex.api.utils.OfficialHelperUtil;

import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Strings;

import java.io.File;

/**
 * Description :支付宝分享builder
 */
public class AlipayShareBuilder {
    /**
     * Public and static so that AlipayEntryActivity can read it through getICallback when the
     * result arrives; that activity resets it to null after reporting.
     */
    public static ICallback iCallback;
    private static Activity mActivity;
    private static APMediaMessage mediaMessage;
    private static APMediaMessage.IMediaObject object;
    private static SendMessageToZFB.Req req;

    private AlipayShareBuilder(){}

    /**
     * @param context
     * @param iCallback
     * @return
     */
    public static ShareType with(Activity context, ICallback iCallback){
        // Each call resets the message and request, so values from a previous chain never carry
        // over; object is replaced later by the ShareType choice.
        setICallback(iCallback);
        mActivity = context;
        mediaMessage =new APMediaMessage();
        req = new SendMessageToZFB.Req();
        return new ShareType();
    }

    public static ICallback getICallback() {
        return iCallback;
    }

    public static void setICallback(ICallback iCallback) {
        AlipayShareBuilder.iCallback = iCallback;
    }


    public static class ShareType implements AlipayShareType{

        /**
         * @return AlipayTextObjStep
         */
        @Override
        public AlipayTextObjStep isText() {
            // Writes into the request created in with, so with must run first; the object created
            // here is the one the text step's setter casts.
            AlipayShareBuilder.req.transaction =OfficialHelperUtil.buildTransaction("text");
            object = new APTextObject();
            return new AlipayTextObjStep();
        }

        /**
         * @return AlipayImageObjStep
         */
        @Override
        public AlipayImageObjStep isImage() {
            AlipayShareBuilder.req.transaction =OfficialHelperUtil.buildTransaction("image");
            object = new APImageObject();
            return new AlipayImageObjStep();
        }

        /**
         * @return AlipayWebpageObjStep
         */
        @Override
        public AlipayWebpageObjStep isWebpage() {
            AlipayShareBuilder.req.transaction =OfficialHelperUtil.buildTransaction("webpage");
            object = new APWebPageObject();
            return new AlipayWebpageObjStep();
        }
    }

    public static  class AlipayTextObjStep extends AlipayCommonStep implements AlipayTextObjOpt{

        /**
         * @param content setContent
         * @return this
         */
        @Override
        public AlipayTextObjStep setText(String content) {
            // An empty value is ignored and the object's text keeps whatever it held before.
            if (Strings.isNotEmpty(content)){
                ((APTextObject) AlipayShareBuilder.object).text = content;
            }
            return this;
        }
    }

    public static  class AlipayImageObjStep extends AlipayCommonStep implements AlipayImageObjOpt{

        /**
         * @param url
         * @return setImage Online
         */
        @Override
        public AlipayImageObjStep setImageUrl(String url) {
            if (Strings.isNotEmpty(url)){
                ((APImageObject) AlipayShareBuilder.object).imageUrl = url;
            }
            return this;
        }

        /**
         * @param localPath
         * @return setImage local
         */
        @Override
        public AlipayImageObjStep setImagePath(String localPath) {
            if (Strings.isNotEmpty(localPath)){
                File file = new File(localPath);
                // A missing file only shows a message; the chain continues, and share still sends
                // whatever the object already holds.
                if(!file.exists()){
                    ToastHelper.showMessage(mActivity, "本地图片不存在!");
                }else{
                    ((APImageObject) AlipayShareBuilder.object).imagePath = localPath;
                }
            }
            return this;
        }

        /**
         * @param res 本地资源文件
         * @return setImageResource Bitmap
         */
        @Override
        public AlipayImageObjStep setImageResource(int res) {
            if (0 !=res){
                Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), res);
                if (null !=  bmp){
                    // Builds a new image object from the bitmap and replaces the one from isImage,
                    // so an imageUrl or imagePath set earlier in the chain is dropped.
                    AlipayShareBuilder.object =  new APImageObject(bmp);
                    bmp.recycle();
                }
            }
            return this;
        }
    }

    public static  class AlipayWebpageObjStep extends AlipayCommonStep implements AlipayWebpageObjOpt{

        /**
         * @return setWebpageUrl
         */
        @Override
        public AlipayWebpageObjStep setWebpageUrl(String webpageUrl) {
            if (Strings.isNotEmpty(webpageUrl)){
                ((APWebPageObject) AlipayShareBuilder.object).webpageUrl = webpageUrl;
            }
            return this;
        }

        /**
         * @param title
         * @return setTitle
         */
        @Override
        public AlipayWebpageObjStep setTitle(String title) {
            // Title and description go on the message rather than the web page object, so they
            // travel with whatever object share attaches.
            if (Strings.isNotEmpty(title)){
                AlipayShareBuilder.mediaMessage.title =  title;
            }
            return this;
        }

        /**
         * @param description
         * @return setDescription
         */
        @Override
        public AlipayWebpageObjStep setDescription(String description) {
            if (Strings.isNotEmpty(description)){
                AlipayShareBuilder.mediaMessage.description = description;
            }
            return this;
        }

        /**
         * @param url
         * @return set ImageUrl , APWebpage Object thumbUrl
         */
        @Override
        public AlipayWebpageObjStep setImageUrl(String url) {
            // For a web page the URL becomes the message thumbnail, unlike the image step, where
            // it sets the shared image itself.
            if (Strings.isNotEmpty(url)){
                AlipayShareBuilder.mediaMessage.thumbUrl = url;
            }
            return this;
        }

        /**
         * @param localPath
         * @return set thumb image from a local file, resized first
         */
        @Override
        public AlipayWebpageObjStep setImagePath(String localPath) {
            if (Strings.isNotEmpty(localPath)){
                File file = new File(localPath);
                if(!file.exists()){
                    Toast.makeText(mActivity, "该本地图片不存在", Toast.LENGTH_LONG).show();
                }else{
                    // The bitmap from OfficialHelperUtil.dealImageSize is handed to setThumbImage
                    // before it is recycled; a null result leaves the thumbnail unset.
                    Bitmap bmp = OfficialHelperUtil.dealImageSize(localPath);
                    if (null !=  bmp){
                        AlipayShareBuilder.mediaMessage.setThumbImage(bmp);
                        if (!bmp.isRecycled()){
                            bmp.recycle();
                            System.gc();
                        }
                    }
                }
            }
            return this;
        }

        /**
         * @param res
         * @return setImageResource Bitmap ;
         */
        @Override
        public AlipayWebpageObjStep setImageResource(int res) {
            if (0 !=res){
                Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), res);
                // setThumbImage receives the decoded bitmap even when decoding returned null; the
                // null check below guards only the recycle.
                AlipayShareBuilder.mediaMessage.setThumbImage(bmp);
                if (null !=  bmp){
                    if (!bmp.isRecycled()){
                        bmp.recycle();
                        System.gc();
                    }
                }
            }
            return this;
        }

    }

    /**
     * Base of all three step classes, so share can be called from any point in the chain.
     */
    public static class AlipayCommonStep implements CommonOpt{
        @Override
        public void share() {
            // The object and message are attached first. If either check below fails, share
            // returns after showing a message, nothing is sent and the stored callback is left in
            // place without being called.
            mediaMessage.mediaObject = object;
            req.message = mediaMessage;
            if (!GGOfficiialSDK.mIAPApi.isZFBAppInstalled()) {
                ToastHelper.showMessage(mActivity, "请先安装支付宝客户端！");
                return;
            }
            // 当前版本不支持分享
            if (!GGOfficiialSDK.mIAPApi.isZFBSupportAPI()) {
                ToastHelper.showMessage(mActivity, "当前版本不支持分享，请先更新支付宝版本！");
                return;
            }

            // The result is handled by AlipayEntryActivity.onResp, which reads the callback stored
            // in with.
            GGOfficiialSDK.mIAPApi.sendReq(AlipayShareBuilder.req);

        }
    }
}
