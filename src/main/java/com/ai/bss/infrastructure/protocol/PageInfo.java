package com.ai.bss.infrastructure.protocol;

/**
 * Paging request and result: pageNumber (0 is the first page) and pageSize are set by the caller,
 * totalNumber is set to the count of all matches.
 */
public class PageInfo {
    /**
     * Zero-based: page 1 with pageSize 2 over 3 matches holds only the third row.
     */
    private int pageNumber;
    private int pageSize;
    /**
     * Written by the search, not read from the caller.
     */
    private long totalNumber;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTotalNumber() {
        return totalNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalNumber(long totalNumber) {
        this.totalNumber = totalNumber;
    }
}
