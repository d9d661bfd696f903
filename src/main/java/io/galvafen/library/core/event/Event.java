package io.galvafen.library.core.event;

/**
 * Marker for objects posted through EventHub.
 */
public interface Event {
}
