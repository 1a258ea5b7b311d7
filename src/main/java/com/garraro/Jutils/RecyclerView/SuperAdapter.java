/*
 * Lets one list mix row layouts. setData takes LayoutWrapper rows, and getItemViewType turns each
 * row's layout into its index in layoutIds. onCreateViewHolder inflates the layout at that index,
 * and onBindViewHolder hands the row's data to the row's own DataHolder.
 */
package com.garraro.Jutils.RecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for rows of several layouts: each row is a LayoutWrapper whose view type is the index of
 * its layout in layoutIds, bound by the row's own DataHolder.
 */
public class SuperAdapter extends RecyclerView.Adapter<SuperViewHolder> {

    private Context context;
    private int[] layoutIds;
    private List<LayoutWrapper> data = new ArrayList<>();

    public SuperAdapter(Context context, int[] layoutIds) {
        this.context = context;
        this.layoutIds = layoutIds;
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setData(List<LayoutWrapper> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int layoutId = data.get(position).getLayoutId();
        int type = -1;
        // A linear search: with layoutIds {A, B}, a row of layout B gets type 1. Every row's
        // layout must be listed in layoutIds, because a layout that is not listed gets type -1.
        for (int i = 0; i < layoutIds.length; i++) {
            if (layoutIds[i] == layoutId) {
                type = i;
                break;
            }
        }
        return type;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperViewHolder(LayoutInflater.from(context).inflate(layoutIds[viewType], parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        LayoutWrapper wrapper = data.get(position);
        wrapper.getHolder().bind(context, holder, wrapper.getData(), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
