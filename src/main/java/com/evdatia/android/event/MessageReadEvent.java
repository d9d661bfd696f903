/*
 * Event with no fields; subscribers react to its type alone.
 */
package com.evdatia.android.event;

import io.galvafen.library.core.event.Event;

public class MessageReadEvent implements Event {
}
