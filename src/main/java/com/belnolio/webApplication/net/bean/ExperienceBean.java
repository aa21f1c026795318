/*
 * Plain data holder that groups the user's own DSPBean, a list of paid DSPBean entries and a
 * ShareBean, each with a getter and setter that do no checks.
 */
package com.belnolio.webApplication.net.bean;

import java.util.List;

public class ExperienceBean {
    private DSPBean mineDSP;
    private List<DSPBean> paidDSPList;
    private ShareBean share;

    public DSPBean getMineDSP() {
        return mineDSP;
    }

    public void setMineDSP(DSPBean mineDSP) {
        this.mineDSP = mineDSP;
    }

    /**
     * Returns the stored list itself, so a caller's changes affect this object.
     */
    public List<DSPBean> getPaidDSPList() {
        return paidDSPList;
    }

    public void setPaidDSPList(List<DSPBean> paidDSPList) {
        this.paidDSPList = paidDSPList;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }
}
