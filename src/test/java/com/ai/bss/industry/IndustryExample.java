/*
 * Boots the application, then stores two categories and one link row before calling any job, so
 * every printed step has data to show. The child category takes the parent's generated id, so the
 * parent must be saved first. Step 6 first tries the parent while its child still exists and
 * expects a refusal, then deletes the child. The parent is left in place so that step 7 can find
 * it.
 */
package com.ai.bss.industry;

import com.ai.abc.exception.BaseException;
import com.ai.bss.business.dto.industry.IndustryDto;
import com.ai.bss.industry.model.Industry;
import com.ai.bss.industry.model.IndustryOperRela;
import com.ai.bss.industry.repository.IndustryOperRelaRepository;
import com.ai.bss.industry.service.IndustryOperRelaService;
import com.ai.bss.industry.service.IndustryService;
import com.ai.bss.infrastructure.protocol.PageInfo;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example caller: boots the services on an in-memory H2 database, saves a small tree and a
 * link row for one operator, then calls each job once and prints what it returns.
 */
@SpringBootApplication
public class IndustryExample {

    public static void main(String[] args) {
        ConfigurableApplicationContext context = SpringApplication.run(IndustryExample.class, args);
        IndustryService industryService = context.getBean(IndustryService.class);
        IndustryOperRelaService relaService = context.getBean(IndustryOperRelaService.class);

        // The padded name is printed in brackets at step 1, so any spaces left on the returned
        // entity would show there.
        Industry parent = industryService.saveIndustry(industry("  制造业  ", null));
        // This uses the id that saveIndustry put on the returned parent, so it only works once the
        // parent insert has happened.
        Industry child = industryService.saveIndustry(industry("汽车制造", parent.getIndustryId()));
        IndustryOperRela rela = new IndustryOperRela();
        rela.setOperatorId(7L);
        rela.setIndustryId(child.getIndustryId());
        // Links operator 7 to the child through the repository directly; step 8 reads this row
        // back.
        context.getBean(IndustryOperRelaRepository.class).save(rela);

        System.out.println("1 saveIndustry: id " + parent.getIndustryId() + " name [" + parent.getName() + "]");
        System.out.println("2 findIndustry(): " + industryService.findIndustry().size() + " categories");
        IndustryDto query = new IndustryDto();
        // Part of a name; the service test shows "制造" finding "制造业".
        query.setIdOrName("制造");
        PageInfo page = new PageInfo();
        // pageNumber keeps its default of 0, the first page. getTotalNumber is read only after the
        // call, because the service fills it in.
        page.setPageSize(10);
        for (IndustryDto dto : industryService.findIndustryForPage(query, page)) {
            System.out.println("3 findIndustryForPage: " + dto.getIndustryId() + " " + dto.getName()
                    + " parent " + dto.getUpIndustryName() + " (total " + page.getTotalNumber() + ")");
        }
        // Both saved categories come from industry(), which sets organisation 1.
        System.out.println("4 findIndustryByTargetOrgId(1): " + industryService.findIndustryByTargetOrgId(1L).size() + " categories");
        IndustryDto dto = industryService.findIndustry(child.getIndustryId());
        System.out.println("5 findIndustry(id): " + dto.getName() + " parent " + dto.getUpIndustryId() + " " + dto.getUpIndustryName());
        try {
            // The parent still has a child here, so the service throws BaseException; catching it
            // lets the remaining steps run.
            industryService.deleteIndustry(parent.getIndustryId());
        } catch (BaseException e) {
            System.out.println("6 deleteIndustry(parent): " + e.getMessage());
        }
        industryService.deleteIndustry(child.getIndustryId());
        System.out.println("6 deleteIndustry(child): " + industryService.findIndustry().size() + " categories left");
        // The name was saved with spaces around it, so this exact-name lookup finds it only
        // because saveIndustry stores the trimmed name.
        System.out.println("7 findIndustryByName: id " + industryService.findIndustryByName("制造业").getIndustryId());
        System.out.println("8 findIndustryIdByOperatorId(7): " + relaService.findIndustryIdByOperatorId(7L));
        context.close();
    }

    /**
     * Sets organisation 1 because saveIndustry refuses a category whose targetOrgId is null.
     */
    private static Industry industry(String name, Long upIndustryId) {
        Industry industry = new Industry();
        industry.setName(name);
        industry.setUpIndustryId(upIndustryId);
        industry.setTargetOrgId(1L);
        return industry;
    }
}
