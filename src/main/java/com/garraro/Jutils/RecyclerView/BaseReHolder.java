/*
 * Gives row bindings typed access to a row's child views. Each id is looked up in the row view the
 * first time it is asked for, and the cached view is reused after that.
 */
package com.garraro.Jutils.RecyclerView;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of SingleReAdpt and MultiReAdpt; views are looked up once and cached by id.
 */
public class BaseReHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public BaseReHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // The lookup runs only on the first request for an id; a recycled holder keeps its cache
        // because its row view stays the same.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public TextView getTV(int id) {
        return getTextView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }
}
