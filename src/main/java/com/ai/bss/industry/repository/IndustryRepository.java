/*
 * Spring Data JPA repository for Industry rows, used for saving, deleting and Specification-based
 * paging; the three find methods are derived equality queries on parent id, target organization id
 * and exact name.
 */
package com.ai.bss.industry.repository;

import com.ai.bss.industry.model.Industry;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface IndustryRepository extends JpaRepository<Industry, Serializable>,
		JpaSpecificationExecutor {
    List<Industry>  findByUpIndustryId(Long upIndustryId);
    
    List<Industry> findByTargetOrgId(Long targetOrgId);
    
    List<Industry> findByName(String name);
}
