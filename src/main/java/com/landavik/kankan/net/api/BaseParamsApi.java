/*
 * Shared base for requests whose parameters travel as a map. The constructor stores the caller's
 * map in mParamsMap, and subclasses read it when building their call.
 */
package com.landavik.kankan.net.api;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BaseApi;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

public abstract class BaseParamsApi<T> extends BaseApi<T> {
    /**
     * Map keys for paging parameters. No request in this package reads them.
     */
    public static String PAGE_NUM="page";
    public static String PAGE_SIZE="pageSize";


   /**
    * The constructor replaces this empty map with its argument. A null argument therefore leaves
    * the field null, and the subclasses that pass null never read it.
    */
   protected HashMap<String,Object> mParamsMap=new HashMap<>();
    public BaseParamsApi(HttpOnNextListener listener, RxAppCompatActivity rxAppCompatActivity,HashMap<String, Object> paramsMap){
        super(listener, rxAppCompatActivity);
        mParamsMap=paramsMap;
    }
}
