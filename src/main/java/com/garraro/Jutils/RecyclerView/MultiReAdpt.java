/*
 * Adapter for a RecyclerView whose rows may use different layouts. A subclass's bindLayout picks a
 * layout id for each item, getItemViewType turns that id into its index in layoutIds, and
 * onCreateViewHolder inflates the layout at that index into a BaseReHolder. onBindViewHolder asks
 * bindLayout again so that bindData receives the layout id along with the item, then attaches
 * click handlers if a listener is set. The item list and the listener are the state these calls
 * share.
 */
package com.garraro.Jutils.RecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiReAdpt<T> extends RecyclerView.Adapter<BaseReHolder> {

    private List<T> lists = new ArrayList<>();

    private Context context;
    /**
     * Order matters: a layout's index in this array is its view type, so each id should appear
     * once; with a duplicate, the scan stops at the first match.
     */
    private int[] layoutIds;


    public MultiReAdpt(Context context, int[] layoutIds, List<T> lists) {
        this.context = context;
        this.layoutIds = layoutIds;
        this.lists = lists;

    }

    @Override
    public int getItemCount() {

        return lists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the array index of the chosen id, found by a linear scan; for layoutIds
        // {A, B} and an item mapped to B, the type is 1.
        int layoutId = bindLayout(lists.get(position), position);
        int type = -1;
        for (int i = 0; i < layoutIds.length; i++) {
            if (layoutIds[i] == layoutId) {
                type = i;
                break;
            }
        }
        return type;
    }

    @Override
    public BaseReHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseReHolder holder = new BaseReHolder(LayoutInflater.from(context).inflate(layoutIds[viewType], parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseReHolder holder, int position) {

        // bindLayout is called again here rather than reusing the view type, so it must return the
        // same id for the same item and position.
        bindData(holder, bindLayout(lists.get(position), position), position, lists.get(position));
        setUpItemEvent(holder);
    }

    public void setData(List<T> list) {
        // The caller's list itself is kept rather than a copy, and every row is redrawn.
        this.lists = list;
        notifyDataSetChanged();
    }

    /**
     * 绑定布局
     * 根据拿到的数据
     *
     * @param item
     * @param position
     * @return 布局的id
     */
    public abstract int bindLayout(T item, int position);


    //绑定数据
    public abstract void bindData(BaseReHolder holder, int layoutId, int position, T item);


    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Handlers are attached on every bind and only while a listener is set, so rows bound before
     * setOnItemClickListener get none until they are rebound.
     */
    private void setUpItemEvent(final BaseReHolder holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not at bind time, so it follows
                    // moves made since binding.
                    int adapterPosition = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(holder.itemView, adapterPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, adapterPosition);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }
}
