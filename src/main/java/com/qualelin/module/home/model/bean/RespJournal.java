/*
 * One e-journal issue with its id, name, subtitle, cover image and the address of its PDF in file,
 * all read-only after parsing.
 */
package com.qualelin.module.home.model.bean;

/**
 * 电子期刊
 */
public class RespJournal {
    /*期刊ID*/
    private String id;
    /*名称*/
    private String name;
    /*副标题*/
    private String subheading;
    /*封面*/
    private String img;
    /*PDF地址*/
    private String file;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubheading() {
        return subheading;
    }

    public String getImg() {
        return img;
    }

    public String getFile() {
        return file;
    }
}
