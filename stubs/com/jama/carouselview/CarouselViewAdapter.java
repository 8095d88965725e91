// Stand-in for CarouselView's CarouselViewAdapter.
package com.jama.carouselview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Inflates the item layout for each page and lets the listener fill it. */
public class CarouselViewAdapter extends RecyclerView.Adapter {

    private final CarouselViewListener listener;
    private final int resource;
    private final int size;

    /** The pages fill the carousel, so recyclerView, spacing and offset do not change them. */
    public CarouselViewAdapter(CarouselViewListener listener, int resource, int size, RecyclerView recyclerView, int spacing, boolean offsetCenter) {
        this.listener = listener;
        this.resource = resource;
        this.size = size;
    }

    @Override
    public int getItemCount() {
        return size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(resource, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (listener != null) {
            listener.onBindView(holder.itemView, position);
        }
    }
}
