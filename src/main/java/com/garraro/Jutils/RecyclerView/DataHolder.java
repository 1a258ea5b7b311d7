package com.garraro.Jutils.RecyclerView;

import android.content.Context;

/**
 * Binds one SuperAdapter row of type T.
 */
public interface DataHolder<T> {
    void bind(Context context, SuperViewHolder holder, T item, int position);
}
