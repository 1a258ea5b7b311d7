/*
 * Adapter for a RecyclerView in which every row uses one layout. onCreateViewHolder inflates
 * layoutId into a BaseReHolder, and onBindViewHolder hands the holder, position and item to the
 * subclass's BindData, then attaches click handlers if a listener is set. getItemCount and
 * BindData read the same list, which setData replaces as a whole.
 */
package com.garraro.Jutils.RecyclerView;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleReAdpt<T> extends RecyclerView.Adapter<BaseReHolder> {

    private List<T> lists = new ArrayList<>();

    private Context context;
    private int layoutId;


    public SingleReAdpt(Context context, @LayoutRes int layoutId, List<T> lists) {
        this.context = context;
        this.layoutId = layoutId;
        this.lists = lists;

    }

    @Override
    public BaseReHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is ignored; inflating with attachToRoot false
        // lets RecyclerView add the view itself.
        BaseReHolder holder = new BaseReHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));


        return holder;
    }

    @Override
    public void onBindViewHolder(BaseReHolder holder, int position) {

        BindData(holder, position, lists.get(position));
        // Handlers are attached on each bind, so a listener set after rows were bound reaches
        // those rows only when they are rebound.
        setUpItemEvent(holder);

    }


    protected abstract void BindData(BaseReHolder holder, int position, T t);

    @Override
    public int getItemCount() {

        return lists.size();
    }


    public void setData(List<T> list) {
        // The caller's list is kept as is, and every row is redrawn.
        this.lists = list;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * 为item设置点击事件
     *
     * @param holder
     */
    public  void setUpItemEvent(final BaseReHolder holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the reported value follows moves made
                    // since the row was bound.
                    int adapterPosition = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(holder.itemView, adapterPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, adapterPosition);

                    // False leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }
}
