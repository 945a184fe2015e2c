/*
 * Implements industry category management over IndustryRepository. Saving and deleting each run in
 * a transaction after checks on name, organization and existing child categories. Reads return
 * entities or build IndustryDto objects, looking up the parent row to add its name, and paged
 * search builds a JPA Specification from the idOrName text.
 */
package com.ai.bss.industry.service.impl;

import com.ai.abc.exception.BaseException;
import com.ai.bss.business.dto.industry.IndustryDto;
import com.ai.bss.industry.model.Industry;
import com.ai.bss.industry.repository.IndustryRepository;
import com.ai.bss.industry.service.IndustryService;
import com.ai.bss.infrastructure.protocol.PageInfo;
import com.ai.bss.infrastructure.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 *  行业
 */
@Service
public class IndustryServiceImpl implements IndustryService {
	@Autowired
	IndustryRepository industryRepository;

	@Override
	@Transactional
	public Industry saveIndustry( Industry industry) {
		// A name that is null, empty or only spaces is rejected, as is a missing target
		// organization; the parent id is not checked.
		if(industry == null || industry.getName() == null || "".equals(industry.getName().trim())) {
		    throw new BaseException("行业分类名称不能为空");
		}
		if(industry.getTargetOrgId() == null) {
		    throw new BaseException("组织不能为空");
		}
		// Stores the trimmed name, so " Retail " is saved as "Retail"; no duplicate-name check is
		// made, which is why findIndustryByName may see several rows.
		industry.setName(industry.getName().trim());
		return industryRepository.save(industry);
	}

	@Override
	public List<Industry> findIndustry() {
		return industryRepository.findAll();
	}

	@Override
	public List<IndustryDto> findIndustryForPage(final IndustryDto industryDto, PageInfo page) {
		Specification<Industry> specification = new Specification<Industry>() {
			@Override
			public Predicate toPredicate(Root<Industry> root, CriteriaQuery<?> criteriaQuery,
					CriteriaBuilder criteriaBuilder) {
				List<Predicate> list =new ArrayList<Predicate>();
				// With no search text the predicate list stays empty, and criteriaBuilder.and()
				// over nothing is a true conjunction, so every row matches.
				if (!StringUtils.isEmpty(industryDto.getIdOrName())) {
				    if(CommonUtils.isInteger(industryDto.getIdOrName().trim())) {
				        // Numeric text searches both fields: "12" matches the category with id 12
				        // or any name containing "12"; other text only matches names containing
				        // it.
				        list.add(criteriaBuilder.or(criteriaBuilder.equal(root.<Long>get("industryId"), Long.parseLong(industryDto.getIdOrName().trim())), criteriaBuilder.like(root.<String>get("name"),"%"+industryDto.getIdOrName().trim()+"%")));
				    }else {
				        list.add(criteriaBuilder.like(root.<String>get("name"),"%"+industryDto.getIdOrName().trim()+"%"));
				    }
				    
				}
				
			    return criteriaBuilder.and(list.toArray(new Predicate[list.size()]));
			}
			
		};
		// 定义分页对象 降序
		Sort sort = new Sort(Sort.Direction.DESC, "createDate");
		// PageRequest takes a zero-based page number, passed through from PageInfo unchanged; rows
		// come newest first by createDate.
		Pageable pageable = new PageRequest(page.getPageNumber(), page.getPageSize(), sort);
		Page<Industry> industryPage = industryRepository.findAll(specification, pageable);
		page.setTotalNumber(industryPage.getTotalElements());
		List<Industry> industries = industryPage.getContent();
		List<IndustryDto> industryDtos = new ArrayList<IndustryDto>();
		Industry upIndustry = null;
		IndustryDto newIndustryDto =null;
		for(Industry industry : industries) {
		    newIndustryDto = new IndustryDto();
		    newIndustryDto.setIndustryId(industry.getIndustryId());
		    newIndustryDto.setName(industry.getName());
		    newIndustryDto.setUpIndustryId(industry.getUpIndustryId());
		    // Each row that has a parent costs one extra findOne; if the parent row is gone, the
		    // name stays null while upIndustryId is still set.
		    if(industry.getUpIndustryId() != null) {
		         upIndustry = industryRepository.findOne(industry.getUpIndustryId());
		         newIndustryDto.setUpIndustryName(upIndustry == null ? null : upIndustry.getName());
		    }
		    industryDtos.add(newIndustryDto);
		}
		return industryDtos;
	}

	@Override
	public List<Industry> findIndustryByTargetOrgId(Long targetOrgId) {
		return industryRepository.findByTargetOrgId(targetOrgId);
	}

	@Override
	public IndustryDto findIndustry(Long id) {
		// Returns null both for a null id and for an id with no row, so callers cannot tell the
		// two apart.
		if(id == null) {
			return null;
		}
		Industry industry =  industryRepository.findOne(id);
		IndustryDto industryDto = new IndustryDto();
		if(industry == null) {
			return null;
		}
		industryDto.setIndustryId(industry.getIndustryId());
		industryDto.setName(industry.getName());
		Long upIndustryId = industry.getUpIndustryId();
		if(upIndustryId != null) {
			Industry upIndustry = industryRepository.findOne(upIndustryId);
			industryDto.setUpIndustryName(upIndustry == null ? null : upIndustry.getName());
		}
		industryDto.setUpIndustryId(industry.getUpIndustryId());
		return industryDto;
	}
    @Override
    @Transactional
    public void deleteIndustry(Long id) {
        Industry industry = industryRepository.findOne(id);
        if(industry == null) {
            throw new BaseException("行业分类不存在");
        }
        // Only direct children, found by their upIndustryId, block the delete; the check and the
        // delete share one transaction.
        List<Industry> industrys = industryRepository.findByUpIndustryId(industry.getIndustryId());
        if(industrys != null && !industrys.isEmpty()) {
            throw new BaseException("该行业分类有下级分类，请先删除下级分类！");
        }
        industryRepository.delete(id);
    }
    @Override
    public Industry findIndustryByName(String name) {
        // The name must match exactly; when several rows share it, the first in the repository's
        // result order is returned, and null when none do.
        List<Industry> list = industryRepository.findByName(name);
        if(list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }
}
