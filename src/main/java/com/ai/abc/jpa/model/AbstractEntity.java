package com.ai.abc.jpa.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Columns shared by every entity. createDate is set when a row is inserted and, not being
 * updatable, stays as it was when the row is saved again.
 */
@MappedSuperclass
public abstract class AbstractEntity {

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CREATE_DATE", updatable = false)
    private Date createDate; // 创建时间

    /**
     * Runs only before an insert. A later save of the same id leaves CREATE_DATE alone because the
     * column is not updatable.
     */
    @PrePersist
    protected void onCreate() {
        createDate = new Date();
    }

    public Date getCreateDate() {
        return createDate;
    }
}
