/*
 * Maps the CB_INDUSTRY_OPER_REL table, where each row links one operator to one industry category
 * by id. IndustryOperRelaServiceImpl reads these rows by operator to list the industries that
 * operator is tied to.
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
@Table(name = "CB_INDUSTRY_OPER_REL")
public class IndustryOperRela extends AbstractEntity {
    /**
     * The database generates this value on insert through an identity column.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "INDUSTRY_OPER_REL_ID")
    private Long industryOperRelId;
    /**
     * Holds the industry id as a plain number rather than a mapped association, so the referenced
     * Industry is never loaded together with this row.
     */
    @Column(name = "INDUSTRY_ID")
    private Long industryId;//行业id
    @Column(name = "OPERATOR_ID")
    private Long operatorId;// 操作员
    @Column(name = "OPERATOR_NAME")
    private String operatorName; // 操作员姓名
    
    public Long getIndustryOperRelId() {
        return industryOperRelId;
    }
    public Long getIndustryId() {
        return industryId;
    }
    public Long getOperatorId() {
        return operatorId;
    }
    public String getOperatorName() {
        return operatorName;
    }
    public void setIndustryOperRelId(Long industryOperRelId) {
        this.industryOperRelId = industryOperRelId;
    }
    public void setIndustryId(Long industryId) {
        this.industryId = industryId;
    }
    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
   
}
