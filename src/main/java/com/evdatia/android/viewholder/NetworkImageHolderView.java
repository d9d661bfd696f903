/*
 * Builds and fills banner pages for a ConvenientBanner, each page driven by an Integer that is
 * handed to PhotoLoader for the image. createView inflates the item layout and keeps its binding,
 * which UpdateUI later fills, so createView must run before UpdateUI. The action button appears
 * only on the page at position 2. Tapping it clears the is_install flag, opens the login screen
 * with a fade transition and finishes the hosting activity.
 */
package com.evdatia.android.viewholder;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemImageViewBinding;
import com.evdatia.android.util.PhotoLoader;
import com.evdatia.android.view.activity.login.MainLoginActivity;

import io.galvafen.library.Config;
import io.galvafen.library.core.event.extend.OnSingleClickListener;

public class NetworkImageHolderView implements Holder<Integer> {
    /**
     * Set in createView and read in UpdateUI; it is null until createView has run.
     */
    private ItemImageViewBinding binding;

    private OnSingleClickListener onClick = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            Config.putBoolean("is_install", false);
            activity.startActivity(MainLoginActivity.intentFor(activity));
            activity.overridePendingTransition(R.anim.alpha_in,R.anim.alpha_out);
            activity.finish();
        }
    };

    private Activity activity;

    public NetworkImageHolderView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_image_view,null,false);
        binding.tvAction.setOnClickListener(onClick);
        binding.ivImage.setEnabled(false);
        return binding.getRoot();
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        PhotoLoader.displayImage(activity, 0, data, binding.ivImage);
        // Only position 2 shows the action; every other position sets it to GONE explicitly, so a
        // view never keeps a visibility left by an earlier call.
        if (position==2){
            binding.tvAction.setVisibility(View.VISIBLE);
        }else {
            binding.tvAction.setVisibility(View.GONE);
        }
    }
}
