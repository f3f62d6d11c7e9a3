package com.landavik.kankan.interfaces;

public interface OnItemClickListener<T> {
  /**
   * Called with the clicked item and its position in the list.
   */
  void onItemClick(T t,int position);
}
