/*
 * Shows two column lists in one grid, with positions mapped by hand. Position 0 is the first
 * header, 1 to mMy.size() are the selected columns, mMy.size()+1 is the second header, and the
 * rest are the other columns. tabAt, getItemViewType and isFixed all derive from that layout, so
 * every change to mMy or mOther is followed by a notify call that keeps the grid in step. Taps and
 * drags change the two lists in place and report each change to the OnChannelListener, while
 * setEdit switches the mode that decides what a tap on a selected column does.
 */
package com.landavik.kankan.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landavik.kankan.R;
import com.landavik.kankan.net.bean.news.HomeTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel menu: a header, the selected columns, a header, the other columns. In edit mode a
 * tap moves a selected column to the others and a drag reorders the selected ones; a tap on another
 * column moves it in. The fixed column (channelType 1) stays first.
 */
public class NewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types of the column rows. They are public because getAllTabs stamps them on the beans
     * and callers compare against TYPE_MY.
     */
    public static final int TYPE_MY = 3;
    public static final int TYPE_OTHER = 4;
    private static final int TYPE_MY_HEADER = 1;
    private static final int TYPE_OTHER_HEADER = 2;
    private static final int SPAN = 4;

    private final List<HomeTabBean> mMy = new ArrayList<>();
    private final List<HomeTabBean> mOther = new ArrayList<>();
    private final OnChannelListener mChannelListener;
    /**
     * Attached in onAttachedToRecyclerView; drags start only through startDrag in the long-click
     * handler.
     */
    private final ItemTouchHelper mTouchHelper = new ItemTouchHelper(new DragCallback());
    private onEditListener mEditListener;
    /**
     * Read at bind time and on every tap; only setEdit changes it, and it rebinds the rows that
     * depend on it.
     */
    private boolean mIsEdit;

    public interface onEditListener {
        void onEdit(boolean isEdit);
    }

    public NewAdapter(OnChannelListener channelListener) {
        mChannelListener = channelListener;
    }

    public void setOnEditListener(onEditListener editListener) {
        mEditListener = editListener;
    }

    /**
     * Copies both lists, so later moves change the adapter's lists and not the caller's; edit mode
     * is left as it was.
     */
    public void setData(List<HomeTabBean> my, List<HomeTabBean> other) {
        mMy.clear();
        mMy.addAll(my);
        mOther.clear();
        mOther.addAll(other);
        notifyDataSetChanged();
    }

    /**
     * The selected columns then the others, each marked with its item type.
     */
    public List<HomeTabBean> getAllTabs() {
        // Stamps TYPE_MY or TYPE_OTHER onto the beans themselves, so the marks stay after the
        // call; TabMenuView.onFinish relies on them to find a selected column.
        List<HomeTabBean> all = new ArrayList<>();
        for (HomeTabBean tab : mMy) {
            tab.setItemtype(TYPE_MY);
            all.add(tab);
        }
        for (HomeTabBean tab : mOther) {
            tab.setItemtype(TYPE_OTHER);
            all.add(tab);
        }
        return all;
    }

    public void setEdit(boolean isEdit) {
        // Returning on no change avoids a rebind and a repeated onEdit callback, for example when
        // a long press arrives while already in edit mode.
        if (mIsEdit == isEdit) return;
        mIsEdit = isEdit;
        // Rebinds the first header and the selected columns, the only rows whose look depends on
        // edit mode; with 5 selected columns this covers positions 0 to 5, six rows.
        notifyItemRangeChanged(0, mMy.size() + 1);
        if (mEditListener != null) mEditListener.onEdit(isEdit);
    }

    private HomeTabBean tabAt(int position) {
        // Position 0 is not valid here. Example with 3 selected: positions 1 to 3 map to mMy
        // indexes 0 to 2, position 4 is the second header, and position 5 maps to mOther index 5 -
        // 3 - 2 = 0.
        return position <= mMy.size() ? mMy.get(position - 1) : mOther.get(position - mMy.size() - 2);
    }

    private boolean isFixed(int position) {
        // Headers and other columns count as fixed too, so this one check keeps them out of
        // dragging, drop targets and tap removal; the view type is tested first, so tabAt never
        // sees a header position.
        return getItemViewType(position) != TYPE_MY || tabAt(position).getChannelType() == 1;
    }

    @Override
    public int getItemCount() {
        return mMy.size() + mOther.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_MY_HEADER;
        if (position <= mMy.size()) return TYPE_MY;
        return position == mMy.size() + 1 ? TYPE_OTHER_HEADER : TYPE_OTHER;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), SPAN);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take all SPAN cells so each starts its own line; columns fill one cell,
                // four to a row.
                int type = getItemViewType(position);
                return type == TYPE_MY || type == TYPE_OTHER ? 1 : SPAN;
            }
        });
        recyclerView.setLayoutManager(manager);
        // Rebinding on an edit switch keeps the same holders, so a drag started with it survives.
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MY_HEADER || viewType == TYPE_OTHER_HEADER) {
            final HeaderHolder holder = new HeaderHolder(inflater.inflate(R.layout.item_menu_header, parent, false));
            holder.mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both headers get this listener, but only the first header shows its edit
                    // button.
                    setEdit(!mIsEdit);
                }
            });
            return holder;
        }
        final ChannelHolder holder = new ChannelHolder(inflater.inflate(R.layout.item_menu_channel, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than captured at creation, because moves shift rows
                // while the holder stays the same.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // Other columns move in whether or not edit mode is on. A selected column opens
                // its channel outside edit mode and is moved out inside it, except the fixed one,
                // on which a tap does nothing.
                if (getItemViewType(position) == TYPE_OTHER) {
                    moveToMy(position);
                } else if (!mIsEdit) {
                    mChannelListener.onFinish(tabAt(position).getName());
                } else if (!isFixed(position)) {
                    moveToOther(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returning false leaves the long press unhandled for the fixed column. Switching
                // to edit mode first rebinds the selected rows in place, then the drag starts on
                // this same holder.
                if (position == RecyclerView.NO_POSITION || isFixed(position)) return false;
                setEdit(true);
                mTouchHelper.startDrag(holder);
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (holder instanceof HeaderHolder) {
            HeaderHolder header = (HeaderHolder) holder;
            boolean my = type == TYPE_MY_HEADER;
            header.mTvTitle.setText(my ? "我的频道" : "频道推荐");
            // Only the first header's tip follows edit mode; the other header's tip never changes.
            header.mTvTip.setText(my ? (mIsEdit ? "拖动排序，点击移除" : "点击进入频道") : "点击添加频道");
            header.mTvEdit.setVisibility(my ? View.VISIBLE : View.GONE);
            header.mTvEdit.setText(mIsEdit ? "完成" : "编辑");
        } else {
            TextView channel = ((ChannelHolder) holder).mTvChannel;
            // Other columns carry a "+ " prefix; moveToMy and moveToOther rebind the moved row so
            // the prefix follows it.
            channel.setText(type == TYPE_OTHER ? "+ " + tabAt(position).getName() : tabAt(position).getName());
            // isFixed alone would also match the other columns, hence the TYPE_MY test; the fixed
            // column is grayed only in edit mode.
            boolean locked = mIsEdit && type == TYPE_MY && isFixed(position);
            channel.setTextColor(locked ? Color.GRAY : Color.DKGRAY);
        }
    }

    private void moveToMy(int position) {
        // Example with 3 selected: tapping position 6 takes mOther index 6 - 3 - 2 = 1 and appends
        // it, so mMy has 4 and the row moves from 6 to 4, the last selected slot, which the next
        // line rebinds without the prefix.
        mMy.add(mOther.remove(position - mMy.size() - 2));
        notifyItemMoved(position, mMy.size());
        notifyItemChanged(mMy.size());
        // The listener gets the old and new positions, 6 and 4 in the example above.
        mChannelListener.onMoveToMyChannel(position, mMy.size());
    }

    private void moveToOther(int position) {
        // The column becomes the first of the others. Example with 4 selected: tapping position 2
        // removes mMy index 1, leaving 3, so the row moves to 3 + 2 = 5, just after the second
        // header, and is rebound with the prefix.
        mOther.add(0, mMy.remove(position - 1));
        notifyItemMoved(position, mMy.size() + 2);
        notifyItemChanged(mMy.size() + 2);
        mChannelListener.onMoveToOtherChannel(position, mMy.size() + 2);
    }

    private class DragCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            int position = holder.getAdapterPosition();
            // Evaluated when a drag starts; fixed rows and headers get no flags, so they never
            // move. Swipe flags are 0, so no swipe happens.
            if (position == RecyclerView.NO_POSITION || isFixed(position)) return 0;
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Off, so only the long-click handler starts drags, after it has switched to edit
            // mode.
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder target) {
            int start = from.getAdapterPosition();
            int end = target.getAdapterPosition();
            // A fixed target (the fixed column, a header or an other column) refuses the move, so
            // drags stay inside the selected columns and behind the fixed one.
            if (isFixed(end)) return false;
            // Remove, then insert at the target's index. Dragging from 2 to 4 takes mMy index 1
            // out and inserts it at index 3, and the columns at indexes 2 and 3 move down to 1 and
            // 2.
            mMy.add(end - 1, mMy.remove(start - 1));
            notifyItemMoved(start, end);
            mChannelListener.onItemMove(start, end);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            // Idle is excluded because the holder is null in that state; otherwise the picked-up
            // row is enlarged.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && holder instanceof OnDragVHListener) {
                ((OnDragVHListener) holder).onItemSelected();
            }
            super.onSelectedChanged(holder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            // Runs when the drag ends, undoing the scale set on selection.
            super.clearView(recyclerView, holder);
            if (holder instanceof OnDragVHListener) {
                ((OnDragVHListener) holder).onItemFinish();
            }
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView mTvTitle;
        final TextView mTvTip;
        final TextView mTvEdit;

        HeaderHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTip = view.findViewById(R.id.tv_tip);
            mTvEdit = view.findViewById(R.id.tv_edit);
        }
    }

    static class ChannelHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        final TextView mTvChannel;

        ChannelHolder(View view) {
            super(view);
            mTvChannel = view.findViewById(R.id.tv_channel);
        }

        @Override
        public void onItemSelected() {
            // Held rows show at 1.2 times their size; onItemFinish restores 1.
            itemView.setScaleX(1.2f);
            itemView.setScaleY(1.2f);
        }

        @Override
        public void onItemFinish() {
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
        }
    }
}
