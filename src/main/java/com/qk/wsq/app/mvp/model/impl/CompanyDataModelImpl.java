/*
 * Company data model implementation that adds no members beyond its interface.
 */
package com.qk.wsq.app.mvp.model.impl;

import com.qk.wsq.app.mvp.model.inter.CompanyDataModel;

public class CompanyDataModelImpl implements CompanyDataModel{
}
