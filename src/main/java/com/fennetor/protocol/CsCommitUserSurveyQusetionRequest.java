/*
 * Submits survey answers for one account as a list of survey question objects. The list is stored
 * as given, and setSurveyResults assigns the capitalized field without this.
 */
package com.fennetor.protocol;

import java.util.List;

/**
 * 提交用户调查问卷
 */
public class CsCommitUserSurveyQusetionRequest {
	
	public Integer accountId;
	public List<CsSurveyQuestion> SurveyResults;

	public Integer getAccountId() {
		return accountId;
	}

	public List<CsSurveyQuestion> getSurveyResults() {
		return SurveyResults;
	}

	public void setAccountId(Integer accountId) {
		this.accountId = accountId;
	}

	public void setSurveyResults(List<CsSurveyQuestion> surveyResults) {
		SurveyResults = surveyResults;
	}
    
}
