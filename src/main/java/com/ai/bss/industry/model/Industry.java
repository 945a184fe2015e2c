/*
 * Maps the CB_INDUSTRY table to an industry category record that can point at a parent category
 * and at a target organization. The service layer reads and writes it through IndustryRepository,
 * and each column has a plain getter and setter.
 */
package com.ai.bss.industry.model;

import com.ai.abc.jpa.model.AbstractEntity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "CB_INDUSTRY")
public class Industry extends AbstractEntity {

    /**
     * The database generates this value on insert through an identity column, so callers leave it
     * unset when creating a category.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "INDUSTRY_ID")
    private Long industryId;
    /**
     * Id of the parent category, or null for a top-level one; deleteIndustry refuses to remove a
     * category while any row names it here.
     */
    @Column(name = "UP_INDUSTRY_ID")
    private Long upIndustryId; 
    @Column(name = "NAME")
    private String name; // 名称
    @Column(name = "TARGET_ORG_ID")
    private Long targetOrgId;// 目标组织 id
    @Column(name = "TARGET_ORG_NAME")
    private String targetOrgName; // 目标组织名称
  
    public Long getIndustryId() {
        return industryId;
    }

    public Long getUpIndustryId() {
        return upIndustryId;
    }

    public String getName() {
        return name;
    }

    public Long getTargetOrgId() {
        return targetOrgId;
    }
    
    public String getTargetOrgName() {
        return targetOrgName;
    }
    
    public void setIndustryId(Long industryId) {
        this.industryId = industryId;
    }

    public void setUpIndustryId(Long upIndustryId) {
        this.upIndustryId = upIndustryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetOrgId(Long targetOrgId) {
        this.targetOrgId = targetOrgId;
    }
    public void setTargetOrgName(String targetOrgName) {
        this.targetOrgName = targetOrgName;
    }

}
