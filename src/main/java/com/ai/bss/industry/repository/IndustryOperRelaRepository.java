/*
 * Spring Data JPA repository for operator–industry links; findByOperatorId is a derived query
 * returning every row whose operatorId equals the argument.
 */
package com.ai.bss.industry.repository;

import com.ai.bss.industry.model.IndustryOperRela;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.stereotype.Repository;

@Repository
public interface IndustryOperRelaRepository extends JpaRepository<IndustryOperRela, Serializable>,
		JpaSpecificationExecutor {
    List<IndustryOperRela> findByOperatorId(Long operatorId);
}
