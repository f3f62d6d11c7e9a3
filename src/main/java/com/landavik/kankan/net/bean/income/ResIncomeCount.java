/*
 * Holds income totals as strings, plus a list of per-code amounts in TotalMoneysBean.
 */
package com.landavik.kankan.net.bean.income;

import java.util.List;

public class ResIncomeCount {

    public String curBalance;
    public String totalChildMoney;
    public String totalMoney;
    public String totalTotayMoney;
    public List<TotalMoneysBean> totalMoneys;

    public static class TotalMoneysBean {

        public String umoney;
        public String vcode;
    }
}
