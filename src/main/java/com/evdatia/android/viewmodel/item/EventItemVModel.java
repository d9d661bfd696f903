/*
 * Presents one Activities entry as a list row bound to item_event_view_model. The constructor
 * fills the type, title, thumbnail URL and an isOutDate flag, which comes from FanyuUtil.checkDate
 * on the start time. toActivitiesViewModel can force one type onto every row it builds.
 * getEventName maps the resolved type to a label, and a click opens CheerDetailActivity with the
 * event's id and type.
 */
package com.evdatia.android.viewmodel.item;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemEventViewModelBinding;
import com.evdatia.android.model.Activities;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.view.activity.CheerDetailActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;
import io.galvafen.utils.util.Strings;

import java.util.ArrayList;
import java.util.List;

public class EventItemVModel extends BaseViewModel<AdapterInterface<ItemEventViewModelBinding>> {
    private ObservableField<String> eventType = new ObservableField<>();
    private ObservableField<String> eventTitle = new ObservableField<>();
    private ObservableField<String> imageUrl = new ObservableField<>();
    private ObservableBoolean isOutDate = new ObservableBoolean(false);
    private Activities events;
    private String concertStartAt;

    /**
     * A non-empty eventType overrides the activity's own type, while a null or empty one falls
     * back to activities.getEventType(). A null activities leaves every field at its default.
     */
    public EventItemVModel(Activities activities, String eventType) {
        if (activities != null) {
            this.events = activities;
            if (!Strings.isEmpty(eventType)) {
                this.eventType.set(eventType);
            } else {
                this.eventType.set(activities.getEventType());
            }
            this.eventTitle.set(activities.getEventTitle());
            this.imageUrl.set(FanyuUtil.getThumbnailUrl(activities.getImageUrl()));
            isOutDate.set(FanyuUtil.checkDate(activities.getStartedAt()));
        }
    }


    @Override
    public void onViewAttached(View view) {

    }


    public ObservableField<String> getEventType() {
        return eventType;
    }

    public String getEventName() {
        // Only the string "1" yields 应援; any other type, including null, yields 福利. For example,
        // "2" gives 福利.
        return Strings.isEquals("1", eventType.get()) ? "应援" : "福利";
    }

    public ObservableField<String> getEventTitle() {
        return eventTitle;
    }

    public Activities getEvents() {
        return events;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_event_view_model;
    }

    public ObservableBoolean getIsOutDate() {
        return isOutDate;
    }

    public void setIsOutDate(ObservableBoolean isOutDate) {
        this.isOutDate = isOutDate;
    }

    /**
     * Passes the same eventType to every row, so a non-empty value gives all rows one type
     * regardless of their data.
     */
    public static List<EventItemVModel> toActivitiesViewModel(List<Activities> activities, String eventType) {
        List<EventItemVModel> list = new ArrayList<>();
        for (Activities ac : activities) {
            list.add(new EventItemVModel(ac, eventType));
        }
        return list;
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // event_type carries the resolved type, so it holds the caller's override when one
                // was given.
                getContext().startActivity(CheerDetailActivity.intentFor(getContext())
                        .putExtra("event_id",events.getId())
                        .putExtra("event_type",eventType.get()));
            }
        };
    }

    public void setConcertStartAt(String concertStartAt) {
        this.concertStartAt = concertStartAt;
    }
}
