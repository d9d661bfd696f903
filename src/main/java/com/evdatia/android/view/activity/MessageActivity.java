package com.evdatia.android.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdatia.android.databinding.IncludeHfSwipeRecyclerBinding;
import com.evdatia.android.model.Message;
import com.evdatia.android.viewmodel.MessageViewModel;

import io.galvafen.library.Config;
import io.galvafen.library.viewmodel.ViewModelActivity;
import io.galvafen.utils.util.gson.Gsons;

import java.util.ArrayList;

/**
 * description:message center
 * useMethod:intent for, from main activity the cached messages are reused
 * <p>
 * method list:
 * <p>
 * createViewModel: return message viewModel according to intent source
 * onViewAttached: null
 */
public class MessageActivity extends ViewModelActivity<IncludeHfSwipeRecyclerBinding, MessageViewModel> {
    /**
     * A caller coming from the home screen must also put "is_from_home" and store "message_list"
     * in Config before starting this.
     */
    public static Intent intentFor(Context context) {
        return new Intent(context, MessageActivity.class);
    }

    @Override
    public MessageViewModel createViewModel() {
        // Every branch below assigns it, so the method never returns null.
        MessageViewModel messageVModel=null;
        //not from main activity use messageVModel no param
        if (!getIntent().getBooleanExtra("is_from_home", false)) {
            messageVModel=new MessageViewModel();
        } else {
            //from main activity the messages are cached in Config
            String msgList = Config.getString("message_list");
            // Null means nothing was stored. "null" is what a null list serializes to. Both cases
            // fall back to the no-argument model.
            if (msgList != null && !msgList.equals("null")) {
                ArrayList<Message> msgs = Gsons.fromJsonList(msgList, Message.class);
                messageVModel = new MessageViewModel(msgs);
            }else{
                messageVModel=new MessageViewModel();
            }
        }
        return messageVModel;
    }

    @Override
    public void onViewAttached(MessageViewModel viewModel) {

    }
}
