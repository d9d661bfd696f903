/*
 * Backs one row of the message list. It turns a Message into the row's cover URL, title, icon,
 * friendly time and unread badge, each chosen by the message's type code, and it sends a tapped
 * row to a screen picked by that type. The owner passes in an OnDeleteCallBack. That callback's
 * onDismiss is asked first on touch-down and on click, and it can swallow the gesture. Its
 * onDelete hears about both the delete button and the opening of a message. The badge value is
 * filled from the message only in onViewAttached, and onClose lets the owner collapse the row's
 * swipe layout.
 */
package com.evdatia.android.viewmodel.item;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemMessageBinding;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.Concert;
import com.evdatia.android.model.Message;
import com.evdatia.android.view.activity.ActorAboutActivity;
import com.evdatia.android.view.activity.CheerDetailActivity;
import com.evdatia.android.view.activity.PublishCheerActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.date.DateTimeZone;

public class MsgItemVModel extends BaseViewModel<AdapterInterface<ItemMessageBinding>> {

    /**
     * Owner-side callback: the isDeleteClick flag tells the delete button (true) apart from
     * opening the message (false). An onDismiss result of true makes touches and clicks on this
     * row stop there.
     */
    public interface OnDeleteCallBack {
        void onDelete(MsgItemVModel msgItemVModel, boolean isDeleteClick);

        boolean onDismiss();
    }

    private Message message;
    private OnDeleteCallBack listener;
    /**
     * Unread count kept as text; null means no badge.
     */
    private String msgNum;

    public MsgItemVModel(Message message, OnDeleteCallBack listener) {
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void onViewAttached(View view) {
        // An empty number is stored as null so the badge getter reports no count. setMsgNum calls
        // notifyChange so the bound row picks up the value once it is attached.
        setMsgNum(Strings.isEmpty(message.getNumber()) ? null : message.getNumber());
        // Only ACTION_DOWN can return true. Consuming the down event means the rest of that
        // gesture, including the row click, does not reach other handlers. Every other action
        // returns false and passes through.
        getView().getBinding().rlContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean isHandled = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (listener != null && listener.onDismiss()) {
                            isHandled = true;
                        }
                        break;
                }
                return isHandled;
            }
        });
    }

    public Message getMessage() {
        return message;
    }

    public String getTime() {
        // Parsed again on every read, so the relative text stays current each time the binding
        // asks.
        return DateTimeZone.parseFor(message.getCreatedAt()).toFriendly(false);
    }

    public String getMsgNum() {
        // "0" counts as no count, so both null and "0" return null and hide the badge.
        return msgNum != null && !msgNum.equals("0") ? msgNum : null;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
        notifyChange();
    }

    public String getCoverImg() {
        // Type "1" uses the star picture and types "2" to "4" use the cover picture. An empty or
        // any other type returns null.
        String coverPic = null;
        if (!Strings.isEmpty(message.getType())) {
            switch (message.getType()) {
                case "1":// 明星 公告通知
                    coverPic = message.getStarPic();
                    break;
                case "2":
                case "3":
                case "4":// 系统 审批信息
                    coverPic = message.getCoverPic();
                    break;
            }
        }
        return coverPic;
    }

    public String getTitle() {
        // null only when the type is empty. A non-empty type outside "1" to "4", e.g. "5", yields
        // "". Type "1" puts the star name into the format string.
        String title = null;
        if (!Strings.isEmpty(message.getType())) {
            title = "";
            switch (message.getType()) {
                case "1":// 明星 公告通知
                    title = String.format("%s发布了新信息", message.getStarName());
                    break;
                case "2":// 系统 审批信息
                    title = "你发起的活动已经审核通过";
                    break;
                case "3":
                    title = "你发起的活动有新的用户参与";
                    break;
                case "4":
                    title = "你发起的活动审核不通过";
                    break;
            }
        }

        return title;
    }

    public int getImgCover() {
        // Starts from the system icon, so an empty or unknown type falls back to it. Only "1" and
        // "3" choose other drawables.
        int coverId = R.drawable.ic_msg_system;
        if (!Strings.isEmpty(message.getType())) {
            switch (message.getType()) {
                case "1":// 明星 公告通知
                    coverId = R.drawable.ic_msg_celebrity;
                    break;
                case "2":// 系统 审批信息
                    coverId = R.drawable.ic_msg_system;
                    break;
                case "3":// 用户参加活动
                    coverId = R.drawable.ic_msg_user;
                    break;
                case "4":// 系统 审批信息
                    coverId = R.drawable.ic_msg_system;
                    break;
            }
        }
        return coverId;
    }


    /**
     * Delete-button handler: it reports this item with isDeleteClick true so the owner can act on
     * it.
     */
    public View.OnClickListener onDeleteClick() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onDelete(MsgItemVModel.this, true);
            }
        };
    }

    /**
     * Returns true only when the drag layout was open and is now closing with animation. It
     * returns false when no view is attached or the layout is already closed, which tells the
     * caller whether anything was collapsed.
     */
    public boolean onClose() {
        if (getView() == null) {
            return false;
        } else if (getView().getBinding().viewDragLayout.isOpened()) {
            getView().getBinding().viewDragLayout.close(true);
            return true;
        }
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message;
    }

    /**
     * The order matters. onDismiss first gets the chance to swallow the tap. Then the badge is
     * cleared and the owner is told with isDeleteClick false. Navigation by type comes last. An
     * empty type does none of the last three steps.
     */
    public OnSingleClickListener onSingleClick() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null && listener.onDismiss()) {
                    return;
                }
                if (!Strings.isEmpty(message.getType())) {
                    setMsgNum(null);
                    if (listener != null) {
                        listener.onDelete(MsgItemVModel.this, false);
                    }
                    switch (message.getType()) {
                        case "1":// 跳到明星home
                            // A minimal Actor carries just the star id and name to the actor
                            // screen.
                            Actor actor = new Actor();
                            actor.setActorId(message.getStarId());
                            actor.setActorName(message.getStarName());
                            getContext().startActivity(ActorAboutActivity.intentFor(getContext(), actor));
                            break;
                        case "2":// 审核通过
                        case "3":// 用户参加活动

                            // Types "2" and "3" open the same detail screen, passing the activity
                            // id and a fixed event_type of "1".
                            Intent intent = CheerDetailActivity.intentFor(getContext());
                            intent.putExtra("event_id", message.getActivityId());
                            intent.putExtra("event_type", "1");
                            getContext().startActivity(intent);
                            break;
                        case "4":// 审核不通过
                            // Type "4" reopens the publish screen with a Concert holding the
                            // activity id and cover picture, plus the concert_msg flag set to
                            // true.
                            Concert concert = new Concert();
                            concert.setId(message.getActivityId());
                            concert.setCoverPic(message.getCoverPic());
                            Intent intentResume = PublishCheerActivity.intentFor(getContext());
                            intentResume.putExtra("concert", concert);
                            intentResume.putExtra("concert_msg", true);
                            getContext().startActivity(intentResume);
                            break;
                    }

                }
            }
        };
    }
}
