/*
 * Abstract base that joins MultiItemEntity with Serializable; it adds no members, so subclasses
 * supply getItemType.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public abstract class BaseMuiltyAdapterBean implements MultiItemEntity, Serializable {


}
