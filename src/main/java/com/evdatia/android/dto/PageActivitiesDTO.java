/*
 * Response whose paged list of T is read by Gson from the JSON key "activities" into pageDTO, next
 * to what BaseDTO carries.
 */
package com.evdatia.android.dto;

import com.google.gson.annotations.SerializedName;

public class PageActivitiesDTO<T> extends BaseDTO{

    @SerializedName("activities")
    private PageDTO<T> pageDTO;

    public PageDTO<T> getPageDTO() {
        return pageDTO;
    }

    public void setPageDTO(PageDTO<T> pageDTO) {
        this.pageDTO = pageDTO;
    }

    @Override
    public String toString() {
        return "PageActivitiesDTO{" +
                "pageDTO=" + pageDTO +
                '}';
    }
}
