/*
 * Groups the four home activity sections that are returned together: play activities, community
 * clubs, exhibitions and e-journals. Each is its own list of item beans and is read only through
 * getters.
 */
package com.qualelin.module.home.model.bean;

import java.util.List;

/**
 * 首页活动列表
 */
public class RespActivityList {
    /*快乐玩耍*/
    private List<RespActivityBean> activity;
    /*社区文化*/
    private List<RespCommunity> community;
    /*展览展会*/
    private List<RespExhibition> exhibition;
    /*电子期刊*/
    private List<RespJournal> journal;

    public List<RespActivityBean> getActivity() {
        return activity;
    }

    public List<RespCommunity> getCommunity() {
        return community;
    }

    public List<RespExhibition> getExhibition() {
        return exhibition;
    }

    public List<RespJournal> getJournal() {
        return journal;
    }
}
