/*
 * Turns an operator id into the industry ids linked to it, by loading that operator's link rows
 * through the repository and copying out each row's industryId.
 */
package com.ai.bss.industry.service.impl;

import com.ai.bss.industry.model.IndustryOperRela;
import com.ai.bss.industry.repository.IndustryOperRelaRepository;
import com.ai.bss.industry.service.IndustryOperRelaService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class IndustryOperRelaServiceImpl implements IndustryOperRelaService {

    @Autowired
    IndustryOperRelaRepository industryOperRelaRepository;
    @Override
    public List<Long> findIndustryIdByOperatorId(Long operatorId) {
        // Both return paths hand back the same list, so callers get an empty list rather than null
        // when the operator has no links; duplicate or null industry ids in the rows are copied as
        // they are.
        List<IndustryOperRela> list = findIndustryOperRelaByOperId(operatorId);
        List<Long> listIndustryId = new ArrayList<Long>();
        if(list != null && !list.isEmpty()) {
            for(IndustryOperRela industryOperRela : list) {
                listIndustryId.add(industryOperRela.getIndustryId());
            }
            return listIndustryId;
        }
        return listIndustryId;
    }
    
    private List<IndustryOperRela> findIndustryOperRelaByOperId(Long operatorId){
        return industryOperRelaRepository.findByOperatorId(operatorId);
    }

}
