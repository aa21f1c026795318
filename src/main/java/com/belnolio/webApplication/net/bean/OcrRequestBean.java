/*
 * Builds an OCR request body: the constructor sets image, url and id_card_side, and each detect_
 * flag stays false until its setter is called. Fields use snake_case and have no getters, so only
 * a serializer reads them.
 */
package com.belnolio.webApplication.net.bean;

public class OcrRequestBean {
    private String id_card_side;

    private boolean detect_direction;

    private boolean detect_risk;

    private boolean detect_quality;

    private boolean detect_photo;

    private boolean detect_card;

    /**
     * image and url are both stored as given; nothing here checks that either is set or chooses
     * between them.
     */
    private String image;
    private String url;

    public void setImage(String image) {
        this.image = image;
    }

    public OcrRequestBean(String image, String url, String id_card_side) {
        this.image = image;
        this.url = url;
        this.id_card_side = id_card_side;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setId_card_side(String id_card_side) {
        this.id_card_side = id_card_side;
    }

    public void setDetect_direction(boolean detect_direction) {
        this.detect_direction = detect_direction;
    }

    public void setDetect_risk(boolean detect_risk) {
        this.detect_risk = detect_risk;
    }

    public void setDetect_quality(boolean detect_quality) {
        this.detect_quality = detect_quality;
    }

    public void setDetect_photo(boolean detect_photo) {
        this.detect_photo = detect_photo;
    }

    public void setDetect_card(boolean detect_card) {
        this.detect_card = detect_card;
    }
}
