/*
 * Response whose paged list of T is read by Gson from the JSON key "concerts" into pageDTO, next
 * to what BaseDTO carries.
 */
package com.evdatia.android.dto;

import com.google.gson.annotations.SerializedName;

public class PageConcertsDTO<T> extends BaseDTO {

    @SerializedName("concerts")
    private PageDTO<T> pageDTO;

    public PageDTO<T> getPageDTO() {
        return pageDTO;
    }

    public void setPageDTO(PageDTO<T> pageDTO) {
        this.pageDTO = pageDTO;
    }

    @Override
    public String toString() {
        return "PageConcertsDTO{" +
                "pageDTO=" + pageDTO +
                '}';
    }
}
