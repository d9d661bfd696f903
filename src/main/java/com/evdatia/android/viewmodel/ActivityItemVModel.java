/*
 * Wraps one ActivityDetail as a row for the item_activities layout, exposing the detail and its
 * formatted start date to data binding. parseDetails turns a page of ActivityDTOs into these rows,
 * one per entry. The click listener opens CheerDetailActivity, passing the activity's id as
 * event_id and "1" as event_type.
 */
package com.evdatia.android.viewmodel;

import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemActivitiesBinding;
import com.evdatia.android.dto.ActivityDTO;
import com.evdatia.android.dto.PageDTO;
import com.evdatia.android.model.ActivityDetail;
import com.evdatia.android.view.activity.CheerDetailActivity;

import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ActivityInterface;
import io.galvafen.utils.util.date.Date;
import io.galvafen.utils.util.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityItemVModel extends BaseViewModel<ActivityInterface<ItemActivitiesBinding>> {

    private ActivityDetail detail;

    private String startAt;

    public ActivityItemVModel(ActivityDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onViewAttached(View view) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_activities;
    }

    /**
     * Parses the detail's start timestamp and formats month and day; an activity starting on 15
     * March yields "03月15日".
     */
    public String getStartAt() {
        return DateUtils.format("MM月dd日", Date.parseFor(detail.getStartedAt()));
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public ActivityDetail getDetail() {
        return detail;
    }

    public void setDetail(ActivityDetail detail) {
        this.detail = detail;
    }

    /**
     * Keeps the order of dto.getData(); an empty page yields an empty list.
     */
    public static List<ActivityItemVModel> parseDetails(PageDTO<ActivityDTO> dto) {
        List<ActivityItemVModel> details = new ArrayList<>();
        for (ActivityDTO activityDTO : dto.getData()) {
            details.add(new ActivityItemVModel(activityDTO.getActivity()));
        }

        return details;
    }

    public OnSingleClickListener onClick() {
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // detail is read when the click happens, so a later setDetail changes which id is
                // opened.
                getContext().startActivity(
                        CheerDetailActivity.intentFor(getContext()).putExtra("event_id", detail.getId())
                        .putExtra("event_type", "1"));
            }
        };
    }
}
