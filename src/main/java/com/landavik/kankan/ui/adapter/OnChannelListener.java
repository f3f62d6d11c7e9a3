/*
 * Callbacks for moving channel items between positions or between two channel groups, plus a
 * finish call.
 */
package com.landavik.kankan.ui.adapter;

public interface OnChannelListener {
    void onItemMove(int starPos, int endPos);

    void onMoveToMyChannel(int starPos, int endPos);

    void onMoveToOtherChannel(int starPos, int endPos);

    void onFinish(String s);
}
