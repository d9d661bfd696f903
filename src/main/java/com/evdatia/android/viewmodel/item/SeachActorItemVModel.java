/*
 * Search result row for one actor. The constructor copies the actor's name and search photo into
 * observable fields for the layout. A click opens the actor's about screen with the same Actor
 * object.
 */
package com.evdatia.android.viewmodel.item;

import android.databinding.ObservableField;
import android.view.View;

import com.evdatia.android.R;
import com.evdatia.android.databinding.ItemSeachActorViewModelBinding;
import com.evdatia.android.model.Actor;
import com.evdatia.android.view.activity.ActorAboutActivity;

import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.AdapterInterface;

public class SeachActorItemVModel extends BaseViewModel<AdapterInterface<ItemSeachActorViewModelBinding>> {
    private Actor actor;
    private ObservableField<String> actorName=new ObservableField<>();
    private ObservableField<String> actorPhoto=new ObservableField<>();

    /**
     * With a null actor both fields stay empty and actor stays null, and that null is what a click
     * passes to intentFor.
     */
    public SeachActorItemVModel(Actor actor) {
        if(actor!=null) {
            this.actorName.set(actor.getActorName());
            this.actorPhoto.set(actor.getSearchPhoto());
            this.actor=actor;
        }
    }

    @Override
    public void onViewAttached(View view) {

    }

    public ObservableField<String> getActorName() {
        return actorName;
    }

    public ObservableField<String> getActorPhoto() {
        return actorPhoto;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_seach_actor_view_model;
    }

    public View.OnClickListener onClick(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built at click time from the current context.
                getContext().startActivity(ActorAboutActivity.intentFor(getContext(),actor));
            }
        };
    }
}
