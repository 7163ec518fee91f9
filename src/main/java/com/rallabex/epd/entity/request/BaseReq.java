/*
 * Carries paging state for the query requests that extend it, starting at page 1 with 20 items;
 * nextPage steps forward one page, and clone returns a field-by-field copy.
 */
package com.rallabex.epd.entity.request;

import androidx.annotation.NonNull;

public class BaseReq implements Cloneable {

    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    public @NonNull Object clone() {
        Object data = null;
        try {
            // Copies every field of the runtime class, including the filter fields a subclass
            // adds.
            data = super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return data;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void nextPage() {
        pageNum++;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
