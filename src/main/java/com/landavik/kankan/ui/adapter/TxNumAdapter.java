/*
 * Lists amount options and keeps one selected index in mSelected. A tap on any row stores its
 * position and rebinds every row, so only that row shows the highlight colors, and
 * getWithDrawMoney reads the amount at that index. setData keeps the given list itself and does
 * not touch mSelected.
 */
package com.landavik.kankan.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.adapter.bean.TxNum;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal amount options; exactly one is selected once selectedDefaultItem has run.
 */
public class TxNumAdapter extends RecyclerView.Adapter<TxNumAdapter.Holder> {
    private final Context mContext;
    private List<TxNum> mData = new ArrayList<>();
    /**
     * -1 means nothing selected; any other value is an index into mData.
     */
    private int mSelected = -1;

    public TxNumAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TxNum> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Selects the first option, or none when there are no options.
     */
    public void selectedDefaultItem() {
        mSelected = mData.isEmpty() ? -1 : 0;
        notifyDataSetChanged();
    }

    /**
     * The selected amount, 0 when nothing is selected.
     */
    public int getWithDrawMoney() {
        // Example: with options 10, 30 and 50 and the second one tapped, this returns 30.
        return mSelected < 0 ? 0 : mData.get(mSelected).getMoney();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_tx_num, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        boolean selected = position == mSelected;
        holder.tvNum.setText(mData.get(position).getMoney() + "元");
        holder.tvNum.setBackgroundColor(ContextCompat.getColor(mContext, selected ? R.color.color_bohe : R.color.mine_bg));
        holder.tvNum.setTextColor(selected ? Color.WHITE : ContextCompat.getColor(mContext, R.color.mine_text));
        // Set again on every bind. The position is read on click, so a recycled holder selects its
        // current row; a holder with no position yields -1, which clears the selection.
        holder.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelected = holder.getAdapterPosition();
                // A full rebind, because the previously selected row also has to lose its colors.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvNum;

        Holder(View itemView) {
            super(itemView);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
