/*
 * Feeds a list with four kinds of row: video, text only, one image on the right, and three images.
 * Each MuiltyBean pairs a holder with the layout it binds, and the list is passed to register
 * after the data has reached the base class.
 */
package com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landavik.kankan.R;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.base.BaseMuiltyAdapter;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.base.MuiltyBean;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsNoImageHolder;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsRightImageHolder;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.holder.news.NewsThreeImageHolder;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.holder.video.VideoListBeanHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseMuiltyAdapter {

    public NewsAdapter(List<MultiItemEntity> data) {
        super(data);
        ArrayList<MuiltyBean> muiltyBeen = new ArrayList<>();

        muiltyBeen.add(new MuiltyBean(new VideoListBeanHolder(), R.layout.item_new_vedio_layout));
        muiltyBeen.add(new MuiltyBean(new NewsNoImageHolder(), R.layout.item_home_only_text));
        muiltyBeen.add(new MuiltyBean(new NewsRightImageHolder(), R.layout.item_home_img_one));
        muiltyBeen.add(new MuiltyBean(new NewsThreeImageHolder(), R.layout.item_home_img_three));
        // Registration happens inside the constructor, so every NewsAdapter has all four kinds
        // before any caller can use it.
        register(muiltyBeen);
    }


}
