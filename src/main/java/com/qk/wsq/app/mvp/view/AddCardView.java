/*
 * Contract between a card-editing screen and whatever drives it: a long list of getters supplies
 * the form values, and callbacks deliver server results as String-keyed maps for saving, checks,
 * image and video uploads, deletions and backgrounds. It extends BaseView, so implementers also
 * provide the loading, re-login, failure and Context methods.
 */
package com.qk.wsq.app.mvp.view;

import com.example.wsq.library.bean.ContactBean;

import java.util.Map;

public interface AddCardView extends BaseView {
    String getUserName();
    String getDuty();
    String getComapnyName();
    String getEmail();
    String getMobile();
    String getAddress();
    String getLat();
    String getLong();
    String getCompanyNet();
    String getCompanyLogo();
    String getWeixinQrcode();
    String getFormatType();
    String getLink();
    String getAppLink();
    String getAppName();
    String getSmallName();
    String getAttach();
    String getAttachEmail();
    String getIosApp();
    String getPublicName();
    String getPublicCode();
    String getSmallCode();
    /**
     * The only int getter; every other form value, coordinates from getLat and getLong included,
     * is returned as a String.
     */
    int getCardType();
    String getContactId();
    String getSubmitAttachType();
    boolean isEditOthers();
    String getSeverIdea();

    String getFirmDescription();
    String getFirmHonorImages();
    String getFirmDescriptionTitle();
    String getFirmHonorImagesTitle();
    String getSeverIdeaTitle();
    String getPersonDescription();
    String getProductImages();
    String getPersonDescriptionTitle();
    String getProductImagesTitle();
    String getFirmVideo();
    String getFirmAddArea();
    String getFirmVideoTitle();

    void onCardResponse(Map<String,Object> data);

    void onCheckBusinessNum(Map<String, Object> data);

    void getSmallImage(Map<String,Object> data);

    void getCompanyPPhoto(Map<String,Object> data);

    void getCompanyHPhoto(Map<String,Object> data);

    void getVideo(Map<String,Object> data);

    void onDelePResponse(Map<String, Object> data);

    void onDeleHResponse(Map<String, Object> data);

    void onDeleSmallResponse(Map<String, Object> data);

    void onDeleWachtResponse(Map<String, Object> data);

    void getCardBkg(Map<String, Object> data);

    /**
     * Takes two ints rather than a result map; CardManagerView declares the same signature.
     */
    void onResetBGK(int id,int bg);

    /**
     * Receives a typed ContactBean instead of the raw map the other callbacks get; ContactInfoView
     * declares the same method.
     */
    void onGetCardDetialsResponse(ContactBean data);

    void getWechatImage(Map<String,Object> data);

    void onLoadBackGroundResource(Map<String, Object> data);
}
