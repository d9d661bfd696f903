/*
 * Wraps one Actor as a home card item bound to the include_home_view_card layout. The constructor
 * copies the photo and name into observable fields and picks the actor's first concert. That
 * concert's title, subtitle and start date feed the card's text getters, each of which returns an
 * empty string when there is no concert. A click on the card opens ActorAboutActivity for the
 * wrapped actor. toViewModel builds one model per actor in a list.
 */
package com.evdatia.android.model;

import android.databinding.ObservableField;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.IncludeHomeViewCardBinding;
import com.evdatia.android.util.FanyuUtil;
import com.evdatia.android.view.activity.ActorAboutActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;
import io.galvafen.utils.util.Collections;
import io.galvafen.utils.util.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * 偶像卡片模块
 */

public class ActorModel extends BaseViewModel<AdapterInterface<IncludeHomeViewCardBinding>> {
    // 加载中的占位图
    @DrawableRes
    private int loading = R.drawable.shape_grey_loading;
    // 偶像头像
    private ObservableField<String> actorPhoto = new ObservableField<>();
    // 偶像名称
    private ObservableField<String> actorName = new ObservableField<>();
    // 偶像对象
    private Actor actor;

    private Concert concert;

    public ActorModel(Actor actor) {
        this.actor = actor;
        this.actorPhoto.set(actor.getActorPhoto());
        this.actorName.set(actor.getActorName());
        this.concert = getConcert(actor);
    }

    @Override
    public void onViewAttached(View view) {
    }

    public String getThumbPhoto() {
        return FanyuUtil.getThumbnailUrl(actorPhoto.get());
    }

    public ObservableField<String> getActorPhoto() {
        return actorPhoto;
    }

    public ObservableField<String> getActorName() {
        return actorName;
    }

    public String getTitle() {
        return concert == null ? "" : concert.getTitle();
    }

    public String getSubtitle() {
        return concert == null ? "" : concert.getSubtitle();
    }

    public String getDate() {
        return concert == null ? "" : getConcertDate();
    }

    /**
     * Precondition: concert must be non-null; getDate checks this before calling.
     */
    public String getConcertDate() {
        return concert.getStartedAt();
    }

    /**
     * Takes element 0 of the concerts list. If that list is empty, it returns the concert field's
     * current value, which is still null while the constructor runs.
     */
    private Concert getConcert(Actor actor) {
        if (actor == null) {
            return null;
        }
        if (!Collections.isEmpty(actor.getConcerts())) {
            concert = actor.getConcerts().get(0);
        }
        return concert;
    }

    /**
     * Checking the title first also guards the date call. With no concert the title is empty, so
     * the || short-circuits before getConcertDate would dereference null.
     */
    public String getState() {
        if (Strings.isEmpty(getTitle()) || Strings.isEmpty(getConcertDate())) {
            return "";
        }
        return "已火热启动";
    }


    public int getLoading() {
        return loading;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.include_home_view_card;
    }

    public View.OnClickListener onClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(ActorAboutActivity.intentFor(v.getContext(), actor));
            }
        };
    }

    /**
     * Keeps the input order; an empty list yields an empty list.
     */
    public static List<ActorModel> toViewModel(List<Actor> data) {
        List<ActorModel> actorList = new ArrayList<>();
        for (Actor actor : data) {
            actorList.add(new ActorModel(actor));
        }
        return actorList;
    }

}
