/*
 * Tests IndustryService and IndustryOperRelaService in a booted Spring context. Rows are written
 * through the service, or straight through a repository for link rows. Each test then checks what
 * the service returns, or reads the stored row back from a repository. save() spaces inserts apart
 * in time, so newest-first ordering can be asserted. assertRefused checks the exact BaseException
 * message, and names() runs a first-page search of size 10. clean() empties both tables after
 * every test.
 */
package com.ai.bss.industry.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ai.abc.exception.BaseException;
import com.ai.bss.business.dto.industry.IndustryDto;
import com.ai.bss.industry.model.Industry;
import com.ai.bss.industry.model.IndustryOperRela;
import com.ai.bss.industry.repository.IndustryOperRelaRepository;
import com.ai.bss.industry.repository.IndustryRepository;
import com.ai.bss.infrastructure.protocol.PageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class IndustryServiceTest {

    @Autowired
    IndustryService industryService;
    @Autowired
    IndustryOperRelaService industryOperRelaService;
    /**
     * Used to read stored rows directly, bypassing the service, and to empty the tables.
     */
    @Autowired
    IndustryRepository industryRepository;
    @Autowired
    IndustryOperRelaRepository industryOperRelaRepository;

    /**
     * The test methods are not transactional, so their rows stay in the database. Without this
     * cleanup, counts such as findIndustry().size() would include rows from earlier tests.
     */
    @After
    public void clean() {
        industryOperRelaRepository.deleteAll();
        industryRepository.deleteAll();
    }

    /** Saves through the service; a pause keeps createDate apart from the previous row's. */
    private Industry save(String name, Long upIndustryId, Long targetOrgId) throws InterruptedException {
        // The 5 ms pause gives each row a later createDate than the one before. The newest-first
        // order asserted in the paging tests depends on this.
        Thread.sleep(5);
        Industry industry = new Industry();
        industry.setName(name);
        industry.setUpIndustryId(upIndustryId);
        industry.setTargetOrgId(targetOrgId);
        return industryService.saveIndustry(industry);
    }

    /**
     * Passes only if the call throws BaseException with exactly this message. The AssertionError
     * thrown by fail is not a BaseException, so it escapes the catch and fails the test.
     */
    private void assertRefused(String message, Runnable call) {
        try {
            call.run();
            fail("not refused: " + message);
        } catch (BaseException e) {
            assertEquals(message, e.getMessage());
        }
    }

    /**
     * Returns the names in the order the service gives them; pageNumber stays 0, so only the first
     * ten matches are seen.
     */
    private List<String> names(String idOrName) {
        IndustryDto dto = new IndustryDto();
        dto.setIdOrName(idOrName);
        PageInfo page = new PageInfo();
        page.setPageSize(10);
        List<String> names = new ArrayList<String>();
        for (IndustryDto found : industryService.findIndustryForPage(dto, page)) {
            names.add(found.getName());
        }
        return names;
    }

    @Test
    public void saveIndustryInsertsTrimmedName() throws Exception {
        Industry saved = save("  制造业 ", null, 1L);
        // Reads the row back from the repository, so the stored value is checked rather than the
        // returned object.
        assertEquals("制造业", industryRepository.findOne(saved.getIndustryId()).getName());
    }

    @Test
    public void saveIndustryRefusesBlankNameAndMissingOrg() {
        // A null entity gets the same message as a blank name.
        assertRefused("行业分类名称不能为空", () -> industryService.saveIndustry(null));
        Industry industry = new Industry();
        industry.setName("   ");
        industry.setTargetOrgId(1L);
        assertRefused("行业分类名称不能为空", () -> industryService.saveIndustry(industry));
        industry.setName("制造业");
        industry.setTargetOrgId(null);
        assertRefused("组织不能为空", () -> industryService.saveIndustry(industry));
        // None of the refused calls may have stored a row.
        assertTrue(industryRepository.findAll().isEmpty());
    }

    @Test
    public void savedAgainKeepsNameChangeAndCreateDate() throws Exception {
        Industry saved = save("制造业", null, 1L);
        Date created = industryRepository.findOne(saved.getIndustryId()).getCreateDate();
        Thread.sleep(5);
        Industry again = new Industry();
        // Reusing the saved id makes saveIndustry update the row instead of inserting one, which
        // count() == 1 confirms.
        again.setIndustryId(saved.getIndustryId());
        again.setName("建筑业");
        again.setTargetOrgId(1L);
        industryService.saveIndustry(again);
        Industry stored = industryRepository.findOne(saved.getIndustryId());
        assertEquals("建筑业", stored.getName());
        // The pause above means a fresh Date would differ, so equal times show that createDate was
        // not rewritten by the update.
        assertEquals(created.getTime(), stored.getCreateDate().getTime());
        assertEquals(1, industryRepository.count());
    }

    @Test
    public void findIndustryGivesEveryCategory() throws Exception {
        save("制造业", null, 1L);
        save("建筑业", null, 2L);
        // Categories of organisations 1 and 2 are both returned, so this call does not filter by
        // organisation.
        assertEquals(2, industryService.findIndustry().size());
    }

    @Test
    public void findIndustryForPageGivesNewestFirstWithParentAndTotal() throws Exception {
        Industry parent = save("制造业", null, 1L);
        save("汽车制造", parent.getIndustryId(), 1L);
        save("船舶制造", parent.getIndustryId(), 1L);
        IndustryDto dto = new IndustryDto();
        PageInfo page = new PageInfo();
        page.setPageNumber(0);
        // Three rows in pages of 2. Page 0 holds 船舶制造 and 汽车制造, the two newest. Page 1 holds only
        // the root 制造业.
        page.setPageSize(2);
        List<IndustryDto> first = industryService.findIndustryForPage(dto, page);
        // The total is the count of all matches (3), not the page size (2).
        assertEquals(3, page.getTotalNumber());
        assertEquals(2, first.size());
        assertEquals("船舶制造", first.get(0).getName());
        assertEquals(parent.getIndustryId(), first.get(0).getUpIndustryId());
        assertEquals("制造业", first.get(0).getUpIndustryName());
        assertEquals("汽车制造", first.get(1).getName());
        page.setPageNumber(1);
        List<IndustryDto> second = industryService.findIndustryForPage(dto, page);
        assertEquals(1, second.size());
        assertEquals("制造业", second.get(0).getName());
        // The root has no parent, so its parent name is null.
        assertNull(second.get(0).getUpIndustryName());
    }

    @Test
    public void findIndustryForPageFiltersOnIdOrName() throws Exception {
        Industry byId = save("甲", null, 1L);
        save("乙", null, 1L);
        save("区" + byId.getIndustryId(), null, 1L);
        save("制造业", null, 1L);
        // With an id of n, the search " n " is trimmed to "n". It matches 甲 by id and "区n" by
        // name, newest first, while 乙 does not match.
        assertEquals(Arrays.asList("区" + byId.getIndustryId(), "甲"), names(" " + byId.getIndustryId() + " "));
        assertEquals(Arrays.asList("制造业"), names("制造"));
        assertEquals(4, names("  ").size());
        // A 20-digit value is too long to parse as a long, so it can only match as a name, and no
        // name contains it.
        assertTrue(names("99999999999999999999").isEmpty());
    }

    @Test
    public void findIndustryByTargetOrgIdFiltersOnOrganisation() throws Exception {
        save("制造业", null, 1L);
        save("建筑业", null, 2L);
        List<Industry> found = industryService.findIndustryByTargetOrgId(2L);
        assertEquals(1, found.size());
        assertEquals("建筑业", found.get(0).getName());
    }

    @Test
    public void findIndustryByIdGivesParentOrNull() throws Exception {
        Industry parent = save("制造业", null, 1L);
        Industry child = save("汽车制造", parent.getIndustryId(), 1L);
        IndustryDto dto = industryService.findIndustry(child.getIndustryId());
        assertEquals(child.getIndustryId(), dto.getIndustryId());
        assertEquals("汽车制造", dto.getName());
        assertEquals(parent.getIndustryId(), dto.getUpIndustryId());
        assertEquals("制造业", dto.getUpIndustryName());
        // Both a null id and an id with no row give null rather than an exception.
        assertNull(industryService.findIndustry((Long) null));
        assertNull(industryService.findIndustry(child.getIndustryId() + 100));
    }

    @Test
    public void deleteIndustryDeletesChildlessOnly() throws Exception {
        Industry parent = save("制造业", null, 1L);
        Industry child = save("汽车制造", parent.getIndustryId(), 1L);
        assertRefused("该行业分类有下级分类，请先删除下级分类！", () -> industryService.deleteIndustry(parent.getIndustryId()));
        // An id with no row is refused with its own message, distinct from the has-children
        // refusal.
        assertRefused("行业分类不存在", () -> industryService.deleteIndustry(child.getIndustryId() + 100));
        industryService.deleteIndustry(child.getIndustryId());
        // Once the child is gone, the same parent delete that was refused now succeeds.
        industryService.deleteIndustry(parent.getIndustryId());
        assertTrue(industryRepository.findAll().isEmpty());
    }

    @Test
    public void findIndustryByNameMatchesExactly() throws Exception {
        Industry saved = save("制造业", null, 1L);
        save("汽车制造业", null, 1L);
        assertEquals(saved.getIndustryId(), industryService.findIndustryByName("制造业").getIndustryId());
        // 制造 is part of both names yet finds nothing, and 汽车制造业 is not returned for 制造业, so the
        // match is exact.
        assertNull(industryService.findIndustryByName("制造"));
    }

    @Test
    public void findIndustryIdByOperatorIdGivesLinkedIdsOrEmpty() {
        // No categories with ids 3 and 5 exist; the link rows are saved directly and only their
        // ids are read back.
        for (long industryId : new long[] {3L, 5L}) {
            IndustryOperRela rela = new IndustryOperRela();
            rela.setOperatorId(7L);
            rela.setIndustryId(industryId);
            rela.setOperatorName("张三");
            industryOperRelaRepository.save(rela);
        }
        assertEquals("张三", industryOperRelaRepository.findByOperatorId(7L).get(0).getOperatorName());
        List<Long> ids = industryOperRelaService.findIndustryIdByOperatorId(7L);
        assertEquals(2, ids.size());
        // containsAll is used because the order of the returned ids is not checked.
        assertTrue(ids.containsAll(Arrays.asList(3L, 5L)));
        // An operator with no links gets an empty list, not null.
        assertTrue(industryOperRelaService.findIndustryIdByOperatorId(8L).isEmpty());
    }
}
