/*
 * Holds one paper of the bundled list. The parser builds it empty and sets each field as the
 * matching element closes; the store and the screens then read it back.
 */
package com.obdevel.aym.zry.newspapers.model;

import java.io.Serializable;

/**
 * One paper of the local store: id, site url, name, region and kind. Passed to WebActivty under
 * "TAG_URL", so it must stay Serializable.
 */
public class PojoModel implements Serializable {
    /**
     * In the shipped list, ids from 400 to 598 are exactly the Manşet entries.
     */
    private int id;
    private String url;
    private String name;
    private String region;
    private String kind;

    /**
     * XmlPullParserHandler uses this empty constructor; fields stay null or 0 until they are set.
     */
    public PojoModel() {
    }

    public PojoModel(int id, String url, String name, String region, String kind) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.region = region;
        this.kind = kind;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
