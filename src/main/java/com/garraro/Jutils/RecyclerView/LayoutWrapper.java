package com.garraro.Jutils.RecyclerView;

/**
 * One SuperAdapter row: its layout, its data and the DataHolder that binds them.
 */
public class LayoutWrapper<T> {

    private int layoutId;
    private T data;
    private DataHolder<T> holder;

    public LayoutWrapper(int layoutId, T data, DataHolder<T> holder) {
        this.layoutId = layoutId;
        this.data = data;
        this.holder = holder;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public T getData() {
        return data;
    }

    public DataHolder<T> getHolder() {
        return holder;
    }
}
