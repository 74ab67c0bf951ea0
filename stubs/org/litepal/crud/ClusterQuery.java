/*
 * Stand-in for LitePal 1.x (org.litepal.crud.ClusterQuery), which no registry serves: the query
 * that DataSupport.where(...) starts.
 */
package org.litepal.crud;

import java.util.List;

/**
 * 条件查询
 */
public class ClusterQuery {

    private final String[] mConditions;
    private String mOrderBy;

    ClusterQuery(String[] conditions) {
        mConditions = conditions;
    }

    /**
     * 排序, e.g. "id desc".
     */
    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String where = mConditions.length > 0 ? mConditions[0] : null;
        return DataSupport.read(DataSupport.database(modelClass).query(modelClass.getSimpleName(), null, where,
                DataSupport.arguments(mConditions), null, null, mOrderBy), modelClass);
    }
}
