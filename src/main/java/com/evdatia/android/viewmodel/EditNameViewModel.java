/*
 * Edits the user's nickname. The attached view is prefilled with the current name, and the public
 * text watcher cuts input to twelve characters. The save action validates the field with
 * checkSpecial before editName sends it to the server; on success, an UpdateUserEvent carrying the
 * new nickname is posted and the activity closes.
 */
package com.evdatia.android.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityEditNameBinding;
import com.evdatia.android.event.UpdateUserEvent;
import com.evdatia.android.http.API;
import com.evdatia.android.http.SimpleHttpResponseHandler;
import com.evdatia.android.module.UserModule;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.LoadingHelper;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Strings;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EditNameViewModel extends BaseViewModel<ActivityInterface<ActivityEditNameBinding>> {
    private ActivityEditNameBinding binding;
    private UserModule userModule = API.of(UserModule.class);
    public String name;

    public EditNameViewModel(String name) {
        this.name = name;
    }


    @Override
    public void onViewAttached(View view) {
        // The binding is cached here, and save, editName and the text watcher all read it, so none
        // of them may run before the view attaches.
        binding = getView().getBinding();
        if (!Strings.isEmpty(name)) {
            binding.etName.setText(name);
            // Places the cursor after the last character, e.g. the name "Lee" puts it at 3.
            binding.etName.setSelection(name.length());
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_edit_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        this.notifyChange();
    }

    /**
     * Returns true only for non-null text of at least two characters that contains none of the
     * symbols in the pattern. Every rejection except null also shows a toast, so the caller only
     * needs to check the result.
     */
    private boolean checkSpecial(String info) {
        if (info != null) {
            if (info.length() < 2) {
                ToastHelper.showMessage(getContext(), "内容不能小于两个字符");
                return false;
            } else {
                Pattern p = Pattern
                        .compile("[`~!@#$%^&*()+=|{}':;',\\\\[\\\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？ ]");
                Matcher m = p.matcher(info);
                if (m.find()) {
                    ToastHelper.showMessage(getContext(), "内容含有非法字符");
                    return false;
                }
            }
            return true;

        } else {
            return false;
        }
    }

    public Action1<View> save() {
        return new Action1<View>() {
            @Override
            public void call(View view) {
                // Validation reads the live field text rather than the name field, so it checks
                // exactly what editName will send.
                if (checkSpecial(binding.etName.getText().toString())) {
                    editName();
                }
            }
        };
    }

    private void editName() {
        final HashMap<String, Object> map = new HashMap<>();
        final String nickName = binding.etName.getText().toString();
        map.put("nickname", nickName);
        LoadingHelper.showMaterLoading(getContext(), "修改中");
        // The loading dialog shown above is hidden in doOnCompleted once the stream ends. Before
        // that, a 300 ms delay runs on the io scheduler and results move to the main thread.
        userModule.updateUserInfo(map).subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .compose(new SimpleHttpResponseHandler<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String data) {
                        logger.e("data:" + data);
                        EventHub.post(new UpdateUserEvent(nickName, 0));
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

 public TextWatcher textwatcher = new TextWatcher() {
     @Override
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {

     }

     @Override
     public void onTextChanged(CharSequence s, int start, int before, int count) {


     }

     @Override
     public void afterTextChanged(Editable editable) {
         String text = editable.toString();
         if(!Strings.isEmpty(text)){
         // The watcher is detached while the text is rewritten, because setText would otherwise
         // call afterTextChanged again and recurse.
         binding.etName.removeTextChangedListener(this);
         int selection = binding.etName.getSelectionStart();
         int len = 0;
         // len counts characters one at a time; on reaching the 13th, the text is cut to the first
         // twelve, e.g. a 13-character paste keeps characters 0 to 11.
         for (int i = 0; i < editable.length(); i++) {
             len++;
             if (len > 12) {
                 text = editable.subSequence(0, i).toString();
                 break;
             }
         }
         binding.etName.setText(text);
             // Keeps the cursor in range after truncation: with selection 13 and a 12-character
             // result, 12 >= 12 picks 12, while an untruncated "abc" with selection 3 keeps 3.
             binding.etName.setSelection(selection-1>=text.length()?text.length():selection);
         binding.etName.addTextChangedListener(this);
         }
     }
 };

}
