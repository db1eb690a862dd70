package com.pritalia.datas.callback;

/** Told when a piece of data was chosen or loaded. */
public interface DataCallback<T> {
    void dataLoaded(T data);
}
