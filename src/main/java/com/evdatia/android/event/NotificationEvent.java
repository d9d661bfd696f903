package com.evdatia.android.event;

import io.galvafen.library.core.event.Event;

//通知EventBus 重新加载列表
public class NotificationEvent implements Event {
}
