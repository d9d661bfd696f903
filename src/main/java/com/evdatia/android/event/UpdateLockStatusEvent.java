package com.evdatia.android.event;

import com.evdatia.android.enums.ListType;

import io.galvafen.library.core.event.Event;

/**
 * An item was opened with points: the list of that type shows it unlocked.
 */
public class UpdateLockStatusEvent implements Event {

    private ListType listType;
    private String id;

    public UpdateLockStatusEvent(ListType listType, String id) {
        this.listType = listType;
        this.id = id;
    }

    public ListType getListType() {
        return listType;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "UpdateLockStatusEvent{" +
                "listType=" + listType +
                ", id='" + id + '\'' +
                '}';
    }
}
