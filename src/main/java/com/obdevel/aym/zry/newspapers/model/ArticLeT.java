/*
 * Holds one article record as thirteen String fields, each with a plain getter and setter, and has
 * no logic beyond storage and a debug string. Every field starts null, and nothing checks or
 * converts values, so numeric-looking fields such as okunmaadedi and yorumSay stay text and
 * callers must parse them. The class is Serializable, so instances can go through Java
 * serialization, and every field is a String, which is itself serializable.
 */
package com.obdevel.aym.zry.newspapers.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written with the earlier shape will
 * then fail to deserialize.
 */
public class ArticLeT implements Serializable{
    /**
     * No field has a default or validation, and each setter stores null or empty text exactly as
     * given.
     */
    private String haber_manset;
    private String haber_resim;
    private String haber_link;
    private String haber_id;
    private String haber_video;
    private String haber_aciklama;
    private String haber_metni;
    private String haber_kategorisi;
    private String haber_tarihi;
    private String manset_resim;
    private String izles_id;
    private String okunmaadedi;
    private String yorumSay;

    /**
     * Leaves every field null, and values are only filled in through the setters.
     */
    public ArticLeT() {
    }

    public String getHaber_manset() {
        return haber_manset;
    }

    public void setHaber_manset(String haber_manset) {
        this.haber_manset = haber_manset;
    }

    public String getHaber_resim() {
        return haber_resim;
    }

    public void setHaber_resim(String haber_resim) {
        this.haber_resim = haber_resim;
    }

    public String getHaber_link() {
        return haber_link;
    }

    public void setHaber_link(String haber_link) {
        this.haber_link = haber_link;
    }

    public String getHaber_id() {
        return haber_id;
    }

    public void setHaber_id(String haber_id) {
        this.haber_id = haber_id;
    }

    public String getHaber_video() {
        return haber_video;
    }

    public void setHaber_video(String haber_video) {
        this.haber_video = haber_video;
    }

    public String getHaber_aciklama() {
        return haber_aciklama;
    }

    public void setHaber_aciklama(String haber_aciklama) {
        this.haber_aciklama = haber_aciklama;
    }

    public String getHaber_metni() {
        return haber_metni;
    }

    public void setHaber_metni(String haber_metni) {
        this.haber_metni = haber_metni;
    }

    public String getHaber_kategorisi() {
        return haber_kategorisi;
    }

    public void setHaber_kategorisi(String haber_kategorisi) {
        this.haber_kategorisi = haber_kategorisi;
    }

    public String getHaber_tarihi() {
        return haber_tarihi;
    }

    public void setHaber_tarihi(String haber_tarihi) {
        this.haber_tarihi = haber_tarihi;
    }

    public String getManset_resim() {
        return manset_resim;
    }

    public void setManset_resim(String manset_resim) {
        this.manset_resim = manset_resim;
    }

    public String getIzles_id() {
        return izles_id;
    }

    public void setIzles_id(String izles_id) {
        this.izles_id = izles_id;
    }

    public String getOkunmaadedi() {
        return okunmaadedi;
    }

    public void setOkunmaadedi(String okunmaadedi) {
        this.okunmaadedi = okunmaadedi;
    }

    public String getYorumSay() {
        return yorumSay;
    }

    public void setYorumSay(String yorumSay) {
        this.yorumSay = yorumSay;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a field that was never set prints as 'null' and
        // looks the same as one set to the text null.
        return "ArticLeT{" +
                "haber_manset='" + haber_manset + '\'' +
                ", haber_resim='" + haber_resim + '\'' +
                ", haber_link='" + haber_link + '\'' +
                ", haber_id='" + haber_id + '\'' +
                ", haber_video='" + haber_video + '\'' +
                ", haber_aciklama='" + haber_aciklama + '\'' +
                ", haber_metni='" + haber_metni + '\'' +
                ", haber_kategorisi='" + haber_kategorisi + '\'' +
                ", haber_tarihi='" + haber_tarihi + '\'' +
                ", manset_resim='" + manset_resim + '\'' +
                ", izles_id='" + izles_id + '\'' +
                ", okunmaadedi='" + okunmaadedi + '\'' +
                ", yorumSay='" + yorumSay + '\'' +
                '}';
    }
}
