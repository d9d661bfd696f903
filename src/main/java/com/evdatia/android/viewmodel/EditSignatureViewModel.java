/*
 * Edits the user's signature text. On attach, it registers a watcher that shows the current length
 * against 50 in a counter and prefills the field. The save action sends the field text through
 * updateSignature, which posts an UpdateUserEvent with the new text and closes the activity once
 * the server accepts it.
 */
package com.evdatia.android.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityEditSignatureBinding;
import com.evdatia.android.event.UpdateUserEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.module.UserModule;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.util.Strings;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EditSignatureViewModel extends BaseViewModel<ActivityInterface<ActivityEditSignatureBinding>> {
    private ActivityEditSignatureBinding binding;
    private UserModule userModule = API.of(UserModule.class);
    private String signature;

    public EditSignatureViewModel(String signature) {
        this.signature = signature;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        // The watcher is added before setText, so the prefill also passes through it. The counter
        // is then set directly as well, e.g. a 7-character signature shows "7/50".
        binding.etSignature.addTextChangedListener(textWatcher);
        if (!Strings.isEmpty(signature)) {
            binding.etSignature.setText(signature);
            binding.etSignature.setSelection(signature.length());
            binding.tvCount.setText(signature.length() + "/50");
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_edit_signature;
    }

    private void updateSignature() {
        final HashMap<String, Object> map = new HashMap<>();
        // This local shadows the signature field: the event below carries the edited text, and the
        // field itself is not updated.
        final String signature = binding.etSignature.getText().toString();
        map.put("signature", signature);
        LoadingHelper.showMaterLoading(getContext(), "修改中");
        // The loading dialog is hidden in doOnCompleted after the stream ends. Before that, a 300
        // ms delay runs on the io scheduler and results move to the main thread.
        userModule.updateUserInfo(map).subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        EventHub.post(new UpdateUserEvent(signature, 4));
                        getView().getActivity().finish();
                    }
                })
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        LoadingHelper.hideMaterLoading();
                    }
                }).subscribe();
    }

    public Action1<View> save() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                // Sends whatever the field holds; the watcher only updates the counter and does
                // not limit input.
                updateSignature();
            }
        };
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputed from the full text on every edit, so pasting or deleting several
            // characters at once still shows the correct total.
            binding.tvCount.setText(s.toString().length() + "/50");
        }
    };

    public String getSignature() {
        return signature;
    }

    /**
     * Stores the value without calling notifyChange, so this call alone does not update bound
     * views.
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }
}
