/*
 * Backs a result screen that, once attached, holds the fixed code MESSAGE_DEMO_CODE and a random
 * 20-letter string, both exposed to the layout. Clicking passes them to sendMessage, finishes the
 * activity and logs whether sending succeeded. The setters replace either value and notify
 * bindings to refresh.
 */
package com.evdatia.android.viewmodel;

import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ActivityResultBinding;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.Randoms;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

public class ActivityResultVModel extends BaseViewModel<ActivityInterface<ActivityResultBinding>> {
    public static final int MESSAGE_DEMO_CODE = 1;

    private int code;
    private String obj;

    private Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    @Override
    public void onViewAttached(View view) {
        // Both values are reset on every attach, so anything set before attachment is overwritten.
        code = MESSAGE_DEMO_CODE;
        obj = Randoms.getRandomCapitalLetters(20);
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSuccess = sendMessage(code, obj);
                // The activity finishes whether or not sendMessage succeeded; the outcome is only
                // logged.
                getView().getActivity().finish();
                logger.d("onClick: send message success: " + isSuccess);
            }
        };
    }

    /**
     * Exposes the code as text for binding, so 1 becomes "1".
     */
    public String getCode() {
        return String.valueOf(code);
    }

    public void setCode(int code) {
        this.code = code;
        notifyChange();
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
        notifyChange();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_result;
    }
}
