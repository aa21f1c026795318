/*
 * Holds a single image rate float, zero until setImageRate is called.
 */
package com.belnolio.webApplication.adapter;

public class StaggeredModel {

    private float imageRate;

    public float getImageRate() {
        return imageRate;
    }

    public void setImageRate(float imageRate) {
        this.imageRate = imageRate;
    }
}
