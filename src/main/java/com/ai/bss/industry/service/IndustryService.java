/*
 * Contract for managing industry categories; some methods return entities, others IndustryDto
 * results that also carry the parent category's name.
 */
package com.ai.bss.industry.service;

import com.ai.bss.business.dto.industry.IndustryDto;
import com.ai.bss.industry.model.Industry;
import com.ai.bss.infrastructure.protocol.PageInfo;

import java.util.List;

/**
 *行业分类
 */
public interface IndustryService {

	Industry saveIndustry(Industry industry);
	/**获取所有行业信息*/
	List<Industry> findIndustry();
	
	/**
	 * Also writes the total matching row count into the given PageInfo as a side effect.
	 */
	List<IndustryDto> findIndustryForPage(IndustryDto industryDto, PageInfo page);
	
	/**
	 *  根据组织ID获取用户请求行业
	 * @param targetOrgId
	 * @return
	 */
	List<Industry> findIndustryByTargetOrgId(Long targetOrgId);
	
	IndustryDto findIndustry(Long id);
	
	/**
	 *  根据行业分类id删除行业分类数据
	 * @param id
	 */
	void deleteIndustry(Long id);
	 /**
     *  根据行业分类名称获取一条记录
     * @param name
     * @return 
     */
	Industry findIndustryByName(String name);
}
