/*
 * Handles the share dialog. One click listener serves five views and maps each view id to a
 * ShareCallback method: wechat, moment, weibo, qq or cancel.
 */
package com.evdatia.android.viewmodel;

import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.DialogShareBinding;
import com.evdatia.android.view.callback.ShareCallback;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;

public class ShareItemVModel extends BaseViewModel<AdapterInterface<DialogShareBinding>> {
    /**
     * After the per-view call, every click ends with shareCallback.cancel(), and that includes
     * clicks on the cancel view.
     */
    private OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_share_wx:
                    shareCallback.wechat();
                    break;
                case R.id.iv_share_friend:
                    shareCallback.moment();
                    break;
                case R.id.iv_share_wb:
                    shareCallback.weibo();
                    break;
                case R.id.iv_share_qq:
                    shareCallback.qq();
                    break;
                case R.id.tv_cancel:
                    shareCallback.cancel();
                    break;
            }
            shareCallback.cancel();
        }
    };
    /**
     * Read only when a click happens, by which point the constructor has assigned it.
     */
    private ShareCallback shareCallback;

    public ShareItemVModel(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    public void onViewAttached(View view) {
        // The same listener is attached to all five views; the binding is available only once the
        // view is attached.
        getView().getBinding().ivShareWx.setOnClickListener(onSingleClickListener);
        getView().getBinding().ivShareFriend.setOnClickListener(onSingleClickListener);
        getView().getBinding().ivShareWb.setOnClickListener(onSingleClickListener);
        getView().getBinding().ivShareQq.setOnClickListener(onSingleClickListener);
        getView().getBinding().tvCancel.setOnClickListener(onSingleClickListener);
    }
}
