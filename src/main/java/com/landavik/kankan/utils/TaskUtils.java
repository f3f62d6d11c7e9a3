package com.landavik.kankan.utils;

import com.landavik.kankan.interfaces.OpenBoxListener;
import com.landavik.kankan.net.api.user.task.ApiUserChest;
import com.landavik.kankan.net.bean.news.ResAward;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

public class TaskUtils {
    /**
     * Requests a chest through HttpManager; once a result arrives, the listener is told first and
     * the open-box dialog is shown after, with the amount awarded.
     */
    public static void chest(final RxAppCompatActivity activity, final OpenBoxListener listener) {
        ApiUserChest apiUserChest = new ApiUserChest(new HttpOnNextListener<ResAward>() {
            @Override
            public void onNext(ResAward t) {
                listener.onOpenBoxResult();
                UIUtils.showOpenBox(activity, t.money, 1);
            }
        }, activity);
        HttpManager.getInstance().doHttpDeal(apiUserChest);
    }
}
