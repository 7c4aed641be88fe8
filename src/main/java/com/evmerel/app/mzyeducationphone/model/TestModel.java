/*
 * Entity with only a nullable Long id; a null id lets the DAO assign the row id on insert.
 */
package com.evmerel.app.mzyeducationphone.model;

/**
 * greenDAO 测试实体，只有主键。
 */
public class TestModel {

    private Long id;

    public TestModel(Long id) {
        this.id = id;
    }

    public TestModel() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
