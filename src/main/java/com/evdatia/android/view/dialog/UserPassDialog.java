/*
 * Keeps user/password pairs in the disk cache under the key USERPASS and shows the saved users as
 * a tappable list. saveUserPass and getUserPassMap are static, so pairs can be saved without
 * opening a dialog. initData reads the same map and adds one centered TextView per user to the
 * vertical LinearLayout built in beforeInitView. Tapping a row hands that user's pair to the
 * UserPassCallback and dismisses the dialog.
 */
package com.evdatia.android.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdatia.android.AppContext;
import com.evdatia.android.R;

import io.galvafen.library.core.cache.CacheManager;
import io.galvafen.library.ui.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UserPassDialog extends BaseDialog {

    UserPassCallback userPassCallback;
    private LinearLayout contentView;

    public interface UserPassCallback {
        void setUserPass(String user, String pass);
    }

    public UserPassDialog(Context context, UserPassCallback callback) {
        super(context);
        this.userPassCallback = callback;
        Window win = getWindow();
        // Clears the decor padding and sets the window size from the dp_260 and dp_300 dimension
        // resources.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_260);
        lp.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_300);
    }

    @Override
    public void beforeInitView() {
        contentView = new LinearLayout(getContext());
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        setContentView(contentView);
    }


    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Map<String, String> userPassMap = getUserPassMap();
        Set<String> userSet = userPassMap.keySet();
        for (final String user : userSet) {
            final String pass = userPassMap.get(user);
            // An empty map adds no rows and leaves a blank white panel. Rows appear in the map's
            // key iteration order.
            generateTextView(user, pass);
        }
    }

    private void generateTextView(final String user, final String pass) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(user);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is called without a null check, so the constructor must be given
                // one.
                userPassCallback.setUserPass(user, pass);
                dismiss();
            }
        });
        // Weight 1 with wrap-content height spreads the leftover panel height equally among the
        // rows.
        contentView.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
    }

    public static void saveUserPass(String user, String pass) {
        Map<String, String> userPassMap = getUserPassMap();
        // Reads, changes and rewrites the whole map; saving a user that already exists replaces
        // that user's password.
        userPassMap.put(user, pass);
        CacheManager.disk(AppContext.me()).put("USERPASS", userPassMap);
    }

    public static Map getUserPassMap() {
        Map<String, String> userPassMap = (Map<String, String>) CacheManager.disk(AppContext.me()).get("USERPASS");
        if (userPassMap == null) {
            userPassMap = new HashMap<>();
        }
        return userPassMap;
    }
}
