/*
 * Holds the request parameters for one step of a city, project, block, building, unit, floor and
 * room lookup. The parameters are the level being asked for, the id of the parent entry and an
 * optional first-letter value, and getUrl supplies the fixed request path. The constructor must
 * set level before it calls setParentId, because setParentId reads level to decide which parent id
 * is stored.
 */
package com.qualelin.module.gethouse.model;

import androidx.annotation.IntDef;

import com.qualelin.sdk.retrofit.param.BaseReqParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
public final class CityProjectListReqParams extends BaseReqParams {
    /**
     * Expected to be one of the LevelConsts values below; nothing checks this at runtime.
     */
    private int level;
    /**
     * Stays empty until setParentId runs, which the constructor always does.
     */
    private String parentId = "";
    /**
     * Stays empty when the constructor gets a null entry.
     */
    private String firstUpperCase = "";

    /**
     * SOURCE retention means only build-time lint sees the allowed set, so any int still compiles
     * and runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CITY, PROJECT, BLOCK, BUILD, UNIT, FLOOR, ROOM})
    public @interface LevelConsts {
    }

    public static final int CITY = 1;//城市
    public static final int PROJECT = 2;//项目
    public static final int BLOCK = 3;//区块
    public static final int BUILD = 4;//楼栋
    public static final int UNIT = 5;//单元
    public static final int FLOOR = 6;//楼层
    public static final int ROOM = 7;//房间

    /**
     * @param level           2项目  3区块 4楼栋
     * @param parentId        例如：城市下查项目：parentId=城市号
     * @param firstUpperCase  提供首字母的条目，可为空
     */
    public CityProjectListReqParams(@LevelConsts int level, String parentId, CityProjectListResParams firstUpperCase) {
        // Has to come before setParentId; otherwise level is still 0 there and the CITY case is
        // never taken.
        this.level = level;
        setParentId(parentId);
        setFirstUpperCase(firstUpperCase);
    }


    public void setParentId(String parentId) {
        // At CITY level the passed id is ignored, e.g. (CITY, "abc") stores "-1"; at BLOCK with
        // "P01" it stores "P01".
        this.parentId = level == CITY ? "-1" : parentId;
    }

    private void setFirstUpperCase(CityProjectListResParams firstUpperCase) {
        // A null entry keeps the empty default instead of reading a letter from it.
        if (firstUpperCase != null) {
            this.firstUpperCase = firstUpperCase.getFirstUpperCase();
        }
    }

    @Override
    public String getUrl() {
        return "qualelin/app/cityProject/getCityProjectList";
    }
}
