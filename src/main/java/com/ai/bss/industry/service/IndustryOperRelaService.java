/*
 * Contract for listing the industry ids linked to one operator.
 */
package com.ai.bss.industry.service;

import java.util.List;

public interface IndustryOperRelaService {
    List<Long> findIndustryIdByOperatorId(Long operatorId);

}
