/*
 * Carries one industry category between the service and its callers. findIndustry(id) and
 * findIndustryForPage fill the id, name and parent fields, while a caller building a search sets
 * only idOrName.
 */
package com.ai.bss.business.dto.industry;

/**
 * Industry category with its parent's id and name. idOrName is the search term of
 * findIndustryForPage.
 */
public class IndustryDto {
    private Long industryId;
    private String name; // 名称
    private Long upIndustryId;
    /**
     * Stays null for a top-level category, as the paging test asserts for the root on page two.
     */
    private String upIndustryName; // 上级分类名称
    /**
     * The service tests expect surrounding spaces to be ignored, and a blank value to match every
     * category; a number matches by id or as part of a name.
     */
    private String idOrName; // 查询条件: id 或名称

    public Long getIndustryId() {
        return industryId;
    }

    public String getName() {
        return name;
    }

    public Long getUpIndustryId() {
        return upIndustryId;
    }

    public String getUpIndustryName() {
        return upIndustryName;
    }

    public String getIdOrName() {
        return idOrName;
    }

    public void setIndustryId(Long industryId) {
        this.industryId = industryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpIndustryId(Long upIndustryId) {
        this.upIndustryId = upIndustryId;
    }

    public void setUpIndustryName(String upIndustryName) {
        this.upIndustryName = upIndustryName;
    }

    public void setIdOrName(String idOrName) {
        this.idOrName = idOrName;
    }
}
