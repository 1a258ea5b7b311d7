package com.garraro.Jutils.RecyclerView;

import android.view.View;

/**
 * Row holder of SuperAdapter; its views are looked up once and cached by id, as in BaseReHolder.
 */
public class SuperViewHolder extends BaseReHolder {

    public SuperViewHolder(View itemView) {
        super(itemView);
    }
}
