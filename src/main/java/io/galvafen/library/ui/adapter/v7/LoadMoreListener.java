package io.galvafen.library.ui.adapter.v7;

/**
 * Told when a list is scrolled to its end and more data may be loaded.
 */
public interface LoadMoreListener {

    void onLoadMore();
}
