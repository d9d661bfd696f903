package io.galvafen.library.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import io.galvafen.library.AppManager;
import io.galvafen.library.R;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

/**
 * Base activity: joins AppManager and EventHub for its lifetime and runs beforeInitView,
 * initView, initListener and initData from onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    /**
     * Set by share screens before super.beforeInitView().
     */
    protected boolean isShare = false;

    private SystemBarTintManager barTintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.addActivity(this);
        EventHub.register(this);
        beforeInitView();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventHub.unregister(this);
        AppManager.removeActivity(this);
        super.onDestroy();
    }

    public abstract void beforeInitView();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public Context getContext() {
        return this;
    }

    /**
     * Makes the status bar translucent and tints it with getStatusDrawable(), unless
     * isSetStatusDrawable() is false. The tint manager is created either way (SDK 19+).
     */
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (isSetStatusDrawable()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        barTintManager = new SystemBarTintManager(this);
        if (isSetStatusDrawable()) {
            barTintManager.setStatusBarTintEnabled(true);
            barTintManager.setStatusBarTintDrawable(getStatusDrawable());
        }
    }

    /**
     * Whether the status bar gets the tint drawable.
     */
    public boolean isSetStatusDrawable() {
        return true;
    }

    public Drawable getStatusDrawable() {
        return new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    public SystemBarTintManager getBarTintManager() {
        return barTintManager;
    }
}
