/*
 * Presents one concert as a list row bound to item_concert_view_model. The constructor copies the
 * title, the subtitle (shown as city), a thumbnail URL of the cover and the split start date into
 * observable fields. It also sets a flag from FanyuUtil.checkDate on the start time. toViewModel
 * maps a page of concerts to rows in page order. A click opens ConcertsDetailsActivity for the
 * concert and passes on the actor name read from the hosting activity's intent.
 */
package com.evdatia.android.viewmodel.item;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemConcertViewModelBinding;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.model.Actor;
import com.evdatia.android.model.Concert;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.view.activity.ConcertsDetailsActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;
import io.galvafen.utils.util.date.DateTimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ConcertItemVModel extends BaseViewModel<AdapterInterface<ItemConcertViewModelBinding>> {

    private ObservableField<String> concertName = new ObservableField<>();
    private ObservableField<String> imageUrl = new ObservableField<>();
    private ObservableField<String> month = new ObservableField<>();
    private ObservableField<String> year = new ObservableField<>();
    private ObservableField<String> city = new ObservableField<>();
    private ObservableBoolean isOutDate = new ObservableBoolean(false);
    private Concert concert;

    /**
     * A null concert leaves every field at its default: empty observable strings, isOutDate false
     * and concert itself null.
     */
    public ConcertItemVModel(Concert concert) {
        if (concert != null) {
            this.concert = concert;
            // The start time is parsed with the FORMATTER_MT pattern. Month and day go into one
            // field as "month/day", and the year goes into another.
            Calendar startCalendar = DateTimeZone.formatToCalendar(DateTimeZone.FORMATTER_MT, concert.getStartedAt());
            // Calendar.MONTH is zero-based, so getMonth receives 0 for January; the day comes from
            // DAY_OF_MONTH unchanged.
            this.month.set(FanyuUtil.getMonth(startCalendar.get(Calendar.MONTH)) + "/" + FanyuUtil.getDay(startCalendar.get(Calendar.DAY_OF_MONTH)));
            this.year.set(String.valueOf(startCalendar.get(Calendar.YEAR)));
            this.concertName.set(concert.getTitle());
            this.imageUrl.set(FanyuUtil.getThumbnailUrl(concert.getCoverPic()));
            this.city.set(concert.getSubtitle());
            isOutDate.set(FanyuUtil.checkDate(concert.getStartedAt()));
        }
    }


    public ObservableField<String> getConcertName() {
        return concertName;
    }

    public ObservableField<String> getImageUrl() {
        return imageUrl;
    }

    public ObservableField<String> getMonth() {
        return month;
    }

    public ObservableField<String> getYear() {
        return year;
    }

    public ObservableField<String> getCity() {
        return city;
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logger.e("concert：" + concert.getId());
                // Requires getContext() to be an Activity whose intent holds a Parcelable Actor
                // under "data_key"; the actor's name is forwarded as "actor_name".
                Actor actor = ((Activity) getContext()).getIntent().getParcelableExtra("data_key");
                getContext().startActivity(ConcertsDetailsActivity.intentFor(getContext(), concert).putExtra("actor_name", actor.getActorName()));
            }
        };
    }

    @Override
    public void onViewAttached(View view) {

    }

    public ObservableBoolean getIsOutDate() {
        return isOutDate;
    }

    public void setIsOutDate(ObservableBoolean isOutDate) {
        this.isOutDate = isOutDate;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_concert_view_model;
    }

    /**
     * Only the page's data list is read; the other fields of the DTO play no part here.
     */
    public static List<ConcertItemVModel> toViewModel(PageDTO<Concert> page) {
        List<ConcertItemVModel> list = new ArrayList<>();
        for (Concert concert : page.getData()) {
            list.add(new ConcertItemVModel(concert));
        }
        return list;
    }
}
