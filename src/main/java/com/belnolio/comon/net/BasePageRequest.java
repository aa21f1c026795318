package com.belnolio.comon.net;

/**
 * Paged request body {params, pageNo, pageSize}. Paging values left unset stay null and are
 * left out of the JSON.
 */
public class BasePageRequest<T> {
    private T params;
    private Integer pageNo;
    private Integer pageSize;

    public BasePageRequest() {
    }

    public BasePageRequest(T params) {
        this.params = params;
    }

    public BasePageRequest(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public BasePageRequest(T params, int pageNo, int pageSize) {
        this.params = params;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public void setParams(T params) {
        this.params = params;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
