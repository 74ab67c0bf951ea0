/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.qk.wsq.app.mvp.model.inter;

public interface CompanyDataModel {
}
