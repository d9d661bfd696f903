package com.evdatia.android.viewmodel;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdatia.android.AppContext;
import com.evdatia.android.R;
import com.evdatia.android.bean.ApiConstants;
import com.evdatia.android.databinding.ActivitySettingBinding;
import com.evdatia.android.entity.MarketBean;
import com.evdatia.android.http.API;
import com.evdatia.android.util.DialogUtil;
import com.evdatia.android.util.MarketUtil;
import com.evdatia.android.view.activity.AboutActivity;
import com.evdatia.android.view.activity.WebViewActivity;
import com.evdatia.android.view.dialog.MarketDialog;

import io.galvafen.library.AppManager;
import io.galvafen.library.Config;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.rx.RxActions;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.common.UIHelper;
import io.galvafen.utils.util.Files;

import java.util.ArrayList;
import java.util.List;

public class SettingViewModel extends BaseViewModel<ActivityInterface<ActivitySettingBinding>> {
    private ActivitySettingBinding binding;
    private String cacheSize;
    private MarketDialog marketDialog;
    /**
     * Package the market intent points at.
     */
    private String packageName = "com.evdatia.android";
    /**
     * Handed, together with the market intent, to MarketUtil.getResolveInfos to decide which
     * installed apps may handle it.
     */
    private String[] validPackageNames = {"com.tencent.android.qqdownloader", ""};
    /**
     * Current push setting; given by the constructor and updated by setPush.
     */
    private boolean isPush;

    public SettingViewModel(boolean isPush) {
        this.isPush = isPush;
    }

    @Override
    public void onViewAttached(View view) {
        binding = getView().getBinding();
        buildTag();
        binding.sbMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change away from the stored value acts: it writes the is_push preference,
                // updates the field and notifies, then rebinds push to the user.
                if (isChecked != isPush) {
                    Config.putBoolean("is_push", isChecked);
                    setPush(isChecked);
                    AppContext.getMe().bindPushToUser(RxActions.printEmpty());
                }
            }
        });
    }

    private void buildTag() {

    }

    public OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.rl_valid_app:
                    gotoMarketCustom();
                    break;
                case R.id.tv_exit:
                    showLogoutDialog();
                    break;
                case R.id.rl_clear_cache:
                    // Clears data through Config, then notifies so getCacheSize is read again,
                    // then shows a snackbar on the current activity's content view.
                    Config.clearData();
                    setCacheSize();
                    UIHelper.snackBar(AppManager.currentActivity().findViewById(android.R.id.content), "缓存清理完成");
                    break;
                case R.id.rl_copyrights:
                    getContext().startActivity(WebViewActivity.intentFor(getContext(), "版权申明", API.WEB_BASE_URL + ApiConstants.USER_COPYRIGHTS));
                    break;
                case R.id.rl_about:
                    getContext().startActivity(AboutActivity.intentFor(getContext()));
                    break;
                case R.id.rl_suggestion:
                    sendEmail();
                    break;
            }
        }
    };

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Starts the market intent without choosing an app, provided at least one allowed app resolves
     * it; otherwise shows a snackbar.
     */
    public void gotoMarket() {
        Intent intent = MarketUtil.getIntent(packageName);
        List<ResolveInfo> resolveList = MarketUtil.getResolveInfos(getContext().getApplicationContext(), intent, validPackageNames);
        if ((resolveList == null) || (resolveList.size() == 0)) {
            UIHelper.snackBar(getRootView(), getString(R.string.empty_market_app));
            return;
        }
        getContext().startActivity(intent);
    }

    /**
     * Runs the same lookup as gotoMarket, with three outcomes. No match shows a snackbar, exactly
     * one match pins the intent to that app's package and starts it, and two or more open a
     * MarketDialog listing them.
     */
    public void gotoMarketCustom() {
        Intent intent = MarketUtil.getIntent(packageName);
        List<ResolveInfo> resolveList = MarketUtil.getResolveInfos(getContext().getApplicationContext(), intent, validPackageNames);
        if ((resolveList == null) || (resolveList.size() == 0)) {
            UIHelper.snackBar(getRootView(), getString(R.string.empty_market_app));
            return;
        }
        if (resolveList.size() == 1) {
            intent.setPackage(resolveList.get(0).activityInfo.packageName);
            getContext().startActivity(intent);
            return;
        }

        marketDialog = new MarketDialog(getContext(), parseMarketBeans(resolveList));
        marketDialog.show();
    }

    private void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@mail.example")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
        // Opens the mail app with a feedback subject already filled in.
        getContext().startActivity(intent);
    }

    /**
     * Maps each resolved app, keeping the list order, to a MarketBean that holds its icon
     * drawable, icon resource id, label and package name for the MarketDialog.
     */
    private List<MarketBean> parseMarketBeans(List<ResolveInfo> resolveList) {
        List<MarketBean> marketBeans = new ArrayList<>();
        PackageManager packageManager = getContext().getPackageManager();
        for (ResolveInfo resolveInfo : resolveList) {
            MarketBean marketBean = new MarketBean();
            marketBean.setmIcon(resolveInfo.loadIcon(packageManager));
            marketBean.setmIconRes(resolveInfo.getIconResource());
            marketBean.setmLabel(resolveInfo.loadLabel(packageManager).toString());
            marketBean.setmPackageName(resolveInfo.activityInfo.packageName);
            marketBeans.add(marketBean);
        }
        return marketBeans;
    }

    private void showLogoutDialog() {
        DialogUtil.hintDialog(getContext(), "是否确定退出？", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Runs when DialogUtil's hint dialog calls back, sending the user from the hosting
                // activity to the login page.
                AppContext.getMe().exitToLoginPage(getView().getActivity());
            }
        });

    }

    public String getCacheSize() {
        // Recomputed on every call from Config.getCacheSize through Files.formatSize; a bare "0"
        // becomes "0 KB" so an empty cache still shows a unit.
        cacheSize = Files.formatSize(Config.getCacheSize());
        if (cacheSize.equals("0")) {
            cacheSize = "0 KB";
        }
        return cacheSize;
    }

    private void setCacheSize() {
        // Stores nothing itself; notifyChange leads readers to call getCacheSize again, which
        // recomputes the size.
        notifyChange();
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        // Notifies so the switch and any other reader of isPush see the new value.
        isPush = push;
        notifyChange();
    }
}
